// Stand-in for Minecraft 1.20.1: names a baked model layer. Not the real library.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation model, String layer) {
}
