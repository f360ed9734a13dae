/*
 * Points GeckoLib at the animation, geometry and texture for ObrezwithammoItem, using literal
 * paths under the "bf" namespace.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.ObrezwithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * No state is held here; each call creates a fresh ResourceLocation with the same namespace and
 * path as every previous call.
 */
public class ObrezwithammoItemModel extends GeoModel<ObrezwithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(ObrezwithammoItem animatable) {
		return new ResourceLocation("bf", "animations/obrezwithammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ObrezwithammoItem animatable) {
		return new ResourceLocation("bf", "geo/obrezwithammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ObrezwithammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/obrezwithammo.png");
	}

}
