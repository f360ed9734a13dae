// Stand-in for Minecraft 1.20.1: the player of this client. Not the real library.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer extends AbstractClientPlayer {
	public LocalPlayer(ClientLevel level, int id) {
		super(level, "Player");
		m_20234_(id);
	}

	@Override
	public boolean m_7578_() {
		return true;
	}
}
