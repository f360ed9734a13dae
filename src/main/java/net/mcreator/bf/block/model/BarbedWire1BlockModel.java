/*
 * Supplies the barbedwire geometry, animation and texture for BarbedWire1TileEntity to GeckoLib,
 * while BarbedWire2 uses its own barbedwire2 files.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.entity.BarbedWire1TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BarbedWire1BlockModel extends GeoModel<BarbedWire1TileEntity> {
    @Override
    public ResourceLocation getAnimationResource(BarbedWire1TileEntity animatable) {
        // GeckoLib loads the animation by this exact location in the "bf" animations folder, so
        // the string must name a file that exists there.
        return new ResourceLocation("bf", "animations/barbedwire.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(BarbedWire1TileEntity animatable) {
        return new ResourceLocation("bf", "geo/barbedwire.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BarbedWire1TileEntity animatable) {
        return new ResourceLocation("bf", "textures/block/barbedwire.png");
    }
}
