/*
 * Maps ShellspileTileEntity to the shells3 geometry, animation and texture files, which GeckoLib
 * loads from the "bf" namespace.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.entity.ShellspileTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShellspileBlockModel extends GeoModel<ShellspileTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(ShellspileTileEntity animatable) {
        return new ResourceLocation("bf", "animations/shells3.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(ShellspileTileEntity animatable) {
        // The base name shells3 sets this pile apart from the shells2 and shellssmall sets used by
        // the other casing piles.
        return new ResourceLocation("bf", "geo/shells3.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ShellspileTileEntity animatable) {
        return new ResourceLocation("bf", "textures/block/shells3.png");
    }
}
