// Stand-in for Minecraft 1.20.1: a kind of damage. Not the real library.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
