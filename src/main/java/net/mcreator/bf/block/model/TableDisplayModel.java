/*
 * GeckoLib model for TableDisplayItem that returns fixed resources in the bf namespace, whatever
 * animatable is passed: animation and geometry come from the artillerystation files, and the
 * texture comes from table.png.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.display.TableDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TableDisplayModel extends GeoModel<TableDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(TableDisplayItem animatable) {
		return new ResourceLocation("bf", "animations/artillerystation.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TableDisplayItem animatable) {
		return new ResourceLocation("bf", "geo/artillerystation.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TableDisplayItem entity) {
		return new ResourceLocation("bf", "textures/block/table.png");
	}
}
