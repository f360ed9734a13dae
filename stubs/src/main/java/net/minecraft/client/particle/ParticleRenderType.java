// Stand-in for Minecraft 1.20.1: particle render sheets (names only). Not the real library.
package net.minecraft.client.particle;

public interface ParticleRenderType {
	ParticleRenderType f_107430_ = new ParticleRenderType() {
	};
}
