/*
 * Returns true only when a living entity holds EINFIELDAMMO in its offhand; a null or non-living
 * entity yields false.
 */
package net.mcreator.bf.procedures;

import net.mcreator.bf.init.BfModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EinfieldSCopeRenderProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == BfModItems.EINFIELDAMMO.get())) {
			return true;
		}
		return false;
	}
}
