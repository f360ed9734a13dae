/*
 * Resolves Trenchgun2Item to the shuh animation and geometry with the trenchgun texture. These are
 * the same three paths that TrenchgunItemModel returns.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.Trenchgun2Item;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Trenchgun2ItemModel extends GeoModel<Trenchgun2Item> {

	@Override
	public ResourceLocation getAnimationResource(Trenchgun2Item animatable) {
		return new ResourceLocation("bf", "animations/shuh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Trenchgun2Item animatable) {
		return new ResourceLocation("bf", "geo/shuh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Trenchgun2Item animatable) {
		// The texture name does not follow the shuh base name used above.
		return new ResourceLocation("bf", "textures/item/trenchgun.png");
	}

}
