/*
 * Maps MadsenammoItem to its GeckoLib animation, geometry and texture files in the "bf" namespace;
 * each getter builds a new ResourceLocation from a constant path on every call.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.MadsenammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * There is no per-instance state, so all MadsenammoItem stacks resolve to identical assets.
 */
public class MadsenammoItemModel extends GeoModel<MadsenammoItem> {

	@Override
	public ResourceLocation getAnimationResource(MadsenammoItem animatable) {
		return new ResourceLocation("bf", "animations/madsenammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MadsenammoItem animatable) {
		return new ResourceLocation("bf", "geo/madsenammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MadsenammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/madsenammo.png");
	}

}
