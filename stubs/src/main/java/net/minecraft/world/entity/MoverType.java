// Stand-in for Minecraft 1.20.1: why an entity moves. Not the real library.
package net.minecraft.world.entity;

public enum MoverType {
	SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER
}
