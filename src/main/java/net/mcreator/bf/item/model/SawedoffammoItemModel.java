/*
 * Points the GeckoLib model for SawedoffammoItem at fixed bf resources: the sawedoff animation and
 * geometry with the sawedoffnew texture. The animatable argument is never read.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.SawedoffammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SawedoffammoItemModel extends GeoModel<SawedoffammoItem> {

	@Override
	public ResourceLocation getAnimationResource(SawedoffammoItem animatable) {
		// The same animation file serves both sawedoff item variants.
		return new ResourceLocation("bf", "animations/sawedoff.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SawedoffammoItem animatable) {
		return new ResourceLocation("bf", "geo/sawedoff.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SawedoffammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/sawedoffnew.png");
	}

}
