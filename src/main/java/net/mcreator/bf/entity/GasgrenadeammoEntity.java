/*
 * Thrown projectile whose m_7846_ item is a GASGRENADE stack. When it hits something and m_5776_
 * is false, it sends GAS particles at the hit point. It then gives two effects to every
 * LivingEntity near that point, unless its head slot holds one of five gas mask helmets, and
 * finally calls m_146870_ on itself. shoot creates, aims and adds it the same way as the other
 * projectiles.
 */
package net.mcreator.bf.entity;

import net.mcreator.bf.init.BfModEntities;
import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.init.BfModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;

public class GasgrenadeammoEntity extends AbstractArrow implements ItemSupplier {
	public GasgrenadeammoEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(BfModEntities.GASGRENADEAMMO.get(), world);
	}

	public GasgrenadeammoEntity(EntityType<? extends GasgrenadeammoEntity> type, Level world) {
		super(type, world);
	}

	public GasgrenadeammoEntity(EntityType<? extends GasgrenadeammoEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public ItemStack m_7846_() {
		// A fresh stack is built on every call.
		return new ItemStack(BfModItems.GASGRENADE.get());
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
		if (!this.m_9236_().m_5776_()) {
			Vec3 pos = result.m_82450_();
			// Particles are skipped when the level is not a ServerLevel; the effects below still
			// apply in that case.
			if (this.m_9236_() instanceof ServerLevel _level)
				_level.m_8767_((SimpleParticleType) BfModParticleTypes.GAS.get(), pos.f_82479_, pos.f_82480_, pos.f_82481_, 20, 2, 1, 2, 0);
			// The box starts as a point at the hit location and is grown by m_82400_(5); the
			// predicate accepts everything, so the thrower is not excluded.
			for (LivingEntity entity : this.m_9236_().m_6443_(LivingEntity.class, new AABB(pos, pos).m_82400_(5), e -> true)) {
				Item head = entity.m_6844_(EquipmentSlot.HEAD).m_41720_();
				// Helmets are matched by item identity, not by tag or armor type, so a helmet not
				// named here gives no protection.
				if (head == BfModItems.ASTROHUNGARYGASMASK_HELMET.get() || head == BfModItems.JAPANESE_GAS_MASK_HELMET.get() || head == BfModItems.GERMNA_GAS_M_ASK_HELMET.get()
						|| head == BfModItems.ITALIAN_GAS_MASK_HELMET.get() || head == BfModItems.BELGIAN_GAS_MASK_HELMET.get())
					continue;
				// Each unprotected entity gets both effects for 200 ticks, ten seconds at twenty
				// ticks per second, at amplifier 1.
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 1));
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 1));
			}
			// Runs after the loop, so every entity in the box is handled before the grenade goes.
			this.m_146870_();
		}
	}

	public static GasgrenadeammoEntity shoot(Level world, LivingEntity entity, RandomSource source, float power, double damage, int knockback) {
		GasgrenadeammoEntity entityarrow = new GasgrenadeammoEntity(BfModEntities.GASGRENADEAMMO.get(), entity, world);
		entityarrow.m_6686_(entity.m_20252_(1).f_82479_, entity.m_20252_(1).f_82480_, entity.m_20252_(1).f_82481_, power * 2, 0);
		entityarrow.m_20225_(true);
		entityarrow.m_36781_(damage);
		entityarrow.m_36735_(knockback);
		world.m_7967_(entityarrow);
		return entityarrow;
	}
}
