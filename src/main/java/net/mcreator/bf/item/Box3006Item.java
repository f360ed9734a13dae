/*
 * Plain item with no behavior of its own, built with m_41487_(64) and Rarity.COMMON.
 */
package net.mcreator.bf.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class Box3006Item extends Item {
	public Box3006Item() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
