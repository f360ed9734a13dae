/*
 * GeckoLib model for LiuammoItem; each getter ignores its argument and returns a fixed bf path.
 * All three files use the liuammo base name in the animations, geo and textures/item folders.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.LiuammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LiuammoItemModel extends GeoModel<LiuammoItem> {

	@Override
	public ResourceLocation getAnimationResource(LiuammoItem animatable) {
		return new ResourceLocation("bf", "animations/liuammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LiuammoItem animatable) {
		return new ResourceLocation("bf", "geo/liuammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LiuammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/liuammo.png");
	}

}
