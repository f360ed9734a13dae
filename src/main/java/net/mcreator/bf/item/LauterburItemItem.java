/*
 * Defines the Lauterbur tank's item. It supplies seven lines of stats and history, and a use
 * action that calls LauterburItemSpawnProcedure at the player's position. The base Item's result
 * is returned unchanged.
 */
package net.mcreator.bf.item;

import java.util.List;

import net.mcreator.bf.procedures.LauterburItemSpawnProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class LauterburItemItem extends Item {
	public LauterburItemItem() {
		// The properties builder is given 64 and Rarity.COMMON before construction.
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// Superclass lines are added first; the lines below are appended in the order written.
		super.m_7373_(itemstack, world, list, flag);
		// The bold label ends at §r, so "Heavy Breakthrough Tank" shows in normal weight.
		list.add(Component.m_237113_("§lType: §rHeavy Breakthrough Tank"));
		list.add(Component.m_237113_("§lMax Speed: §r~8 km/h"));
		list.add(Component.m_237113_("§lArmor: §r11mm"));
		list.add(Component.m_237113_("(protects against regular bullets, does not protect against heavy machine guns and anything more powerful than that)"));
		list.add(Component.m_237113_("§lArmament: §r3x Kjellman Machine Gun"));
		// Breaking through wooden buildings is described here only; no such logic is in this
		// class.
		list.add(Component.m_237113_("§lUnique Ability: §rCan break through wooden buildings"));
		list.add(Component.m_237113_("Lauterbur's Tractor was conceived as an armored vehicle for breaking through positional defenses and operating on rough terrain. Its main task was to overcome trenches and destroyed sections of the front, as well as suppress enemy firing points using machine guns, ensuring the infantry advances forward. Thanks to its unusual cylindrical design and “studded” wheels, the car was supposed to move confidently through mud and off-road."));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The superclass result is captured before the procedure runs and returned afterwards.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// The procedure receives the world, the values from m_20185_, m_20186_ and m_20189_ on the
		// player, and the player.
		LauterburItemSpawnProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		return ar;
	}
}
