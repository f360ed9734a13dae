/*
 * GeckoLib model for ArisakawithammoItem; each getter ignores the instance passed in and returns a
 * fixed bf path. The animation, geo and texture files share the arisakawithammo base name and must
 * exist under those folders.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.ArisakawithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ArisakawithammoItemModel extends GeoModel<ArisakawithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(ArisakawithammoItem animatable) {
		return new ResourceLocation("bf", "animations/arisakawithammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ArisakawithammoItem animatable) {
		return new ResourceLocation("bf", "geo/arisakawithammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ArisakawithammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/arisakawithammo.png");
	}

}
