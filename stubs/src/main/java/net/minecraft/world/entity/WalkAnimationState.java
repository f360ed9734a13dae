// Stand-in for Minecraft 1.20.1: the limb swing of a walking entity. Not the real library.
package net.minecraft.world.entity;

public class WalkAnimationState {
	private float speedOld;
	private float speed;
	private float position;

	public void m_267566_(float target, float factor) {
		this.speedOld = speed;
		this.speed += (target - speed) * factor;
		this.position += speed;
	}
}
