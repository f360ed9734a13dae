package net.mcreator.bf.procedures;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.VetterliwithammoItem;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class VetterliwithammoPriUdariePoSushchnostiPriedmietomProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).getItem() == BfModItems.VETTERLIWITHAMMO.get()) {
			if ((itemstack).getItem() instanceof VetterliwithammoItem)
				itemstack.getOrCreateTag().putString("geckoAnim", "bayonet");
			entity.hurt(new DamageSource(world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.GENERIC)), 40);
		} else {
			if ((itemstack).getItem() instanceof VetterliwithammoItem)
				itemstack.getOrCreateTag().putString("geckoAnim", "bayonet");
			entity.hurt(new DamageSource(world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.GENERIC)), 40);
		}
	}
}
