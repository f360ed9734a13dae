/*
 * Keeps the animation state for BfModItems.HOWDAHAMMO in step on each call, in the same pattern as
 * the other two state machines but with different keyframes. It plays scopepistol when only the
 * off hand holds the item, run under m_20142_, and firepistol under m_20096_. The chosen state is
 * stored under lastGeckoAnim in the entity's persistent data, which the other procedures here also
 * use. It is copied to geckoAnim in the stack's tag when the stack is a HowdahammoItem. A "reload"
 * value under the same key suspends updates while the layer is still active.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.HowdahammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class HowdahammoKazhdyiTikVRukieProcedure {

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null) return;

		// Snapshot of the stored state; the comparisons below use it even after the key is
		// overwritten.
		String lastAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");

		boolean inMainHand = (entity instanceof LivingEntity livingEntity ? livingEntity.m_21205_() : ItemStack.f_41583_)
				.m_41720_() == BfModItems.HOWDAHAMMO.get();
		boolean inOffHand = (entity instanceof LivingEntity livingEntity2 ? livingEntity2.m_21206_() : ItemStack.f_41583_)
				.m_41720_() == BfModItems.HOWDAHAMMO.get();
		// Off-hand-only holding returns first, so passing the inHand check later means the main
		// hand holds the item.
		boolean inHand = inMainHand || inOffHand;

		// === АНИМАЦИЯ В ЛЕВОЙ РУКЕ → SCOPEPISTOL ===
		if (inOffHand && !inMainHand) {
			// Only this client-player path touches the layer; the state writes happen whether or
			// not this condition holds.
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				@SuppressWarnings({"rawtypes", "unchecked"})
				ModifierLayer<IAnimation> modAnim = (ModifierLayer) PlayerAnimationAccess.getPlayerAssociatedData(player)
						.get(new ResourceLocation("bf", "player_animation"));
				// scopepistol starts only when nothing is playing, so it is not restarted on every
				// call.
				if (modAnim != null && !modAnim.isActive()) {
					modAnim.setAnimation(new KeyframeAnimationPlayer(
							PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopepistol"))));
				}
			}
			// Comparing before writing leaves the tags unchanged on calls where "empty" is already
			// stored.
			if (!"empty".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				if (itemstack.m_41720_() instanceof HowdahammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
				}
			}
			return;
		}

		// === ESLI v main — osnovnaya logika ===
		if (!inHand) return;

		// Without a client player this stays null, so reloadStillPlaying is false and updates are
		// never suspended there.
		ModifierLayer<IAnimation> modAnim = null;
		if (world.m_5776_() && entity instanceof AbstractClientPlayer player2) {
			@SuppressWarnings({"rawtypes", "unchecked"})
			ModifierLayer<IAnimation> raw = (ModifierLayer<IAnimation>) (ModifierLayer) PlayerAnimationAccess
					.getPlayerAssociatedData(player2).get(new ResourceLocation("bf", "player_animation"));
			modAnim = raw;
		}

		boolean isReloading = "reload".equals(lastAnim);
		// Example: lastAnim "reload" with an active layer ends the call here; with an inactive
		// layer, it continues to the sprint check.
		boolean reloadStillPlaying = modAnim != null && modAnim.isActive() && isReloading;
		if (reloadStillPlaying) return;

		// --- Bezhit → "run" ---
		if (entity.m_20142_()) {
			// The else-if gives sprinting priority, so firepistol is never chosen under m_20142_.
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player3) {
				@SuppressWarnings({"rawtypes", "unchecked"})
				ModifierLayer<IAnimation> runLayer = (ModifierLayer) PlayerAnimationAccess.getPlayerAssociatedData(player3)
						.get(new ResourceLocation("bf", "player_animation"));
				// run overrides an active animation when lastAnim is not "run", and is replayed
				// once it stops while the state is still "run".
				if (runLayer != null && (!"run".equals(lastAnim) || !runLayer.isActive())) {
					runLayer.setAnimation(new KeyframeAnimationPlayer(
							PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"))));
				}
			}
			// Stores "run" once per change, mirroring it into the stack tag for a HowdahammoItem.
			if (!"run".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
				if (itemstack.m_41720_() instanceof HowdahammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "run");
				}
			}
		} else if (entity.m_20096_()) {
			// inMainHand holds whenever control reaches here; when neither m_20142_ nor m_20096_
			// applies, the stored state is left unchanged.
			if (inMainHand) {
				if (world.m_5776_() && entity instanceof AbstractClientPlayer player5) {
					@SuppressWarnings({"rawtypes", "unchecked"})
					ModifierLayer<IAnimation> fireLayer = (ModifierLayer) PlayerAnimationAccess.getPlayerAssociatedData(player5)
							.get(new ResourceLocation("bf", "player_animation"));
					// firepistol waits for an idle layer, letting a running animation finish
					// first.
					if (fireLayer != null && !fireLayer.isActive()) {
						fireLayer.setAnimation(new KeyframeAnimationPlayer(
								PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firepistol"))));
					}
				}
				if (!"empty".equals(lastAnim)) {
					entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
					if (itemstack.m_41720_() instanceof HowdahammoItem) {
						itemstack.m_41784_().m_128359_("geckoAnim", "empty");
					}
				}
			}
		}
	}
}
