/*
 * Gives TaschenwithammoItem the same tasche animation, geometry and taschenew texture as the
 * no-ammo variant. All three methods ignore the animatable and build a constant location.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.TaschenwithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TaschenwithammoItemModel extends GeoModel<TaschenwithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(TaschenwithammoItem animatable) {
		return new ResourceLocation("bf", "animations/tasche.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TaschenwithammoItem animatable) {
		return new ResourceLocation("bf", "geo/tasche.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TaschenwithammoItem animatable) {
		// Any change here should be matched in TaschenoammoItemModel to keep the variants
		// consistent.
		return new ResourceLocation("bf", "textures/item/taschenew.png");
	}

}
