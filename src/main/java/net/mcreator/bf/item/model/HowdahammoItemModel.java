/*
 * GeckoLib model for HowdahammoItem; each getter ignores its argument and returns a fixed bf path.
 * The animation, geo and texture files share the howdahammo base name and must exist under those
 * folders.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.HowdahammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HowdahammoItemModel extends GeoModel<HowdahammoItem> {

	@Override
	public ResourceLocation getAnimationResource(HowdahammoItem animatable) {
		return new ResourceLocation("bf", "animations/howdahammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HowdahammoItem animatable) {
		return new ResourceLocation("bf", "geo/howdahammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(HowdahammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/howdahammo.png");
	}

}
