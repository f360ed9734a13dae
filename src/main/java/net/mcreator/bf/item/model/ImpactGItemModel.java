/*
 * GeckoLib model for ImpactGItem; each getter ignores its argument and returns a fixed bf path.
 * All three files use the impactg base name in the animations, geo and textures/item folders.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.ImpactGItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ImpactGItemModel extends GeoModel<ImpactGItem> {

	@Override
	public ResourceLocation getAnimationResource(ImpactGItem animatable) {
		return new ResourceLocation("bf", "animations/impactg.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ImpactGItem animatable) {
		return new ResourceLocation("bf", "geo/impactg.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ImpactGItem animatable) {
		return new ResourceLocation("bf", "textures/item/impactg.png");
	}

}
