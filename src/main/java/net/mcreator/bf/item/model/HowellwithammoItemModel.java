/*
 * GeckoLib model for HowellwithammoItem that returns fixed bf resource paths regardless of the
 * instance. The animation, geo and texture files share the howellwithammo base name, so renaming
 * one asset means changing its path here.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.HowellwithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HowellwithammoItemModel extends GeoModel<HowellwithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(HowellwithammoItem animatable) {
		return new ResourceLocation("bf", "animations/howellwithammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HowellwithammoItem animatable) {
		return new ResourceLocation("bf", "geo/howellwithammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(HowellwithammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/howellwithammo.png");
	}

}
