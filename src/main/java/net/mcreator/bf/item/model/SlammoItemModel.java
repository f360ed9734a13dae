/*
 * Gives GeckoLib fixed animation, geometry and texture locations for SlammoItem under the "bf"
 * namespace.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.SlammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SlammoItemModel extends GeoModel<SlammoItem> {

	@Override
	public ResourceLocation getAnimationResource(SlammoItem animatable) {
		return new ResourceLocation("bf", "animations/slammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SlammoItem animatable) {
		return new ResourceLocation("bf", "geo/slammo.geo.json");
	}

	/**
	 * The texture always resolves to textures/item/slammo.png in "bf", whatever instance is
	 * passed.
	 */
	@Override
	public ResourceLocation getTextureResource(SlammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/slammo.png");
	}

}
