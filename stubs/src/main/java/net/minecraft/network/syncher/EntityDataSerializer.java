// Stand-in for Minecraft 1.20.1: a synced data value kind. Not the real library.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
