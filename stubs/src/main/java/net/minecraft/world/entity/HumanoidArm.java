// Stand-in for Minecraft 1.20.1: left or right arm. Not the real library.
package net.minecraft.world.entity;

public enum HumanoidArm {
	LEFT, RIGHT
}
