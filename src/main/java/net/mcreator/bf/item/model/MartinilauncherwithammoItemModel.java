/*
 * Returns constant GeckoLib resource locations for MartinilauncherwithammoItem: one animation
 * file, one geometry file and one texture, all under the "bf" namespace and named after the item.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.MartinilauncherwithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Each override ignores its animatable parameter, so the three paths never vary between instances
 * or over time.
 */
public class MartinilauncherwithammoItemModel extends GeoModel<MartinilauncherwithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(MartinilauncherwithammoItem animatable) {
		return new ResourceLocation("bf", "animations/martinilauncherwithammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MartinilauncherwithammoItem animatable) {
		return new ResourceLocation("bf", "geo/martinilauncherwithammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MartinilauncherwithammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/martinilauncherwithammo.png");
	}

}
