/*
 * Handles a use of the C_93WITHAMMO item. With that item in the main hand and a C_93MAGAZINE
 * somewhere in a player's inventory, it queues an exchange one tick later through
 * BfMod.queueServerWork; otherwise it only plays "bf:kurok" at the given position. The queued work
 * takes one magazine and one C_93WITHAMMO out of the inventory, gives one C_93NOAMMO and plays
 * "bf:extendetperezariadka".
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

public class C93withammoPriShchielchkiePKMProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The conditions are tested only here, so the queued lambda acts on whatever the inventory
		// holds one tick later.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == BfModItems.C_93WITHAMMO.get() && entity instanceof Player _playerHasItem
				&& _playerHasItem.m_150109_().m_36063_(new ItemStack(BfModItems.C_93MAGAZINE.get()))) {
			BfMod.queueServerWork(1, () -> {
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(BfModItems.C_93MAGAZINE.get());
					// Removes at most one item, matched only by item identity; the stack's tag and
					// count are not compared.
					_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(BfModItems.C_93WITHAMMO.get());
					_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(BfModItems.C_93NOAMMO.get());
					_setstack.m_41764_(1);
					// Removing first can free a slot, which matters because giveItemToPlayer drops
					// the stack into the world when the inventory cannot take it.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				if (world instanceof Level _level) {
					// _level.m_5776_() chooses the sound call, so each side plays the same sound
					// at the same position with its own method.
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:extendetperezariadka")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:extendetperezariadka")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			});
		} else {
			// Without the held item or a magazine, the inventory is left unchanged and only this
			// sound plays.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:kurok")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:kurok")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}
}
