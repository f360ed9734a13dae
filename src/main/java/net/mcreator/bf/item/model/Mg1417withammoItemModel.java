/*
 * Provides GeckoLib with constant animation, geometry and texture locations for Mg1417withammoItem
 * inside the "bf" namespace.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.Mg1417withammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * The animatable parameter goes unread in every getter, so all Mg1417withammoItem instances render
 * from the same three files.
 */
public class Mg1417withammoItemModel extends GeoModel<Mg1417withammoItem> {

	@Override
	public ResourceLocation getAnimationResource(Mg1417withammoItem animatable) {
		return new ResourceLocation("bf", "animations/mg1417withammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Mg1417withammoItem animatable) {
		return new ResourceLocation("bf", "geo/mg1417withammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Mg1417withammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/mg1417withammo.png");
	}

}
