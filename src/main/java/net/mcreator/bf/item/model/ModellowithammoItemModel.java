/*
 * Supplies GeckoLib with the animation, geometry and texture paths for ModellowithammoItem; each
 * getter builds its ResourceLocation from the "bf" namespace and a literal path.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.ModellowithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Since the animatable argument is unused, these lookups cannot differ between stacks of the item.
 */
public class ModellowithammoItemModel extends GeoModel<ModellowithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(ModellowithammoItem animatable) {
		return new ResourceLocation("bf", "animations/modellowithammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ModellowithammoItem animatable) {
		return new ResourceLocation("bf", "geo/modellowithammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ModellowithammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/modellowithammo.png");
	}

}
