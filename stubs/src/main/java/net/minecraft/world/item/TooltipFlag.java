// Stand-in for Minecraft 1.20.1: tooltip detail flag. Not the real library.
package net.minecraft.world.item;

@FunctionalInterface
public interface TooltipFlag {
	boolean m_7050_();
}
