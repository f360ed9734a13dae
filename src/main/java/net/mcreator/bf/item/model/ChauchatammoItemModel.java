/*
 * GeckoLib model for ChauchatammoItem; each getter ignores its argument and returns a fixed bf
 * path. The animation, geo and texture files share the chauchatammo base name and must exist under
 * those folders.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.ChauchatammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ChauchatammoItemModel extends GeoModel<ChauchatammoItem> {

	@Override
	public ResourceLocation getAnimationResource(ChauchatammoItem animatable) {
		return new ResourceLocation("bf", "animations/chauchatammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ChauchatammoItem animatable) {
		return new ResourceLocation("bf", "geo/chauchatammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ChauchatammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/chauchatammo.png");
	}

}
