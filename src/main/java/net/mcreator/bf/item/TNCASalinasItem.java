/*
 * Provides an item with an assault tank's stats in its tooltip; using it passes the level, the
 * player's position and the player to TNCASalinasPriShchielchkiePKMProcedure. No state is kept
 * between uses.
 */
package net.mcreator.bf.item;

import java.util.List;

import net.mcreator.bf.procedures.TNCASalinasPriShchielchkiePKMProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class TNCASalinasItem extends Item {
	public TNCASalinasItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// Parent lines first, then seven fixed lines in this order; the world and flag parameters
		// do not change them.
		super.m_7373_(itemstack, world, list, flag);
 list.add(Component.m_237113_("§lType: §rMedium Assault Tank")); 
list.add(Component.m_237113_("§lMax Speed: §r~18 km/h")); 
list.add(Component.m_237113_("§lArmor: §r9mm")); 
list.add(Component.m_237113_("(protects against regular bullets, does not protect against heavy machine guns and anything more powerful than that)")); 
list.add(Component.m_237113_("§lArmament: §r1x Hotchkiss 37mm Revolving Cannon, 2x Vickers Machine Guns")); 
list.add(Component.m_237113_("§lUnique Ability: §rSmoke Grenades")); 
list.add(Component.m_237113_("TNCA Salinas was designed to storm fortifications and break through enemy defenses. Its primary mission was to suppress gun emplacements and support infantry, providing mobility and firepower on the battlefield. ")); }


	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// Only the parent decides this result; it is returned after the procedure without change.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// No side check precedes the call, so the procedure runs on whichever level this use
		// reaches, with the player's position at that moment.
		TNCASalinasPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		return ar;
	}
}
