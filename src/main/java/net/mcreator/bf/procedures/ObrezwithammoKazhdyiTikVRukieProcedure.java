/*
 * Chooses a player animation and a stored animation name for OBREZWITHAMMO from how it is held and
 * whether the entity sprints or stands on the ground. The name lives in the entity's persistent
 * data under lastGeckoAnim and is copied to the stack's geckoAnim tag, and both are rewritten only
 * when the name changes. Animations are set only on the client, through the bf:player_animation
 * ModifierLayer. Server calls only update the names. The cases are checked in order: off hand
 * only, then an active reload, then sprinting, then standing.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.ObrezwithammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ObrezwithammoKazhdyiTikVRukieProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;

		// Read once per call and compared against fixed names below, so the persistent tags are
		// written only on a change of state.
		String lastAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");

		boolean inMainHand = (entity instanceof LivingEntity _e ? _e.m_21205_() : ItemStack.f_41583_)
				.m_41720_() == BfModItems.OBREZWITHAMMO.get();

		boolean inOffHand = (entity instanceof LivingEntity _e ? _e.m_21206_() : ItemStack.f_41583_)
				.m_41720_() == BfModItems.OBREZWITHAMMO.get();

		boolean inHand = inMainHand || inOffHand;

		/* =========================
		 * ОФФХЭНД = ПРИЦЕЛ
		 * ========================= */
		if (inOffHand && !inMainHand) {

			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				var data = PlayerAnimationAccess.getPlayerAssociatedData(player);
				var layer = (ModifierLayer<IAnimation>) data.get(new ResourceLocation("bf", "player_animation"));

				if (layer != null && !layer.isActive()) {
					var anim = PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopepistol"));
					layer.setAnimation(new KeyframeAnimationPlayer(anim));
				}
			}

			if (!"empty".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				if (itemstack.m_41720_() instanceof ObrezwithammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
				}
			}
			return;
		}

		// Held in neither hand: nothing is changed.
		if (!inHand)
			return;

		/* =========================
		 * ПРОВЕРКА ПЕРЕЗАРЯДКИ
		 * ========================= */
		ModifierLayer<IAnimation> layer = null;

		// On the server layer stays null, so isReloading is always false there and this early
		// return never happens.
		if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
			layer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
					.get(new ResourceLocation("bf", "player_animation"));
		}

		boolean reloadAnim = "reload".equals(lastAnim);
		// A reload blocks every change only while the stored name is reload and the layer is still
		// playing. Once the layer goes idle, the same tick falls through to the sprint or standing
		// case.
		boolean isReloading = layer != null && layer.isActive() && reloadAnim;

		if (isReloading) {
			return; // НЕ ПЕРЕКЛЮЧАЕМ НИЧЕГО
		}

		/* =========================
		 * БЕГ
		 * ========================= */
		if (entity.m_20142_()) {

			// Unlike scopepistol and firepistol, run is restarted whenever the stored name is not
			// yet run, so it replaces whatever the layer is playing.
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				var layer2 = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
						.get(new ResourceLocation("bf", "player_animation"));

				if (layer2 != null && (!layer2.isActive() || !"run".equals(lastAnim))) {
					var anim = PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"));
					layer2.setAnimation(new KeyframeAnimationPlayer(anim));
				}
			}

			if (!"run".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
				if (itemstack.m_41720_() instanceof ObrezwithammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "run");
				}
			}

		} else {

			/* =========================
			 * ПОКОЙ
			 * ========================= */
			if (entity.m_20096_() && inMainHand) {

				// Not sprinting: only on the ground with the weapon in the main hand does anything
				// change. In the air the stored name keeps its last value, for example run.
				if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
					var layer2 = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
							.get(new ResourceLocation("bf", "player_animation"));

					// firepistol waits for an idle layer, so a run animation already playing
					// finishes first.
					if (layer2 != null && !layer2.isActive()) {
						var anim = PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firepistol"));
						layer2.setAnimation(new KeyframeAnimationPlayer(anim));
					}
				}

				// Standing stores the name empty, not firepistol, so standing and off-hand aiming
				// look alike in the stored tags.
				if (!"empty".equals(lastAnim)) {
					entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
					if (itemstack.m_41720_() instanceof ObrezwithammoItem) {
						itemstack.m_41784_().m_128359_("geckoAnim", "empty");
					}
				}
			}
		}
	}
}
