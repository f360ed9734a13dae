/*
 * Supplies the villarperosa animation and geometry and the perosa texture for VillarItem. Each
 * lookup ignores its argument and builds a constant location.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.VillarItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class VillarItemModel extends GeoModel<VillarItem> {

	@Override
	public ResourceLocation getAnimationResource(VillarItem animatable) {
		return new ResourceLocation("bf", "animations/villarperosa.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(VillarItem animatable) {
		return new ResourceLocation("bf", "geo/villarperosa.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(VillarItem animatable) {
		// Texture uses a shorter base name than the animation and geometry files.
		return new ResourceLocation("bf", "textures/item/perosa.png");
	}

}
