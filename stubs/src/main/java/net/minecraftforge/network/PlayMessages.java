// Stand-in for Forge 47: Forge's play messages; SpawnEntity is what a custom client factory gets. Not the real library.
package net.minecraftforge.network;

import net.minecraft.world.entity.Entity;

public class PlayMessages {
	public static class SpawnEntity {
		public SpawnEntity(Entity entity) {
		}
	}
}
