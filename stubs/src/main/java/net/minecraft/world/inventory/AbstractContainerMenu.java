// Stand-in for Minecraft 1.20.1: an open container screen (nothing to sync here). Not the real library.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
	/**
	 * Empty in this stub; Minecraft sends changed slots to listeners.
	 */
	public void m_38946_() {
	}
}
