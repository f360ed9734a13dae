package net.mcreator.bf.entity;

import net.mcreator.bf.init.BfModEntities;
import net.mcreator.bf.init.BfModItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.PlayMessages;

public class LauncherammoEntity extends AbstractArrow implements ItemSupplier {
	public LauncherammoEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(BfModEntities.LAUNCHERAMMO.get(), world);
	}

	public LauncherammoEntity(EntityType<? extends LauncherammoEntity> type, Level world) {
		super(type, world);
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
		this.m_146870_();
	}
}
