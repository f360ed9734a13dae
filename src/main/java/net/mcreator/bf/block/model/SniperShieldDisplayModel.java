/*
 * Returns the snipershield geometry, animation and texture for SniperShieldDisplayItem, the same
 * three paths SniperShieldBlockModel returns.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.display.SniperShieldDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SniperShieldDisplayModel extends GeoModel<SniperShieldDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(SniperShieldDisplayItem animatable) {
		return new ResourceLocation("bf", "animations/snipershield.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SniperShieldDisplayItem animatable) {
		return new ResourceLocation("bf", "geo/snipershield.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SniperShieldDisplayItem entity) {
		// The parameter is named entity but is unused, so the texture path is the same whatever is
		// passed.
		return new ResourceLocation("bf", "textures/block/snipershield.png");
	}
}
