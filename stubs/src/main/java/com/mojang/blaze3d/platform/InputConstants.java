// Stand-in for Minecraft 1.20.1: input kinds for key mappings. Not the real library.
package com.mojang.blaze3d.platform;

public class InputConstants {
	public enum Type {
		KEYSYM, SCANCODE, MOUSE
	}
}
