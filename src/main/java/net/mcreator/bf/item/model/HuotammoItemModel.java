/*
 * GeckoLib model for HuotammoItem that returns fixed bf resource paths regardless of the instance.
 * All three files use the huotammo base name in the animations, geo and textures/item folders.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.HuotammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HuotammoItemModel extends GeoModel<HuotammoItem> {

	@Override
	public ResourceLocation getAnimationResource(HuotammoItem animatable) {
		return new ResourceLocation("bf", "animations/huotammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HuotammoItem animatable) {
		return new ResourceLocation("bf", "geo/huotammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(HuotammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/huotammo.png");
	}

}
