// Stand-in for Minecraft 1.20.1: the game window (a handle and a GUI size). Not the real library.
package com.mojang.blaze3d.platform;

public class Window {
	public long handle = 1L;
	public int guiScaledWidth = 427;
	public int guiScaledHeight = 240;

	public long m_85439_() {
		return handle;
	}

	public int m_85445_() {
		return guiScaledWidth;
	}

	public int m_85446_() {
		return guiScaledHeight;
	}
}
