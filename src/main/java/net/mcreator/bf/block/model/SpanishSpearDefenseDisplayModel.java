/*
 * Resolves the spanishspeardefense geometry and animation and the provolka texture for
 * SpanishSpearDefenseDisplayItem, matching SpanishSpearDefenseBlockModel.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.display.SpanishSpearDefenseDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SpanishSpearDefenseDisplayModel extends GeoModel<SpanishSpearDefenseDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(SpanishSpearDefenseDisplayItem animatable) {
		return new ResourceLocation("bf", "animations/spanishspeardefense.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SpanishSpearDefenseDisplayItem animatable) {
		return new ResourceLocation("bf", "geo/spanishspeardefense.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SpanishSpearDefenseDisplayItem entity) {
		// As in the block model, this texture name differs from the geo and animation base name;
		// if the file is renamed, both classes must change together.
		return new ResourceLocation("bf", "textures/block/provolka.png");
	}
}
