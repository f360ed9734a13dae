/*
 * Arrow-based projectile that carries no item stack: both item methods return ItemStack.f_41583_.
 * On a hit where m_5776_ is false, it calls m_20254_(5) on any hit entity and then m_146870_ on
 * itself. shoot builds one from a shooter, aims it and adds it to the world.
 */
package net.mcreator.bf.entity;

import net.mcreator.bf.init.BfModEntities;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.PlayMessages;

public class FireParticleEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * The spawn packet is not read; the type always comes from BfModEntities.FIRE_PARTICLE.
	 */
	public FireParticleEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(BfModEntities.FIRE_PARTICLE.get(), world);
	}

	public FireParticleEntity(EntityType<? extends FireParticleEntity> type, Level world) {
		super(type, world);
	}

	public FireParticleEntity(EntityType<? extends FireParticleEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public ItemStack m_7846_() {
		return ItemStack.f_41583_;
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
		if (!this.m_9236_().m_5776_()) {
			// Block hits skip the entity step but still reach m_146870_ below.
			if (result instanceof EntityHitResult entityHit)
				entityHit.m_82443_().m_20254_(5);
			this.m_146870_();
		}
	}

	/**
	 * source is unused; power is doubled before m_6686_, e.g. 1.5 becomes 3.0, and the shooter's
	 * m_20252_(1) is evaluated once per component.
	 */
	public static FireParticleEntity shoot(Level world, LivingEntity entity, RandomSource source, float power, double damage, int knockback) {
		FireParticleEntity entityarrow = new FireParticleEntity(BfModEntities.FIRE_PARTICLE.get(), entity, world);
		entityarrow.m_6686_(entity.m_20252_(1).f_82479_, entity.m_20252_(1).f_82480_, entity.m_20252_(1).f_82481_, power * 2, 0);
		entityarrow.m_20225_(true);
		entityarrow.m_36781_(damage);
		entityarrow.m_36735_(knockback);
		world.m_7967_(entityarrow);
		return entityarrow;
	}
}
