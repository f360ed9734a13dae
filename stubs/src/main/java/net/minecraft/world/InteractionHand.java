// Stand-in for Minecraft 1.20.1: the two hands. Not the real library.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND, OFF_HAND
}
