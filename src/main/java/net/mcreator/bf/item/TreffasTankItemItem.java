/*
 * Supplies an item whose tooltip profiles a breakthrough tank and whose use hands the level, the
 * player's position and the player to TreffasTankItemPriShchielchkiePKMProcedure. The item keeps
 * no state; each use samples the player's current coordinates.
 */
package net.mcreator.bf.item;

import java.util.List;

import net.mcreator.bf.procedures.TreffasTankItemPriShchielchkiePKMProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class TreffasTankItemItem extends Item {
	public TreffasTankItemItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// The parent's lines come first; the seven added lines follow in fixed order and ignore
		// the world and flag.
		super.m_7373_(itemstack, world, list, flag);
 list.add(Component.m_237113_("§lType: §rMedium Breakthrough Tank")); 
list.add(Component.m_237113_("§lMax Speed: §r~16 km/h")); 
list.add(Component.m_237113_("§lArmor: §r10mm")); 
list.add(Component.m_237113_("(protects against regular bullets, does not protect against heavy machine guns and anything more powerful than that)")); 
list.add(Component.m_237113_("§lArmament: §r1x Becker 20mm Type M2 Automatic Cannon, 2x MG 08 Machine Guns")); 
// The 25-second delay and the all-player chat message are tooltip text only; this class does not
// schedule or send anything, so that behavior lives in the procedure.
list.add(Component.m_237113_("§lUnique Ability: §rA pigeon that sends the player's coordinates when the function is activated. Note: the coordinates arrive in 25 seconds to ALL players in the chat.")); 
list.add(Component.m_237113_("The Treffas-Wagen was developed as one of the first German tank prototypes, designed to overcome rough terrain and support infantry on the battlefield. Its main task was to break through enemy defenses, cross trenches and suppress fire points, using large wheels to overcome obstacles and drive off-road.")); }


	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The parent's result is kept and returned, unaffected by the procedure.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// The call has no side check; the procedure gets the same x, y and z whichever side runs
		// it.
		TreffasTankItemPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		return ar;
	}
}
