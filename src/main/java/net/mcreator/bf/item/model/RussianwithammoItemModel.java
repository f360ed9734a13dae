/*
 * Maps RussianwithammoItem to constant GeckoLib animation, geometry and texture locations under
 * the "bf" namespace, one literal path per getter.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.RussianwithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Because no instance data is consulted, every call returns an equal location for the same asset
 * kind.
 */
public class RussianwithammoItemModel extends GeoModel<RussianwithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(RussianwithammoItem animatable) {
		return new ResourceLocation("bf", "animations/russianwithammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RussianwithammoItem animatable) {
		return new ResourceLocation("bf", "geo/russianwithammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RussianwithammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/russianwithammo.png");
	}

}
