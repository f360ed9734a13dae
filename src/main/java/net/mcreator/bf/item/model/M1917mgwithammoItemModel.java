/*
 * GeckoLib model for M1917mgwithammoItem that maps every instance to the same three resources in
 * the bf namespace. The animation, geometry and texture paths share the m1917mgwithammo base name,
 * so renaming one asset means changing its path here.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.M1917mgwithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class M1917mgwithammoItemModel extends GeoModel<M1917mgwithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(M1917mgwithammoItem animatable) {
		return new ResourceLocation("bf", "animations/m1917mgwithammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(M1917mgwithammoItem animatable) {
		return new ResourceLocation("bf", "geo/m1917mgwithammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(M1917mgwithammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/m1917mgwithammo.png");
	}

}
