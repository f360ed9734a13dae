/*
 * GeckoLib model for LmgwithammoItem that returns fixed bf resource paths regardless of the
 * instance. The animation, geo and texture files share the lmgwithammo base name and must exist
 * under those folders.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.LmgwithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LmgwithammoItemModel extends GeoModel<LmgwithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(LmgwithammoItem animatable) {
		return new ResourceLocation("bf", "animations/lmgwithammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LmgwithammoItem animatable) {
		return new ResourceLocation("bf", "geo/lmgwithammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LmgwithammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/lmgwithammo.png");
	}

}
