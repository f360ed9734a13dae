/*
 * GeckoLib model for AnnihilatrowithammoItem that maps every instance to the same three resources
 * in the bf namespace. The animation, geometry and texture paths all share the annihilatrowithammo
 * base name, so renaming one asset means changing its path here.
 */
package net.mcreator.bf.item.model;

import net.mcreator.bf.item.AnnihilatrowithammoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AnnihilatrowithammoItemModel extends GeoModel<AnnihilatrowithammoItem> {

	@Override
	public ResourceLocation getAnimationResource(AnnihilatrowithammoItem animatable) {
		return new ResourceLocation("bf", "animations/annihilatrowithammo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(AnnihilatrowithammoItem animatable) {
		return new ResourceLocation("bf", "geo/annihilatrowithammo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(AnnihilatrowithammoItem animatable) {
		return new ResourceLocation("bf", "textures/item/annihilatrowithammo.png");
	}

}
