/*
 * Gives AntiTankHedgehogDisplayItem the same hedgehog geometry, animation and texture as
 * AntiTankHedgehogBlockModel, so display item and placed block look alike.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.display.AntiTankHedgehogDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AntiTankHedgehogDisplayModel extends GeoModel<AntiTankHedgehogDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(AntiTankHedgehogDisplayItem animatable) {
		return new ResourceLocation("bf", "animations/hedgehog.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(AntiTankHedgehogDisplayItem animatable) {
		// None of the three getters reads its argument, so every display item instance resolves to
		// these fixed files.
		return new ResourceLocation("bf", "geo/hedgehog.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(AntiTankHedgehogDisplayItem entity) {
		return new ResourceLocation("bf", "textures/block/hedgehog.png");
	}
}
