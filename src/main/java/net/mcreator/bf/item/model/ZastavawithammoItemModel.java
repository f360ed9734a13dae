/*
 * Resolves ZastavawithammoItem to the zastava animation, geometry and nagant texture, the same
 * constant paths the no-ammo variant uses.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.ZastavawithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ZastavawithammoItemModel extends GeoModel<ZastavawithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(ZastavawithammoItem animatable) {
		return new ResourceLocation("bf", "animations/zastava.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ZastavawithammoItem animatable) {
		return new ResourceLocation("bf", "geo/zastava.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ZastavawithammoItem animatable) {
		// Shared texture, so both zastava variants change together if this path changes.
		return new ResourceLocation("bf", "textures/item/nagant.png");
	}

}
