/*
 * Gives GeckoLib the animation, geometry and texture locations for MartiniwithammoItem, each built
 * from the "bf" namespace and a constant path.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.MartiniwithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Renaming an asset file means changing the matching string here, because nothing derives these
 * paths automatically.
 */
public class MartiniwithammoItemModel extends GeoModel<MartiniwithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(MartiniwithammoItem animatable) {
		return new ResourceLocation("bf", "animations/martiniwithammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MartiniwithammoItem animatable) {
		return new ResourceLocation("bf", "geo/martiniwithammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MartiniwithammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/martiniwithammo.png");
	}

}
