/*
 * Item with no behavior of its own; its only setting is m_41487_(1).
 */
package net.mcreator.bf.item;

import net.minecraft.world.item.Item;

public class Smg08noammoItem extends Item {

	public Smg08noammoItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
