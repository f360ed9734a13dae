// Stand-in for Minecraft 1.20.1 (JOML): a rotation quaternion. Not the real library.
package org.joml;

public class Quaternionf {
	public float x, y, z, w = 1;

	public Quaternionf() {
	}

	public Quaternionf rotationX(float angle) {
		return set((float) Math.sin(angle * 0.5), 0, 0, (float) Math.cos(angle * 0.5));
	}

	public Quaternionf rotationY(float angle) {
		return set(0, (float) Math.sin(angle * 0.5), 0, (float) Math.cos(angle * 0.5));
	}

	public Quaternionf rotationZ(float angle) {
		return set(0, 0, (float) Math.sin(angle * 0.5), (float) Math.cos(angle * 0.5));
	}

	private Quaternionf set(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
		return this;
	}
}
