// Stand-in for Minecraft 1.20.1: how a block is rendered. Not the real library.
package net.minecraft.world.level.block;

public enum RenderShape {
	INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL
}
