// Stand-in for Minecraft 1.20.1: the receiver side of packets. Not the real library.
package net.minecraft.network;

public interface PacketListener {
}
