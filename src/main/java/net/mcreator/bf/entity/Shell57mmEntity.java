/*
 * Projectile whose m_7846_ item is a TANK_SHELLS stack. On any hit result where m_5776_ is false,
 * it calls m_254849_ at the hit point with itself as the first argument, then m_146870_. shoot
 * launches it the same way as the other projectiles.
 */
package net.mcreator.bf.entity;

import net.mcreator.bf.init.BfModEntities;
import net.mcreator.bf.init.BfModItems;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;

public class Shell57mmEntity extends AbstractArrow implements ItemSupplier {
	public Shell57mmEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(BfModEntities.SHELL_57MM.get(), world);
	}

	public Shell57mmEntity(EntityType<? extends Shell57mmEntity> type, Level world) {
		super(type, world);
	}

	public Shell57mmEntity(EntityType<? extends Shell57mmEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public ItemStack m_7846_() {
		return new ItemStack(BfModItems.TANK_SHELLS.get());
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
		if (!this.m_9236_().m_5776_()) {
			// pos comes from the HitResult via m_82450_, not from this entity's own coordinates.
			Vec3 pos = result.m_82450_();
			// Unlike the mine block, which passes null, this passes itself as the first argument;
			// 4f and ExplosionInteraction.NONE match the mine's values.
			this.m_9236_().m_254849_(this, pos.f_82479_, pos.f_82480_, pos.f_82481_, 4f, Level.ExplosionInteraction.NONE);
			this.m_146870_();
		}
	}

	/**
	 * source is unused; power is doubled for m_6686_, e.g. 2.5 becomes 5.0. Then damage and
	 * knockback go to m_36781_ and m_36735_ before m_7967_ adds the shell to the world.
	 */
	public static Shell57mmEntity shoot(Level world, LivingEntity entity, RandomSource source, float power, double damage, int knockback) {
		Shell57mmEntity entityarrow = new Shell57mmEntity(BfModEntities.SHELL_57MM.get(), entity, world);
		entityarrow.m_6686_(entity.m_20252_(1).f_82479_, entity.m_20252_(1).f_82480_, entity.m_20252_(1).f_82481_, power * 2, 0);
		entityarrow.m_20225_(true);
		entityarrow.m_36781_(damage);
		entityarrow.m_36735_(knockback);
		world.m_7967_(entityarrow);
		return entityarrow;
	}
}
