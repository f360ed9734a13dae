/*
 * Sets the "geckoAnim" tag of a VetterliwithammoItem stack to "bayonet", then passes the amount 40
 * and a DamageSource built from DamageTypes.f_268433_ to the entity's m_6469_. Both branches of
 * the m_21205_ test run the same two steps, so the outcome does not depend on the held item.
 */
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
		if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() == BfModItems.VETTERLIWITHAMMO.get()) {
			// The tag is set before m_6469_ runs, and only when the stack's item is a
			// VetterliwithammoItem. Other stacks skip the tag but still reach the m_6469_ call.
			if ((itemstack).m_41720_() instanceof VetterliwithammoItem)
				itemstack.m_41784_().m_128359_("geckoAnim", "bayonet");
			entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 40);
		} else {
			if ((itemstack).m_41720_() instanceof VetterliwithammoItem)
				itemstack.m_41784_().m_128359_("geckoAnim", "bayonet");
			entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 40);
		}
	}
}
