// Stand-in for Minecraft 1.20.1: a shader handle. Not the real library.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
