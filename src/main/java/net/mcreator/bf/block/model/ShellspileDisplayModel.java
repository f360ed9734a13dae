/*
 * Resolves the shells3 geometry, animation and texture for ShellspileDisplayItem, mirroring
 * ShellspileBlockModel.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.display.ShellspileDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShellspileDisplayModel extends GeoModel<ShellspileDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(ShellspileDisplayItem animatable) {
		return new ResourceLocation("bf", "animations/shells3.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShellspileDisplayItem animatable) {
		return new ResourceLocation("bf", "geo/shells3.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShellspileDisplayItem entity) {
		// Like the other getters, this ignores its argument and returns one fixed texture under
		// textures/block.
		return new ResourceLocation("bf", "textures/block/shells3.png");
	}
}
