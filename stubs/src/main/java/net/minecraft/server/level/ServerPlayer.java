// Stand-in for Minecraft 1.20.1: the server-side player. Not the real library.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
	}

	public void m_240418_(Component message, boolean overlay) {
		messages.add(message);
	}
}
