/*
 * Defines the Burstyn tank's item: seven stat and description lines appended as text, and a use
 * action that delegates to BurstynMotergeschutzPriShchielchkiePKMProcedure. The result the use
 * action returns comes from the base Item, not from the procedure.
 */
package net.mcreator.bf.item;

import java.util.List;

import net.mcreator.bf.procedures.BurstynMotergeschutzPriShchielchkiePKMProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BurstynMotergeschutzItem extends Item {
	public BurstynMotergeschutzItem() {
		// The properties chain passes 64 and Rarity.COMMON; the same values appear in each tank
		// item shown here.
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// Calling super first keeps any base-class lines above the seven lines this method
		// appends.
		super.m_7373_(itemstack, world, list, flag);
		// Each label is bold through §l and switched back by §r, so the value after the colon
		// shows in normal weight.
		list.add(Component.m_237113_("§lType: §rLight Suppressive Tank"));
		list.add(Component.m_237113_("§lMax Speed: §r~21 km/h"));
		list.add(Component.m_237113_("§lArmor: §r8mm"));
		list.add(Component.m_237113_("(protects against regular bullets, does not protect against heavy machine guns and anything more powerful than that)"));
		list.add(Component.m_237113_("§lArmament: §r1x Škoda 3.7 cm Infanteriegeschütz M. 15"));
		// The ability named here is display text only; nothing in this class implements it.
		list.add(Component.m_237113_("§lUnique Ability: §rRotating Turret "));
		list.add(Component.m_237113_("The Burstyn Motorgeschütz was conceived as a mobile assault infantry support vehicle: its main task is to overcome borders and tracked penetration of enemy defenses. Its goal is to control machine gun points and artillery, to ensure that troops move forward without remaining on the rollers of a stationary platform."));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The superclass result is captured first and returned unchanged after the procedure call.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// The player supplies both the three position arguments, via m_20185_, m_20186_ and
		// m_20189_, and the final entity argument.
		BurstynMotergeschutzPriShchielchkiePKMProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		return ar;
	}
}
