/*
 * Tells GeckoLib which hedgehog geometry, animation and texture files to load for
 * AntiTankHedgehogTileEntity; the Hedgehog2 variant's files differ only by the base name
 * hedgehoganti.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.entity.AntiTankHedgehogTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AntiTankHedgehogBlockModel extends GeoModel<AntiTankHedgehogTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(AntiTankHedgehogTileEntity animatable) {
        // The path is relative to the "bf" namespace, so GeckoLib looks for it under that mod's
        // assets; renaming the file means changing this string too.
        return new ResourceLocation("bf", "animations/hedgehog.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(AntiTankHedgehogTileEntity animatable) {
        return new ResourceLocation("bf", "geo/hedgehog.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AntiTankHedgehogTileEntity animatable) {
        return new ResourceLocation("bf", "textures/block/hedgehog.png");
    }
}
