/*
 * Supplies GeckoLib with the spanishspeardefense geometry and animation and the provolka texture
 * for SpanishSpearDefenseTileEntity.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.entity.SpanishSpearDefenseTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SpanishSpearDefenseBlockModel extends GeoModel<SpanishSpearDefenseTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(SpanishSpearDefenseTileEntity animatable) {
        return new ResourceLocation("bf", "animations/spanishspeardefense.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(SpanishSpearDefenseTileEntity animatable) {
        return new ResourceLocation("bf", "geo/spanishspeardefense.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SpanishSpearDefenseTileEntity animatable) {
        // The texture file is named provolka rather than after the geometry, so find it by this
        // string, not by the spanishspeardefense base name.
        return new ResourceLocation("bf", "textures/block/provolka.png");
    }
}
