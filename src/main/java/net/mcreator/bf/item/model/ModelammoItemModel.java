/*
 * Returns fixed GeckoLib asset locations (animation, geometry and texture) for ModelammoItem, all
 * in the "bf" namespace.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.ModelammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ModelammoItemModel extends GeoModel<ModelammoItem> {

	@Override
	public ResourceLocation getAnimationResource(ModelammoItem animatable) {
		return new ResourceLocation("bf", "animations/modelammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ModelammoItem animatable) {
		return new ResourceLocation("bf", "geo/modelammo.geo.json");
	}

	/**
	 * The texture is read from textures/item/modelammo.png within "bf", whichever instance is
	 * rendered.
	 */
	@Override
	public ResourceLocation getTextureResource(ModelammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/modelammo.png");
	}

}
