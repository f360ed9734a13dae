/*
 * Points GeckoLib at the barbedwire2 geometry, animation and texture for BarbedWire2TileEntity,
 * keeping it apart from the first barbed wire's files.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.entity.BarbedWire2TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BarbedWire2BlockModel extends GeoModel<BarbedWire2TileEntity> {
    @Override
    public ResourceLocation getAnimationResource(BarbedWire2TileEntity animatable) {
        return new ResourceLocation("bf", "animations/barbedwire2.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(BarbedWire2TileEntity animatable) {
        // All three paths share the base name barbedwire2 and differ only by folder and suffix, so
        // renaming the asset set means editing each of them.
        return new ResourceLocation("bf", "geo/barbedwire2.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BarbedWire2TileEntity animatable) {
        return new ResourceLocation("bf", "textures/block/barbedwire2.png");
    }
}
