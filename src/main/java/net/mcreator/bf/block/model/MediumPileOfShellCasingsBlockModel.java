/*
 * Gives GeckoLib the shells2 geometry, animation and texture for
 * MediumPileOfShellCasingsTileEntity; the base name shells2 does not follow the class name, so
 * look up its assets by the strings here.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.entity.MediumPileOfShellCasingsTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MediumPileOfShellCasingsBlockModel extends GeoModel<MediumPileOfShellCasingsTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(MediumPileOfShellCasingsTileEntity animatable) {
        return new ResourceLocation("bf", "animations/shells2.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(MediumPileOfShellCasingsTileEntity animatable) {
        // The small pile uses shellssmall and Shellspile uses shells3, so each pile size loads its
        // own model.
        return new ResourceLocation("bf", "geo/shells2.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MediumPileOfShellCasingsTileEntity animatable) {
        return new ResourceLocation("bf", "textures/block/shells2.png");
    }
}
