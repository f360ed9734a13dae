// Stand-in for Minecraft 1.20.1: the players on the server. Not the real library.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> m_11314_() {
		return players;
	}

	/**
	 * Skips the server console copy that Minecraft also sends.
	 */
	public void m_240416_(Component message, boolean overlay) {
		for (ServerPlayer p : players)
			p.m_240418_(message, overlay);
	}
}
