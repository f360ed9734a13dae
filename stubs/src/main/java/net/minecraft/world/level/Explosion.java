// Stand-in for Minecraft 1.20.1: an explosion: hurts entities within twice its radius like vanilla (no block damage). Not the real library.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
	private final Level level;
	private final Entity source;
	private final double x;
	private final double y;
	private final double z;
	private final float radius;

	public Explosion(Level level, Entity source, double x, double y, double z, float radius) {
		this.level = level;
		this.source = source;
		this.x = x;
		this.y = y;
		this.z = z;
		this.radius = radius;
	}

	public void m_46061_() {
		float f2 = radius * 2.0F;
		Vec3 center = new Vec3(x, y, z);
		AABB box = new AABB(x - f2 - 1, y - f2 - 1, z - f2 - 1, x + f2 + 1, y + f2 + 1, z + f2 + 1);
		for (Entity e : level.m_45933_(source, box)) {
			double dist = Math.sqrt(e.m_20238_(center)) / f2;
			if (dist <= 1.0) {
				double impact = 1.0 - dist;
				// Minecraft skips entities that ignore explosions, scales impact by how much of
				// the entity the blast can see, rounds the damage down to a whole number and adds
				// knockback; this stub uses the bare distance falloff.
				e.m_6469_(level.m_269111_().source("explosion", source, source), (float) ((impact * impact + impact) / 2.0 * 7.0 * f2 + 1.0));
			}
		}
	}

	public Vec3 getPosition() {
		return new Vec3(x, y, z);
	}

	@Override
	public String toString() {
		return "Explosion[" + x + ", " + y + ", " + z + ", r=" + radius + "]";
	}
}
