// Stand-in for Minecraft 1.20.1: packed overlay constants. Not the real library.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	public static final int f_118083_ = 655360;
}
