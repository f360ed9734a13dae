/*
 * Provides GeckoLib with the animation, geometry and texture locations for
 * Selbstlader1916withammoItem, each formed from the "bf" namespace and a literal path sharing the
 * base name selbstlader1916withammo.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.Selbstlader1916withammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Nothing in the getters depends on the passed instance, so renaming the asset files means editing
 * these three strings and nothing else.
 */
public class Selbstlader1916withammoItemModel extends GeoModel<Selbstlader1916withammoItem> {

	@Override
	public ResourceLocation getAnimationResource(Selbstlader1916withammoItem animatable) {
		return new ResourceLocation("bf", "animations/selbstlader1916withammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Selbstlader1916withammoItem animatable) {
		return new ResourceLocation("bf", "geo/selbstlader1916withammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Selbstlader1916withammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/selbstlader1916withammo.png");
	}

}
