/*
 * GeckoLib model for C96carbinewithammoItem that maps every instance to the same three resources
 * in the bf namespace. The animation, geometry and texture paths share the c96carbinewithammo base
 * name, so renaming one asset means changing its path here.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.C96carbinewithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class C96carbinewithammoItemModel extends GeoModel<C96carbinewithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(C96carbinewithammoItem animatable) {
		return new ResourceLocation("bf", "animations/c96carbinewithammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(C96carbinewithammoItem animatable) {
		return new ResourceLocation("bf", "geo/c96carbinewithammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(C96carbinewithammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/c96carbinewithammo.png");
	}

}
