/*
 * Supplies constant GeckoLib animation, geometry and texture locations for P08withammoItem in the
 * "bf" namespace.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.P08withammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * All three paths use the base name p08withammo, varying only by asset folder and file suffix.
 */
public class P08withammoItemModel extends GeoModel<P08withammoItem> {

	@Override
	public ResourceLocation getAnimationResource(P08withammoItem animatable) {
		return new ResourceLocation("bf", "animations/p08withammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(P08withammoItem animatable) {
		return new ResourceLocation("bf", "geo/p08withammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(P08withammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/p08withammo.png");
	}

}
