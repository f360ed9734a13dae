/*
 * Hands GeckoLib the constant animation, geometry and texture locations for MondragonwithammoItem,
 * all placed under the "bf" namespace and sharing the base name mondragonwithammo.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.MondragonwithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Changing any one file name requires editing only its own getter here, because the three paths
 * are independent literals.
 */
public class MondragonwithammoItemModel extends GeoModel<MondragonwithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(MondragonwithammoItem animatable) {
		return new ResourceLocation("bf", "animations/mondragonwithammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MondragonwithammoItem animatable) {
		return new ResourceLocation("bf", "geo/mondragonwithammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MondragonwithammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/mondragonwithammo.png");
	}

}
