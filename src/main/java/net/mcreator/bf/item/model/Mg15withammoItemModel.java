/*
 * Tells GeckoLib where the animation, geometry and texture assets for Mg15withammoItem live, using
 * fixed paths in the "bf" namespace.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.Mg15withammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Mg15withammoItemModel extends GeoModel<Mg15withammoItem> {

	@Override
	public ResourceLocation getAnimationResource(Mg15withammoItem animatable) {
		return new ResourceLocation("bf", "animations/mg15withammo.animation.json");
	}

	/**
	 * The geometry file under geo/ must define the bones that the animation file drives for them
	 * to line up.
	 */
	@Override
	public ResourceLocation getModelResource(Mg15withammoItem animatable) {
		return new ResourceLocation("bf", "geo/mg15withammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Mg15withammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/mg15withammo.png");
	}

}
