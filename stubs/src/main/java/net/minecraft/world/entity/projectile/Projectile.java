// Stand-in for Minecraft 1.20.1: a projectile: owner, shoot, hit detection along its motion (entity before block), onHit dispatch. Not the real library.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps an owner, finds the nearest entity or else block along its motion and dispatches hits.
 */
public abstract class Projectile extends Entity {
	private UUID ownerUUID;
	private Entity cachedOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void m_5602_(Entity owner) {
		this.cachedOwner = owner;
		this.ownerUUID = owner == null ? null : owner.m_20148_();
	}

	/**
	 * Minecraft looks the owner up by UUID on the server; this gives null once the cached owner is
	 * gone.
	 */
	public Entity m_19749_() {
		return cachedOwner != null && !cachedOwner.m_213877_() ? cachedOwner : null;
	}

	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_188583_() * 0.0075 * inaccuracy, f_19796_.m_188583_() * 0.0075 * inaccuracy, f_19796_.m_188583_() * 0.0075 * inaccuracy).m_82490_(velocity);
		m_20256_(v);
		double h = v.m_165924_();
		m_146922_((float) (Mth.m_14136_(v.f_82479_, v.f_82481_) * (180F / Math.PI)));
		m_146926_((float) (Mth.m_14136_(v.f_82480_, h) * (180F / Math.PI)));
		this.f_19859_ = m_146908_();
		this.f_19860_ = m_146909_();
	}

	@Override
	public void m_8119_() {
		m_6075_();
	}

	protected boolean m_5603_(Entity target) {
		if (!target.m_6084_() || !target.m_6087_() || target.m_5833_())
			return false;
		Entity owner = m_19749_();
		// Never hits its owner; Minecraft allows it once clear of the owner.
		return owner == null || (target != owner && !owner.m_20365_(target));
	}

	HitResult hitOnMove(Vec3 motion) {
		Vec3 from = m_20182_(), to = from.m_82549_(motion);
		HitResult hit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		if (hit.m_6662_() != HitResult.Type.MISS)
			to = hit.m_82450_();
		Entity nearest = null;
		Vec3 nearestAt = null;
		double best = Double.MAX_VALUE;
		for (Entity e : m_9236_().m_6249_(this, m_20191_().m_82369_(motion).m_82400_(1.0), this::m_5603_)) {
			AABB box = e.m_20191_().m_82400_(0.3);
			Vec3 at = box.m_82390_(from) ? from : box.m_82371_(from, to).orElse(null);
			if (at != null && from.m_82557_(at) < best) {
				best = from.m_82557_(at);
				nearest = e;
				nearestAt = at;
			}
		}
		return nearest != null ? new EntityHitResult(nearest, nearestAt) : hit;
	}

	protected void m_6532_(HitResult hit) {
		if (hit.m_6662_() == HitResult.Type.ENTITY)
			m_5790_((EntityHitResult) hit);
		else if (hit.m_6662_() == HitResult.Type.BLOCK)
			m_8060_((BlockHitResult) hit);
	}

	protected void m_5790_(EntityHitResult hit) {
	}

	protected void m_8060_(BlockHitResult hit) {
	}
}
