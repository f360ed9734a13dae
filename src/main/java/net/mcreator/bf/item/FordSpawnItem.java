/*
 * Defines the Ford tank's item: tooltip-style text lines plus a use action that runs
 * FordSpawnPriShchielchkiePKMProcedure with the player and the values read from them. The text and
 * the use action share no state.
 */
package net.mcreator.bf.item;

import java.util.List;

import net.mcreator.bf.procedures.FordSpawnPriShchielchkiePKMProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class FordSpawnItem extends Item {
	public FordSpawnItem() {
		// 64 and Rarity.COMMON go to the properties builder, whose result is passed to Item.
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// The base class adds its lines before these seven, since each add appends to the end of
		// the list.
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237113_("§lType: §rLight Assault Tank"));
		list.add(Component.m_237113_("§lMax Speed: §r~31 km/h"));
		// The decimal comma in "9,5mm" is part of the literal and is shown exactly as written.
		list.add(Component.m_237113_("§lArmor: §r9,5mm"));
		list.add(Component.m_237113_("(protects against regular bullets, does not protect against heavy machine guns and anything more powerful than that)"));
		list.add(Component.m_237113_("§lArmament: §r1x 0.30 Marlin Machine Gun"));
		// "Spyglass" is only text here; this class contains no code for that ability.
		list.add(Component.m_237113_("§lUnique Ability: §rSpyglass"));
		list.add(Component.m_237113_("The Ford 3-Ton M1918 was designed as a light combat vehicle and machine gun carrier to support infantry on the battlefield. It was a compact prototype tank with one heavy machine gun, designed to provide fire support and mobility in a destroyed front-line landscape."));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The return value is fixed by the superclass call before the procedure runs.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// Forwards the world, three values from the player's m_20185_, m_20186_ and m_20189_, and
		// the player to the procedure.
		FordSpawnPriShchielchkiePKMProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		return ar;
	}
}
