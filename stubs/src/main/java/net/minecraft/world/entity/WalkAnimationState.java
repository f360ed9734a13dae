// Stand-in for Minecraft 1.20.1: the limb swing of a walking entity. Not the real library.
package net.minecraft.world.entity;

public class WalkAnimationState {
	private float speedOld;
	private float speed;
	private float position;

	public void m_267771_(float speed) {
		this.speed = speed;
	}

	public void m_267566_(float target, float factor) {
		this.speedOld = speed;
		this.speed += (target - speed) * factor;
		this.position += speed;
	}

	public float m_267731_() {
		return speed;
	}

	public float m_267711_(float partialTick) {
		return speedOld + (speed - speedOld) * partialTick;
	}

	public float m_267756_() {
		return position;
	}

	public float m_267590_(float partialTick) {
		return position - speed * (1.0F - partialTick);
	}

	public boolean m_267780_() {
		return speed > 1.0E-5F;
	}
}
