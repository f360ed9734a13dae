/*
 * Plain item, no overrides, built with m_41487_(1) as its sole property.
 */
package net.mcreator.bf.item;

import net.minecraft.world.item.Item;

public class RibeyrollesnoammoItem extends Item {

	public RibeyrollesnoammoItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
