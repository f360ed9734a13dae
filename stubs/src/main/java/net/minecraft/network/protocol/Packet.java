// Stand-in for Minecraft 1.20.1: a network packet. Not the real library.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
}
