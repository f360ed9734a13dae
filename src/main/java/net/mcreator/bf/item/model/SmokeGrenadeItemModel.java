/*
 * Maps SmokeGrenadeItem to the bf smokegrenade animation and geometry plus the smoke texture.
 * Every lookup returns a constant path regardless of the instance.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.SmokeGrenadeItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SmokeGrenadeItemModel extends GeoModel<SmokeGrenadeItem> {

	@Override
	public ResourceLocation getAnimationResource(SmokeGrenadeItem animatable) {
		return new ResourceLocation("bf", "animations/smokegrenade.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SmokeGrenadeItem animatable) {
		return new ResourceLocation("bf", "geo/smokegrenade.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SmokeGrenadeItem animatable) {
		// The texture name differs from the smokegrenade base name the other two paths use.
		return new ResourceLocation("bf", "textures/item/smoke.png");
	}

}
