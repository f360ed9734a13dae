/*
 * Supplies an item that lists a troop-transport tank's stats in its tooltip and, on use, forwards
 * the level, the user's coordinates and the user to PedrailSpawnProcedure. Nothing is stored on
 * the item; the position is sampled at the moment of use.
 */
package net.mcreator.bf.item;

import java.util.List;

import net.mcreator.bf.procedures.PedrailSpawnProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class PedrailTankEntityItemItem extends Item {
	public PedrailTankEntityItemItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// Calling the parent first keeps its lines ahead of the seven added below, which appear in
		// this fixed order for every flag value because the flag is never inspected.
		super.m_7373_(itemstack, world, list, flag);
 list.add(Component.m_237113_("§lType: §rMedium Transporter Tank")); 
list.add(Component.m_237113_("§lMax Speed: §r~12 km/h")); 
list.add(Component.m_237113_("§lArmor: §r12mm")); 
list.add(Component.m_237113_("(protects against regular bullets and heavy machine guns, does not protect against anything more powerful than that)")); 
list.add(Component.m_237113_("§lArmament: §r1x Vickers Machine Gun")); 
list.add(Component.m_237113_("§lUnique Ability: §rAT Mine")); 
list.add(Component.m_237113_("Jackson's Pedrail was designed as an armored troop transport and assault vehicle, capable of carrying infantry through trenches and broken terrain directly to the front line. Its main task was to break through defenses, overcome barbed wire obstacles and land assault groups under the protection of armor, as well as support the attack with the help of a mounted machine gun.")); 
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// This result comes from the parent alone and is the one returned, whatever the procedure
		// does.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();

		// The call runs without checking which side the level belongs to; x, y and z are the
		// player's position when the item was used.
		PedrailSpawnProcedure.execute(world, x, y, z, entity);
		return ar;
	}
}
