/*
 * Tells GeckoLib where to find the animation, geometry and texture for RiggotiwithammoItem, using
 * constant paths in the "bf" namespace.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.RiggotiwithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * The asset base name riggotiwithammo must match the files on disk exactly, since it is spelled
 * out literally in each getter.
 */
public class RiggotiwithammoItemModel extends GeoModel<RiggotiwithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(RiggotiwithammoItem animatable) {
		return new ResourceLocation("bf", "animations/riggotiwithammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RiggotiwithammoItem animatable) {
		return new ResourceLocation("bf", "geo/riggotiwithammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RiggotiwithammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/riggotiwithammo.png");
	}

}
