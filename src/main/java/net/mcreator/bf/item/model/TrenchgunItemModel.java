/*
 * Maps TrenchgunItem to fixed bf resources: the shuh animation and geometry and the trenchgun
 * texture, identical to Trenchgun2ItemModel.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.TrenchgunItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TrenchgunItemModel extends GeoModel<TrenchgunItem> {

	@Override
	public ResourceLocation getAnimationResource(TrenchgunItem animatable) {
		return new ResourceLocation("bf", "animations/shuh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TrenchgunItem animatable) {
		return new ResourceLocation("bf", "geo/shuh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TrenchgunItem animatable) {
		// The texture is shared by both trenchgun item classes.
		return new ResourceLocation("bf", "textures/item/trenchgun.png");
	}

}
