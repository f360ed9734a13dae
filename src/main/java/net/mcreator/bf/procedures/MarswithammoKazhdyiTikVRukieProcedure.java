package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.MarswithammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * This runs every tick. It keeps the player animation layer (client only) and the item's
 * "geckoAnim" tag in step with how MARSWITHAMMO is held. The entity's "lastGeckoAnim" value
 * remembers the last state written, so tags change only on a transition.
 */
public class MarswithammoKazhdyiTikVRukieProcedure {

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null) return;

		// An absent key reads as a string equal to none of "empty", "run" or "reload", so the
		// first tick always writes a state.
		String lastAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");

		boolean inMainHand =
			(entity instanceof LivingEntity livingEntity)
				? livingEntity.m_21205_().m_41720_() == BfModItems.MARSWITHAMMO.get()
				: false;

		boolean inOffHand =
			(entity instanceof LivingEntity livingEntity)
				? livingEntity.m_21206_().m_41720_() == BfModItems.MARSWITHAMMO.get()
				: false;

		// The off-hand-only case returns below, so past that point inHand equals inMainHand.
		boolean inHand = inMainHand || inOffHand;

		/* ===============================
		 * ПРОВЕРКА НА ЛЕВУЮ РУКУ
		 * =============================== */
		if (inOffHand && !inMainHand) {

			// Воспроизводим scopepistol для левой руки
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				// With the item only in the off hand, scopepistol starts only when the layer is
				// idle, so it never cuts into another animation. The return keeps the sprint and
				// ground logic from running.
				ModifierLayer<IAnimation> anim =
				 	(ModifierLayer<IAnimation>) PlayerAnimationAccess
					.getPlayerAssociatedData(player)
					.get(new ResourceLocation("bf", "player_animation"));
			 	if (anim != null && !anim.isActive()) {
					anim.setAnimation(
						new KeyframeAnimationPlayer(
							PlayerAnimationRegistry.getAnimation(
				 				new ResourceLocation("bf", "scopepistol")
					)
				 )
				);
				}
			}

			// Сбрасываем geckoAnim в empty, если он ещё не empty
			if (!"empty".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				// itemstack may be another item. Only a MarswithammoItem gets the tag, created if
				// missing.
				if (itemstack.m_41720_() instanceof MarswithammoItem)
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
			}
			return;
		}

		/* ===============================
		 * ЕСЛИ НЕТ В РУКАХ — ВЫХОДИМ
		 * =============================== */
		if (!inHand) return;

		/* ===============================
		 * ЧТЕНИЕ AnimationLayer
		 * =============================== */
		ModifierLayer<IAnimation> animationLayer = null;

		// On the server the layer stays null, so the reload block below never applies there and
		// the tag writes still happen.
		if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
			animationLayer =
				(ModifierLayer<IAnimation>) PlayerAnimationAccess
					.getPlayerAssociatedData(player)
					.get(new ResourceLocation("bf", "player_animation"));
		}

		/* ===============================
		 * ПРИОРИТЕТ 1: RELOAD
		 * =============================== */
		boolean isReloading = "reload".equals(lastAnim);
		// Both parts are needed. Once the animation ends, a leftover "reload" state no longer
		// blocks anything.
		boolean reloadStillPlaying =
			animationLayer != null &&
			animationLayer.isActive() &&
			isReloading;

		if (reloadStillPlaying) {
			// reload блокирует всё
			return;
		}

		/* ===============================
		 * ПРИОРИТЕТ 2: BEHAVIOR
		 * =============================== */

		// ===== БЕГ (только основная рука) =====
		if (entity.m_20142_()) {

			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				ModifierLayer<IAnimation> anim =
					(ModifierLayer<IAnimation>) PlayerAnimationAccess
						.getPlayerAssociatedData(player)
						.get(new ResourceLocation("bf", "player_animation"));

				// Sprinting restarts "run" if a different state was last or the layer is idle. It
				// overrides other animations but is not restarted every tick while it is already
				// running.
				if (anim != null && (!"run".equals(lastAnim) || !anim.isActive())) {
					anim.setAnimation(
						new KeyframeAnimationPlayer(
							PlayerAnimationRegistry.getAnimation(
								new ResourceLocation("bf", "run")
							)
						)
					);
				}
			}

			if (!"run".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
				if (itemstack.m_41720_() instanceof MarswithammoItem)
					itemstack.m_41784_().m_128359_("geckoAnim", "run");
			}

		}
		// ===== ПРИЦЕЛИВАНИЕ ОСНОВНОЙ РУКОЙ ======
		else if (entity.m_20096_() && inMainHand) {

			// Базовая анимация (firepistol)
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				// This branch needs the entity on the ground. Airborne without sprinting, nothing
				// changes.
				ModifierLayer<IAnimation> anim =
					(ModifierLayer<IAnimation>) PlayerAnimationAccess
						.getPlayerAssociatedData(player)
						.get(new ResourceLocation("bf", "player_animation"));
				// Unlike run, firepistol waits for the layer to go idle.
				if (anim != null && !anim.isActive()) {
					anim.setAnimation(
						new KeyframeAnimationPlayer(
							PlayerAnimationRegistry.getAnimation(
								new ResourceLocation("bf", "firepistol")
							)
						)
					);
				}
			}

			// Aiming and the off hand both map to the "empty" gecko state.
			if (!"empty".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				if (itemstack.m_41720_() instanceof MarswithammoItem)
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
			}
		}
	}
}
