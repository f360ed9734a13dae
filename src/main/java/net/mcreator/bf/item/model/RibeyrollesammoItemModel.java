/*
 * Gives GeckoLib the animation, geometry and texture locations for RibeyrollesammoItem, each built
 * from the "bf" namespace and a constant path.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.RibeyrollesammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * No per-item data is read, so every RibeyrollesammoItem is drawn from the same three asset files
 * listed below.
 */
public class RibeyrollesammoItemModel extends GeoModel<RibeyrollesammoItem> {

	@Override
	public ResourceLocation getAnimationResource(RibeyrollesammoItem animatable) {
		return new ResourceLocation("bf", "animations/ribeyrollesammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RibeyrollesammoItem animatable) {
		return new ResourceLocation("bf", "geo/ribeyrollesammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RibeyrollesammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/ribeyrollesammo.png");
	}

}
