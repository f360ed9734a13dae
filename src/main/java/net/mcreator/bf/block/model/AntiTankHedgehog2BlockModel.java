/*
 * Supplies GeckoLib with the geometry, animation and texture files for
 * AntiTankHedgehog2TileEntity, all under the "bf" namespace and shared with
 * AntiTankHedgehog2DisplayModel.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.entity.AntiTankHedgehog2TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AntiTankHedgehog2BlockModel extends GeoModel<AntiTankHedgehog2TileEntity> {
    @Override
    public ResourceLocation getAnimationResource(AntiTankHedgehog2TileEntity animatable) {
        // Each getter ignores the animatable and returns the same path, so every placed instance
        // uses the same files.
        return new ResourceLocation("bf", "animations/hedgehoganti.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(AntiTankHedgehog2TileEntity animatable) {
        return new ResourceLocation("bf", "geo/hedgehoganti.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AntiTankHedgehog2TileEntity animatable) {
        return new ResourceLocation("bf", "textures/block/hedgehoganti.png");
    }
}
