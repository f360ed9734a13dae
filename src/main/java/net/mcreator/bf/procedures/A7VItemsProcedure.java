/*
 * Gives a player three fixed item stacks, one after another.
 */
package net.mcreator.bf.procedures;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class A7VItemsProcedure {
	public static void execute(Player player) {
		if (player == null)
			return;
		ItemStack[] items = new ItemStack[] {new ItemStack(Items.f_42385_), new ItemStack(Items.f_42384_),
				new ItemStack(Items.f_42387_)};
		for (ItemStack stack : items) {
			// Each call gets its own copy from m_41777_. If m_36356_ returns false, m_36176_
			// receives a fresh, untouched stack.
			if (!player.m_36356_(stack.m_41777_()))
				player.m_36176_(stack.m_41777_(), false);
		}
	}
}
