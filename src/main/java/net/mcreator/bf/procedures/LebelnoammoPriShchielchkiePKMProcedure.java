/*
 * Handles a right-click with the empty Lebel item in the main hand. If the player also carries
 * that item and at least one LEBELPATRON, then one tick later up to eight cartridges and one empty
 * item are taken, a LEBELWITHAMMO is given, and the bf:reloadshotgun sound plays at the given
 * position. Otherwise the bf:kurok sound plays right away and nothing else changes.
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

public class LebelnoammoPriShchielchkiePKMProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// ── 1. Есть ли в руках LEBELNOAMMO? ───────────────────────────────────
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
				.m_41720_() == BfModItems.LEBELNOAMMO.get()
				&& entity instanceof Player _playerHasItem
				&& _playerHasItem.m_150109_()
						.m_36063_(new ItemStack(BfModItems.LEBELNOAMMO.get()))
				&& _playerHasItem.m_150109_()
						.m_36063_(new ItemStack(BfModItems.LEBELPATRON.get()))) {

			// ── 2. Ставим отложенное действие (1 тик) ───────────────────────
			BfMod.queueServerWork(1, () -> {
				/* 2-a. Удаляем 8 LEBELPATRON */
				if (entity instanceof Player _player) {
					// The entity is checked again inside the delayed work; up to 8 LEBELPATRON are
					// taken, matched by item type alone, from the inventory and the crafting-grid
					// slots.
					ItemStack _stktoremove = new ItemStack(BfModItems.LEBELPATRON.get());
					_player.m_150109_().m_36022_(
							p -> _stktoremove.m_41720_() == p.m_41720_(),
							8,
							_player.f_36095_.m_39730_());
				}
				/* 2-b. Удаляем ОДНУ LEBELNOAMMO */
				if (entity instanceof Player _player) {
					// Only one empty item goes, whichever matching slot is found.
					ItemStack _stktoremove = new ItemStack(BfModItems.LEBELNOAMMO.get());
					_player.m_150109_().m_36022_(
							p -> _stktoremove.m_41720_() == p.m_41720_(),
							1,
							_player.f_36095_.m_39730_());
				}
				/* 2-c. Выдаём ОДНУ LEBELWITHAMMO */
				if (entity instanceof Player _player) {
					// One loaded item is handed over; any overflow is dropped at the player
					// instead of being lost.
					ItemStack _setstack = new ItemStack(BfModItems.LEBELWITHAMMO.get());
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				/* 2-d. Звук */
				if (world instanceof Level _level1) {
					// The server-side call with a null player is heard by all nearby players; the
					// client-side call plays only locally.
					if (!_level1.m_5776_()) {
						_level1.m_5594_(null,
								BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(
										new ResourceLocation("bf:reloadshotgun")),
								SoundSource.NEUTRAL, 1, 1);
					} else {
						_level1.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(
										new ResourceLocation("bf:reloadshotgun")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			});
		} else {
			// ── 3. Звук "нельзя" ────────────────────────────────────────────
			if (world instanceof Level _level) {
				// This branch is reached at once when the main-hand item, the empty item or the
				// cartridge check fails.
				if (!_level.m_5776_()) {
					_level.m_5594_(null,
							BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(
									new ResourceLocation("bf:kurok")),
							SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z,
							ForgeRegistries.SOUND_EVENTS.getValue(
									new ResourceLocation("bf:kurok")),
							SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}
}
