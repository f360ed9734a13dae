/*
 * Returns the same three barbedwire resources as BarbedWire1BlockModel, this time for
 * BarbedWire1DisplayItem.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.display.BarbedWire1DisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BarbedWire1DisplayModel extends GeoModel<BarbedWire1DisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(BarbedWire1DisplayItem animatable) {
		return new ResourceLocation("bf", "animations/barbedwire.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BarbedWire1DisplayItem animatable) {
		// The argument is ignored, so this getter yields the same geo path for every display item
		// instance.
		return new ResourceLocation("bf", "geo/barbedwire.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BarbedWire1DisplayItem entity) {
		return new ResourceLocation("bf", "textures/block/barbedwire.png");
	}
}
