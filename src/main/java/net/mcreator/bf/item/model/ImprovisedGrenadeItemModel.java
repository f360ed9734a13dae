/*
 * GeckoLib model for ImprovisedGrenadeItem that maps every instance to the same three resources in
 * the bf namespace. The paths use the lowercase improvisedgrenade base name, which differs from
 * the class name, so renaming an asset means changing its path here.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.ImprovisedGrenadeItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ImprovisedGrenadeItemModel extends GeoModel<ImprovisedGrenadeItem> {

	@Override
	public ResourceLocation getAnimationResource(ImprovisedGrenadeItem animatable) {
		return new ResourceLocation("bf", "animations/improvisedgrenade.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ImprovisedGrenadeItem animatable) {
		return new ResourceLocation("bf", "geo/improvisedgrenade.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ImprovisedGrenadeItem animatable) {
		return new ResourceLocation("bf", "textures/item/improvisedgrenade.png");
	}

}
