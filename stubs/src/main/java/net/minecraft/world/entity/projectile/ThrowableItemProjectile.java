// Stand-in for Minecraft 1.20.1: a thrown projectile shown as an item. Not the real library.
package net.minecraft.world.entity.projectile;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
	private static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK = SynchedEntityData.m_135353_(ThrowableItemProjectile.class, EntityDataSerializers.f_135033_);

	public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
		super(type, level);
	}

	public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level) {
		super(type, x, y, z, level);
	}

	public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
		super(type, shooter, level);
	}

	@Override
	protected void m_8097_() {
		m_20088_().m_135372_(DATA_ITEM_STACK, ItemStack.f_41583_);
	}

	public void m_37446_(ItemStack stack) {
		if (!stack.m_150930_(m_7881_()) || stack.m_41782_())
			m_20088_().m_135381_(DATA_ITEM_STACK, stack.m_255036_(1));
	}

	protected abstract Item m_7881_();

	protected ItemStack m_37454_() {
		return m_20088_().m_135370_(DATA_ITEM_STACK);
	}

	@Override
	public ItemStack m_7846_() {
		ItemStack raw = m_37454_();
		return raw.m_41619_() ? new ItemStack(m_7881_()) : raw;
	}
}
