// Stand-in for Minecraft 1.20.1: builds a part's cubes (counted only). Not the real library.
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
	public int cubes;

	public static CubeListBuilder m_171558_() {
		return new CubeListBuilder();
	}
}
