/*
 * Item with no behavior of its own; its only setting is m_41487_(1).
 */
package net.mcreator.bf.item;

import net.minecraft.world.item.Item;

public class MinienoammoItem extends Item {

	public MinienoammoItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
