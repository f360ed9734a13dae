/*
 * Resolves the mine geometry, animation and texture for AntiTankMineDisplayItem, using the exact
 * paths AntiTankMineBlockModel uses.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.display.AntiTankMineDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AntiTankMineDisplayModel extends GeoModel<AntiTankMineDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(AntiTankMineDisplayItem animatable) {
		return new ResourceLocation("bf", "animations/mine.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(AntiTankMineDisplayItem animatable) {
		return new ResourceLocation("bf", "geo/mine.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(AntiTankMineDisplayItem entity) {
		// Keep this path in step with AntiTankMineBlockModel; if only one changes, the display
		// item and placed mine show different textures.
		return new ResourceLocation("bf", "textures/block/mine.png");
	}
}
