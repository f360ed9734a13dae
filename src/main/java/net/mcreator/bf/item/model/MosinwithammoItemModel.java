/*
 * Gives GeckoLib fixed locations for the MosinwithammoItem animation, geometry and texture assets
 * in the "bf" namespace.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.MosinwithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Each getter ignores its parameter, so every MosinwithammoItem instance renders with the same
 * model, animation and texture.
 */
public class MosinwithammoItemModel extends GeoModel<MosinwithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(MosinwithammoItem animatable) {
		return new ResourceLocation("bf", "animations/mosinwithammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MosinwithammoItem animatable) {
		return new ResourceLocation("bf", "geo/mosinwithammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MosinwithammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/mosinwithammo.png");
	}

}
