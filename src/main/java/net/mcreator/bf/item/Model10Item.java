/*
 * Plain item that adds nothing beyond m_41487_(1) on its properties.
 */
package net.mcreator.bf.item;

import net.minecraft.world.item.Item;

public class Model10Item extends Item {

	public Model10Item() {
		super(new Item.Properties().m_41487_(1));
	}
}
