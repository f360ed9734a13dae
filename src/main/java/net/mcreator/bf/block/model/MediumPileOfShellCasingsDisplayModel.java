/*
 * Loads the shells2 geometry, animation and texture for MediumPileOfShellCasingsDisplayItem, the
 * same files MediumPileOfShellCasingsBlockModel names.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.display.MediumPileOfShellCasingsDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MediumPileOfShellCasingsDisplayModel extends GeoModel<MediumPileOfShellCasingsDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(MediumPileOfShellCasingsDisplayItem animatable) {
		return new ResourceLocation("bf", "animations/shells2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MediumPileOfShellCasingsDisplayItem animatable) {
		// The argument is not read, so this geo path is fixed for every instance; changing it here
		// but not in the block model makes item and block differ.
		return new ResourceLocation("bf", "geo/shells2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MediumPileOfShellCasingsDisplayItem entity) {
		return new ResourceLocation("bf", "textures/block/shells2.png");
	}
}
