/*
 * Points GeckoLib at the snipershield geometry, animation and texture for SniperShieldTileEntity,
 * resolved within the "bf" namespace.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.entity.SniperShieldTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SniperShieldBlockModel extends GeoModel<SniperShieldTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(SniperShieldTileEntity animatable) {
        return new ResourceLocation("bf", "animations/snipershield.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(SniperShieldTileEntity animatable) {
        // The geo file gives the shape, and the animation file moves its bones by name, so the two
        // files must agree on those names.
        return new ResourceLocation("bf", "geo/snipershield.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SniperShieldTileEntity animatable) {
        return new ResourceLocation("bf", "textures/block/snipershield.png");
    }
}
