/*
 * Resolves the barbedwire2 geometry, animation and texture for BarbedWire2DisplayItem, matching
 * BarbedWire2BlockModel path for path.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.display.BarbedWire2DisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BarbedWire2DisplayModel extends GeoModel<BarbedWire2DisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(BarbedWire2DisplayItem animatable) {
		return new ResourceLocation("bf", "animations/barbedwire2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BarbedWire2DisplayItem animatable) {
		return new ResourceLocation("bf", "geo/barbedwire2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BarbedWire2DisplayItem entity) {
		// The texture lives under textures/block even for this display model, because it reuses
		// the placed block's image.
		return new ResourceLocation("bf", "textures/block/barbedwire2.png");
	}
}
