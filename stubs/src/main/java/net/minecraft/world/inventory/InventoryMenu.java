// Stand-in for Minecraft 1.20.1: the player inventory screen with its 2x2 crafting grid. Not the real library.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public class InventoryMenu extends AbstractContainerMenu {
	private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 2, 2);
	private final Player owner;

	public InventoryMenu(Player owner) {
		this.owner = owner;
	}

	public CraftingContainer m_39730_() {
		return craftSlots;
	}
}
