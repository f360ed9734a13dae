/*
 * Applies a bayonet hit. It sets the stack's geckoAnim to bayonet when the stack is an
 * ArisakawithammoItem and calls m_6469_ on the entity with 40 and a damage type from the world's
 * registry. The two branches differ only in the durability step. When the entity's main hand holds
 * ARISAKAWITHAMMO, the passed stack also takes 1 point of damage.
 */
package net.mcreator.bf.procedures;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.ArisakawithammoItem;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ArisakawithammoPriUdariePoSushchnostiPriedmietomProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == BfModItems.ARISAKAWITHAMMO.get()) {
			if (itemstack.m_41720_() instanceof ArisakawithammoItem) {
				itemstack.m_41784_().m_128359_("geckoAnim", "bayonet");
			}
			// The damage-type holder is looked up through m_9598_ on every call, and 40 is the
			// amount passed to m_6469_.
			entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 40);
			{
				ItemStack _ist = itemstack;
				// When m_220157_ returns true for 1 point, the stack shrinks by one and its damage
				// value is reset to 0.
				if (_ist.m_220157_(1, RandomSource.m_216327_(), null)) {
					_ist.m_41774_(1);
					_ist.m_41721_(0);
				}
			}
		} else {
			// The tag and the 40 damage match the first branch, but the stack's durability is left
			// unchanged.
			if (itemstack.m_41720_() instanceof ArisakawithammoItem) {
				itemstack.m_41784_().m_128359_("geckoAnim", "bayonet");
			}
			entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 40);
		}
	}
}
