// Stand-in for Minecraft 1.20.1: the client side of play packets. Not the real library.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

public interface ClientGamePacketListener extends PacketListener {
}
