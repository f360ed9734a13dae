// Stand-in for Minecraft 1.20.1: mob type groups. Not the real library.
package net.minecraft.world.entity;

public class MobType {
	public static final MobType f_21640_ = new MobType();
}
