// Stand-in for Minecraft 1.20.1: the vanilla items the mod names. Not the real library.
package net.minecraft.world.item;

public class Items {
	public static final Item f_41852_ = new Item(new Item.Properties());
	public static final Item f_42384_ = new Item(new Item.Properties().m_41503_(250));
	public static final Item f_42385_ = new Item(new Item.Properties().m_41503_(250));
	public static final Item f_42387_ = new Item(new Item.Properties().m_41503_(250));
	public static final Item f_42408_ = new Item(new Item.Properties().m_41503_(80));
	public static final Item f_42694_ = new Item(new Item.Properties().m_41487_(1));
	public static final Item f_151059_ = new Item(new Item.Properties().m_41487_(1));
}
