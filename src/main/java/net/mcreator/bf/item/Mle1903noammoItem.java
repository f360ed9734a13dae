/*
 * Item with no behavior of its own, configured only by m_41487_(1).
 */
package net.mcreator.bf.item;

import net.minecraft.world.item.Item;

public class Mle1903noammoItem extends Item {

	public Mle1903noammoItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
