/*
 * Returns fixed GeckoLib asset locations (animation, geometry and texture) for RossammoItem in the
 * "bf" namespace.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.RossammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Each getter ignores its parameter, so all RossammoItem instances share one set of assets.
 */
public class RossammoItemModel extends GeoModel<RossammoItem> {

	@Override
	public ResourceLocation getAnimationResource(RossammoItem animatable) {
		return new ResourceLocation("bf", "animations/rossammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RossammoItem animatable) {
		return new ResourceLocation("bf", "geo/rossammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RossammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/rossammo.png");
	}

}
