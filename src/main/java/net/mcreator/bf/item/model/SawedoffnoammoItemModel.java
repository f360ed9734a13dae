/*
 * Resolves SawedoffnoammoItem to exactly the same animation, geometry and texture paths as
 * SawedoffammoItemModel, so the two items differ only outside these resource lookups.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.SawedoffnoammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SawedoffnoammoItemModel extends GeoModel<SawedoffnoammoItem> {

	@Override
	public ResourceLocation getAnimationResource(SawedoffnoammoItem animatable) {
		return new ResourceLocation("bf", "animations/sawedoff.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SawedoffnoammoItem animatable) {
		return new ResourceLocation("bf", "geo/sawedoff.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SawedoffnoammoItem animatable) {
		// This texture is shared with the other sawedoff variant, so editing the file changes
		// both.
		return new ResourceLocation("bf", "textures/item/sawedoffnew.png");
	}

}
