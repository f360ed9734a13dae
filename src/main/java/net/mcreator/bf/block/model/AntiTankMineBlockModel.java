/*
 * Maps AntiTankMineTileEntity to the mine geometry, animation and texture files under the "bf"
 * namespace, for GeckoLib to load and draw.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.entity.AntiTankMineTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AntiTankMineBlockModel extends GeoModel<AntiTankMineTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(AntiTankMineTileEntity animatable) {
        return new ResourceLocation("bf", "animations/mine.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(AntiTankMineTileEntity animatable) {
        // A new ResourceLocation is built on each call; the argument is unused, so the result
        // never depends on which mine is being drawn.
        return new ResourceLocation("bf", "geo/mine.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AntiTankMineTileEntity animatable) {
        return new ResourceLocation("bf", "textures/block/mine.png");
    }
}
