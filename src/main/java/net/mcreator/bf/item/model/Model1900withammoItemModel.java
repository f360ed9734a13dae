/*
 * Binds Model1900withammoItem to a constant set of GeckoLib assets: an animation file, a geometry
 * file and a texture, each located in the "bf" namespace.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.Model1900withammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * No field or instance data is consulted, so each getter returns an equal location on every call
 * regardless of the item passed in.
 */
public class Model1900withammoItemModel extends GeoModel<Model1900withammoItem> {

	@Override
	public ResourceLocation getAnimationResource(Model1900withammoItem animatable) {
		return new ResourceLocation("bf", "animations/model1900withammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Model1900withammoItem animatable) {
		return new ResourceLocation("bf", "geo/model1900withammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Model1900withammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/model1900withammo.png");
	}

}
