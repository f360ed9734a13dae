/*
 * Supplies GeckoLib with the fixed animation, geometry and texture locations for rendering
 * M91ammoItem, all in the "bf" namespace.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.M91ammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class M91ammoItemModel extends GeoModel<M91ammoItem> {

	/**
	 * The animatable argument is never read, so every M91ammoItem instance shares one animation
	 * file.
	 */
	@Override
	public ResourceLocation getAnimationResource(M91ammoItem animatable) {
		return new ResourceLocation("bf", "animations/m91ammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(M91ammoItem animatable) {
		return new ResourceLocation("bf", "geo/m91ammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(M91ammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/m91ammo.png");
	}

}
