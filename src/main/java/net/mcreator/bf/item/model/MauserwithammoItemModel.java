/*
 * Resolves MauserwithammoItem to fixed GeckoLib assets, namely animation JSON, geometry JSON and a
 * PNG texture, all under the "bf" namespace.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.MauserwithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * The three paths share the base name mauserwithammo and differ only by folder and file suffix.
 */
public class MauserwithammoItemModel extends GeoModel<MauserwithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(MauserwithammoItem animatable) {
		return new ResourceLocation("bf", "animations/mauserwithammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MauserwithammoItem animatable) {
		return new ResourceLocation("bf", "geo/mauserwithammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MauserwithammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/mauserwithammo.png");
	}

}
