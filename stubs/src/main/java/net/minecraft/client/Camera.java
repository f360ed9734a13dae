// Stand-in for Minecraft 1.20.1: the render camera; the host sets its position. Not the real library.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
	public Vec3 position = new Vec3(0, 0, 0);

	public Vec3 m_90583_() {
		return position;
	}

	protected void m_90584_(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}
}
