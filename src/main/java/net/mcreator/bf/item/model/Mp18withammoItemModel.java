/*
 * Maps Mp18withammoItem to its GeckoLib animation, geometry and texture files, each addressed by a
 * constant path in the "bf" namespace.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.Mp18withammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Mp18withammoItemModel extends GeoModel<Mp18withammoItem> {

	@Override
	public ResourceLocation getAnimationResource(Mp18withammoItem animatable) {
		return new ResourceLocation("bf", "animations/mp18withammo.animation.json");
	}

	/**
	 * The geometry is loaded from geo/mp18withammo.geo.json within "bf" for every instance.
	 */
	@Override
	public ResourceLocation getModelResource(Mp18withammoItem animatable) {
		return new ResourceLocation("bf", "geo/mp18withammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Mp18withammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/mp18withammo.png");
	}

}
