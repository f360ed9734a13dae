// Stand-in for Minecraft 1.20.1: a numbered set of item stacks. Not the real library.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
	int m_6643_();

	ItemStack m_8020_(int slot);

	ItemStack m_7407_(int slot, int count);
}
