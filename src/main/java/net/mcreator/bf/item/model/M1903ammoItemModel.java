/*
 * GeckoLib model for M1903ammoItem; each getter ignores its argument and returns a fixed bf path.
 * All three files use the m1903ammo base name in the animations, geo and textures/item folders.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.M1903ammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class M1903ammoItemModel extends GeoModel<M1903ammoItem> {

	@Override
	public ResourceLocation getAnimationResource(M1903ammoItem animatable) {
		return new ResourceLocation("bf", "animations/m1903ammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(M1903ammoItem animatable) {
		return new ResourceLocation("bf", "geo/m1903ammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(M1903ammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/m1903ammo.png");
	}

}
