/*
 * Projectile whose m_7846_ item is a LAUNCHERABULET stack and whose m_7941_ is ItemStack.f_41583_.
 * Only its BlockHitResult handler is overridden: after super it calls m_146870_, with no m_5776_
 * check, so that step runs wherever the handler is invoked. Entity hits keep AbstractArrow's own
 * handling.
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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.PlayMessages;

public class LauncherammoEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * The spawn packet is ignored; LAUNCHERAMMO supplies the type.
	 */
	public LauncherammoEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(BfModEntities.LAUNCHERAMMO.get(), world);
	}

	public LauncherammoEntity(EntityType<? extends LauncherammoEntity> type, Level world) {
		super(type, world);
	}

	public LauncherammoEntity(EntityType<? extends LauncherammoEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public ItemStack m_7846_() {
		return new ItemStack(BfModItems.LAUNCHERABULET.get());
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	protected void m_8060_(BlockHitResult blockHitResult) {
		super.m_8060_(blockHitResult);
		// Calling m_146870_ after super lets the base block-hit handling finish first.
		this.m_146870_();
	}

	/**
	 * Same launch steps as the other shoot methods: source is unused and power is doubled, e.g. 2
	 * becomes 4.
	 */
	public static LauncherammoEntity shoot(Level world, LivingEntity entity, RandomSource source, float power, double damage, int knockback) {
		LauncherammoEntity entityarrow = new LauncherammoEntity(BfModEntities.LAUNCHERAMMO.get(), entity, world);
		entityarrow.m_6686_(entity.m_20252_(1).f_82479_, entity.m_20252_(1).f_82480_, entity.m_20252_(1).f_82481_, power * 2, 0);
		entityarrow.m_20225_(true);
		entityarrow.m_36781_(damage);
		entityarrow.m_36735_(knockback);
		world.m_7967_(entityarrow);
		return entityarrow;
	}
}
