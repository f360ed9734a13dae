// Stand-in for Minecraft 1.20.1: tooltip detail flag. Not the real library.
package net.minecraft.world.item;

public interface TooltipFlag {
}
