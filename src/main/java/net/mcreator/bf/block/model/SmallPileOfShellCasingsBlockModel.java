/*
 * Supplies the shellssmall geometry, animation and texture for SmallPileOfShellCasingsTileEntity
 * to GeckoLib, all under the "bf" namespace.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.entity.SmallPileOfShellCasingsTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SmallPileOfShellCasingsBlockModel extends GeoModel<SmallPileOfShellCasingsTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(SmallPileOfShellCasingsTileEntity animatable) {
        // Every placed small pile gets this one animation file, since the getter never reads the
        // animatable it is passed.
        return new ResourceLocation("bf", "animations/shellssmall.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(SmallPileOfShellCasingsTileEntity animatable) {
        return new ResourceLocation("bf", "geo/shellssmall.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SmallPileOfShellCasingsTileEntity animatable) {
        return new ResourceLocation("bf", "textures/block/shellssmall.png");
    }
}
