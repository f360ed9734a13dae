/*
 * Points GeckoLib at the animation, geometry and texture assets for MarswithammoItem, kept under
 * animations/, geo/ and textures/item/ of the "bf" namespace.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.MarswithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MarswithammoItemModel extends GeoModel<MarswithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(MarswithammoItem animatable) {
		return new ResourceLocation("bf", "animations/marswithammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MarswithammoItem animatable) {
		return new ResourceLocation("bf", "geo/marswithammo.geo.json");
	}

	/**
	 * The path is resolved inside the "bf" namespace, so the image is expected at
	 * textures/item/marswithammo.png.
	 */
	@Override
	public ResourceLocation getTextureResource(MarswithammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/marswithammo.png");
	}

}
