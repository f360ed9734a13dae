/*
 * Maps TableTileEntity to the artillerystation geometry and animation and the table texture, which
 * GeckoLib loads from the "bf" namespace.
 */
package net.mcreator.bf.block.model;

import net.mcreator.bf.block.entity.TableTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TableBlockModel extends GeoModel<TableTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(TableTileEntity animatable) {
        return new ResourceLocation("bf", "animations/artillerystation.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(TableTileEntity animatable) {
        return new ResourceLocation("bf", "geo/artillerystation.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TableTileEntity animatable) {
        // Unlike the geo and animation paths, the texture uses the base name table, so the two
        // asset names must be tracked separately.
        return new ResourceLocation("bf", "textures/block/table.png");
    }
}
