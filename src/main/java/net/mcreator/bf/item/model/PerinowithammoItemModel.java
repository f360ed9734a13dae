/*
 * Resolves PerinowithammoItem to a fixed GeckoLib animation file, geometry file and texture, all
 * in the "bf" namespace.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.PerinowithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Every getter ignores its animatable argument, so the chosen assets never change between
 * instances.
 */
public class PerinowithammoItemModel extends GeoModel<PerinowithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(PerinowithammoItem animatable) {
		return new ResourceLocation("bf", "animations/perinowithammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(PerinowithammoItem animatable) {
		return new ResourceLocation("bf", "geo/perinowithammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(PerinowithammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/perinowithammo.png");
	}

}
