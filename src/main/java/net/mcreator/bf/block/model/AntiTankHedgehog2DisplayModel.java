/*
 * Points GeckoLib at the same hedgehoganti geometry, animation and texture files as
 * AntiTankHedgehog2BlockModel, so the display item matches the placed block.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.display.AntiTankHedgehog2DisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AntiTankHedgehog2DisplayModel extends GeoModel<AntiTankHedgehog2DisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(AntiTankHedgehog2DisplayItem animatable) {
		return new ResourceLocation("bf", "animations/hedgehoganti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(AntiTankHedgehog2DisplayItem animatable) {
		return new ResourceLocation("bf", "geo/hedgehoganti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(AntiTankHedgehog2DisplayItem entity) {
		// The parameter here is named entity rather than animatable, but like the other getters it
		// is ignored and the path is fixed.
		return new ResourceLocation("bf", "textures/block/hedgehoganti.png");
	}
}
