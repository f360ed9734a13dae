/*
 * Supplies GeckoLib with the tasche animation, geometry and taschenew texture for
 * TaschenoammoItem. The paths are fixed and match those of TaschenwithammoItemModel.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.TaschenoammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TaschenoammoItemModel extends GeoModel<TaschenoammoItem> {

	@Override
	public ResourceLocation getAnimationResource(TaschenoammoItem animatable) {
		return new ResourceLocation("bf", "animations/tasche.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TaschenoammoItem animatable) {
		return new ResourceLocation("bf", "geo/tasche.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TaschenoammoItem animatable) {
		// Shared with the with-ammo variant.
		return new ResourceLocation("bf", "textures/item/taschenew.png");
	}

}
