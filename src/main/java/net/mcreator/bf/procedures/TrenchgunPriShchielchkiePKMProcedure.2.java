/*
 * Turns a TRENCHGUN plus one GUAGESHELL into a TRENCHGUN_2. This happens only when the entity
 * holds TRENCHGUN in its main hand and is a player whose inventory holds both items; otherwise it
 * plays "bf:kurok" at x, y, z. The swap is queued with BfMod.queueServerWork to run one tick
 * later. The queued task removes one of each input, gives the new item, then plays "bf:sh".
 */
package net.mcreator.bf.procedures;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.init.BfModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class TrenchgunPriShchielchkiePKMProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// All three conditions must hold. A non-player holding the gun, or a player with no
		// GUAGESHELL anywhere in the inventory, gets the kurok sound instead.
		if ((entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).getItem() == BfModItems.TRENCHGUN.get()
				&& entity instanceof Player _playerHasItem && _playerHasItem.getInventory().contains(new ItemStack((BfModItems.TRENCHGUN.get())))
				&& _playerHasItem.getInventory().contains(new ItemStack((BfModItems.GUAGESHELL.get())))) {
			// The inventory is not rechecked inside the delayed task, so each step acts on
			// whatever the inventory holds a tick later.
			BfMod.queueServerWork(1, () -> {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(BfModItems.GUAGESHELL.get());
					// With a limit of 1, at most one item is removed, matched by item type alone,
					// so tags on the shell stack do not matter. The craft slots passed in are
					// searched as well.
					_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(BfModItems.TRENCHGUN.get());
					// Removes the first TRENCHGUN found, which is not necessarily the one in the
					// main hand when the player carries several.
					_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(BfModItems.TRENCHGUN_2.get());
					_setstack.setCount(1);
					// giveItemToPlayer drops the stack into the world if the inventory has no
					// room.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				if (world instanceof Level _level) {
					// The client branch plays the sound for the local player only, while the
					// server branch with a null player sends it to nearby players.
					if (_level.isClientSide()) {
						_level.playLocalSound(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:sh")), SoundSource.NEUTRAL,
								1, 1, false);
					} else {
						_level.playSound(null, BlockPos.containing(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:sh")), SoundSource.NEUTRAL,
								1, 1);
					}
				}
			});
		} else if (world instanceof Level _level)
			if (_level.isClientSide()) {
				_level.playLocalSound(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:kurok")), SoundSource.NEUTRAL,
						1, 1, false);
			} else {
				_level.playSound(null, BlockPos.containing(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:kurok")), SoundSource.NEUTRAL,
						1, 1);
			}
	}
}
