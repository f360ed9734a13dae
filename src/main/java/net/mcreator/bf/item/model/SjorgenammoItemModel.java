/*
 * Binds SjorgenammoItem to constant GeckoLib animation, geometry and texture files in the "bf"
 * namespace.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.SjorgenammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Each getter builds a fresh ResourceLocation per call from the same literal, ignoring the
 * instance it receives.
 */
public class SjorgenammoItemModel extends GeoModel<SjorgenammoItem> {

	@Override
	public ResourceLocation getAnimationResource(SjorgenammoItem animatable) {
		return new ResourceLocation("bf", "animations/sjorgenammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SjorgenammoItem animatable) {
		return new ResourceLocation("bf", "geo/sjorgenammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SjorgenammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/sjorgenammo.png");
	}

}
