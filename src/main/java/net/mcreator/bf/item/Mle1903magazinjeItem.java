/*
 * Plain item with no behavior, built with m_41487_(64) and Rarity.COMMON.
 */
package net.mcreator.bf.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class Mle1903magazinjeItem extends Item {
	public Mle1903magazinjeItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
