// Stand-in for Minecraft 1.20.1: good, bad or neutral effects. Not the real library.
package net.minecraft.world.effect;

public enum MobEffectCategory {
	BENEFICIAL, HARMFUL, NEUTRAL
}
