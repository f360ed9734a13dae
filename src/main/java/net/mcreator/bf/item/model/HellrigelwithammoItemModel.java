/*
 * GeckoLib model for HellrigelwithammoItem that maps every instance to the same three resources in
 * the bf namespace. The animation, geometry and texture paths share the hellrigelwithammo base
 * name, so renaming one asset means changing its path here.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.HellrigelwithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HellrigelwithammoItemModel extends GeoModel<HellrigelwithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(HellrigelwithammoItem animatable) {
		return new ResourceLocation("bf", "animations/hellrigelwithammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HellrigelwithammoItem animatable) {
		return new ResourceLocation("bf", "geo/hellrigelwithammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(HellrigelwithammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/hellrigelwithammo.png");
	}

}
