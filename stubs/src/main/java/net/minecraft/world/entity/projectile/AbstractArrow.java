// Stand-in for Minecraft 1.20.1: an arrow-like projectile: damage by speed x base damage, knockback, sticks in blocks. Not the real library.
package net.minecraft.world.entity.projectile;

import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Moves an arrow by its motion with 0.99 drag and 0.05 gravity, hurts what it hits for speed times
 * base damage, and sticks in blocks, vanishing after 1200 ticks there.
 */
public abstract class AbstractArrow extends Projectile {
	protected boolean f_36703_;
	protected int f_36704_;
	public AbstractArrow.Pickup f_36705_ = AbstractArrow.Pickup.DISALLOWED;
	public int f_36706_;
	private double baseDamage = 2.0;
	private int knockback;
	private boolean critArrow;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
		this(type, level);
		m_6034_(x, y, z);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
		m_5602_(shooter);
	}

	@Override
	public void m_5602_(Entity owner) {
		super.m_5602_(owner);
		if (owner instanceof Player p)
			this.f_36705_ = p.m_150110_().f_35937_ ? AbstractArrow.Pickup.CREATIVE_ONLY : AbstractArrow.Pickup.ALLOWED;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_36706_ > 0)
			--f_36706_;
		// Unlike Minecraft, a stuck arrow stays when its block is gone, and in flight there is no
		// 0.6 water drag and no turning to face the motion.
		if (f_36703_) {
			if (++f_36704_ >= 1200 && !m_9236_().f_46443_)
				m_146870_();
			return;
		}
		f_36704_ = 0;
		HitResult hit = hitOnMove(m_20184_());
		if (hit.m_6662_() != HitResult.Type.MISS && !m_213877_())
			m_6532_(hit);
		Vec3 m = m_20184_();
		m_6034_(m_20185_() + m.f_82479_, m_20186_() + m.f_82480_, m_20189_() + m.f_82481_);
		m = m.m_82490_(0.99);
		m_20256_(m_20068_() || f_36703_ ? m : m.m_82492_(0.0, 0.05, 0.0));
	}

	@Override
	protected void m_5790_(EntityHitResult hit) {
		Entity target = hit.m_82443_();
		int damage = Mth.m_14165_(Mth.m_14008_(m_20184_().m_82553_() * baseDamage, 0.0, 2.147483647E9));
		if (critArrow)
			damage = (int) Math.min(f_19796_.m_188503_(damage / 2 + 2) + (long) damage, 2147483647L);
		Entity owner = m_19749_();
		DamageSource source = m_269291_().source("arrow", this, owner == null ? this : owner);
		if (m_6060_())
			target.m_20254_(5);
		if (target.m_6469_(source, (float) damage)) {
			if (target instanceof LivingEntity living) {
				if (!m_9236_().f_46443_)
					living.m_21317_(living.m_21234_() + 1);
				if (knockback > 0) {
					Vec3 kb = m_20184_().m_82542_(1.0, 0.0, 1.0).m_82541_().m_82490_(knockback * 0.6);
					if (kb.m_82556_() > 0.0)
						living.m_5997_(kb.f_82479_, 0.1, kb.f_82481_);
				}
				m_7761_(living);
			}
			m_146870_();
		} else {
			m_20256_(m_20184_().m_82490_(-0.1));
			m_146922_(m_146908_() + 180.0F);
			if (!m_9236_().f_46443_ && m_20184_().m_82556_() < 1.0E-7) {
				if (f_36705_ == AbstractArrow.Pickup.ALLOWED)
					m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 0.1, m_20189_(), m_7941_()));
				m_146870_();
			}
		}
	}

	@Override
	protected void m_8060_(BlockHitResult hit) {
		super.m_8060_(hit);
		Vec3 toHit = hit.m_82450_().m_82492_(m_20185_(), m_20186_(), m_20189_());
		m_20256_(toHit);
		Vec3 back = toHit.m_82541_().m_82490_(0.05);
		m_6034_(m_20185_() - back.f_82479_, m_20186_() - back.f_82480_, m_20189_() - back.f_82481_);
		this.f_36703_ = true;
		this.f_36706_ = 7;
		m_36762_(false);
	}

	protected abstract ItemStack m_7941_();

	protected void m_7761_(LivingEntity target) {
	}

	public void m_36781_(double baseDamage) {
		this.baseDamage = baseDamage;
	}

	public void m_36735_(int knockback) {
		this.knockback = knockback;
	}

	public void m_36762_(boolean critArrow) {
		this.critArrow = critArrow;
	}

	public enum Pickup {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}
}
