/*
 * Supplies GeckoLib with fixed animation, geometry and texture paths for S1906ammoItem, all within
 * the "bf" namespace.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.S1906ammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * The animatable argument is never read, so every S1906ammoItem renders identically.
 */
public class S1906ammoItemModel extends GeoModel<S1906ammoItem> {

	@Override
	public ResourceLocation getAnimationResource(S1906ammoItem animatable) {
		return new ResourceLocation("bf", "animations/s1906ammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(S1906ammoItem animatable) {
		return new ResourceLocation("bf", "geo/s1906ammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(S1906ammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/s1906ammo.png");
	}

}
