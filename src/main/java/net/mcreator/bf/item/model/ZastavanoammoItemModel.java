/*
 * Points ZastavanoammoItem at the zastava animation and geometry with the nagant texture. These
 * paths are identical to those of ZastavawithammoItemModel.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.ZastavanoammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ZastavanoammoItemModel extends GeoModel<ZastavanoammoItem> {

	@Override
	public ResourceLocation getAnimationResource(ZastavanoammoItem animatable) {
		return new ResourceLocation("bf", "animations/zastava.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ZastavanoammoItem animatable) {
		return new ResourceLocation("bf", "geo/zastava.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ZastavanoammoItem animatable) {
		// The texture name differs from the zastava base name of the other two files.
		return new ResourceLocation("bf", "textures/item/nagant.png");
	}

}
