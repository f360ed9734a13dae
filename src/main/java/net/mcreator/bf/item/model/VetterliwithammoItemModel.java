/*
 * Points GeckoLib at the constant animation, geometry and texture assets for VetterliwithammoItem,
 * each addressed by a literal path in the "bf" namespace.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.VetterliwithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * The getters hold no state and ignore their argument, so all VetterliwithammoItem instances share
 * one model, animation and texture.
 */
public class VetterliwithammoItemModel extends GeoModel<VetterliwithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(VetterliwithammoItem animatable) {
		return new ResourceLocation("bf", "animations/vetterliwithammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(VetterliwithammoItem animatable) {
		return new ResourceLocation("bf", "geo/vetterliwithammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(VetterliwithammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/vetterliwithammo.png");
	}

}
