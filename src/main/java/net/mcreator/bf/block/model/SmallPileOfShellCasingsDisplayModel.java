/*
 * Gives SmallPileOfShellCasingsDisplayItem the same shellssmall geometry, animation and texture
 * that SmallPileOfShellCasingsBlockModel uses.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.display.SmallPileOfShellCasingsDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SmallPileOfShellCasingsDisplayModel extends GeoModel<SmallPileOfShellCasingsDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(SmallPileOfShellCasingsDisplayItem animatable) {
		return new ResourceLocation("bf", "animations/shellssmall.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SmallPileOfShellCasingsDisplayItem animatable) {
		return new ResourceLocation("bf", "geo/shellssmall.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SmallPileOfShellCasingsDisplayItem entity) {
		// Keep this path identical to the block model's texture, or the display item and placed
		// pile will show different images.
		return new ResourceLocation("bf", "textures/block/shellssmall.png");
	}
}
