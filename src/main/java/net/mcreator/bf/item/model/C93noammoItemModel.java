/*
 * GeckoLib model for C93noammoItem that returns fixed bf resource paths regardless of the
 * instance. All three files use the c93noammo base name in the animations, geo and textures/item
 * folders.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.C93noammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class C93noammoItemModel extends GeoModel<C93noammoItem> {

	@Override
	public ResourceLocation getAnimationResource(C93noammoItem animatable) {
		return new ResourceLocation("bf", "animations/c93noammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(C93noammoItem animatable) {
		return new ResourceLocation("bf", "geo/c93noammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(C93noammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/c93noammo.png");
	}

}
