/*
 * Keeps an animation state in step with how GEWEHR_98WITHAMMO is held, on each call. It compares
 * the item in each hand to BfModItems.GEWEHR_98WITHAMMO and may start a keyframe on the
 * bf:player_animation layer. It records the chosen state as a string under lastGeckoAnim in the
 * entity's persistent data, and under geckoAnim in the passed stack's tag. The Hellrigel and
 * Howdah procedures in this document read and write the same lastGeckoAnim key. Off-hand-only
 * holding takes an early branch; otherwise an active reload is left alone before the sprint and
 * m_20096_ cases are checked.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.Gewehr98withammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class Gewehr98withammoKazhdyiTikVRukieProcedure {

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null) return;
		// lastAnim is read once, and every later comparison uses this snapshot even after the key
		// is rewritten below.
		String lastAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");
		boolean inMainHand = (entity instanceof LivingEntity livingEntity ? livingEntity.m_21205_() : ItemStack.f_41583_)
				.m_41720_() == BfModItems.GEWEHR_98WITHAMMO.get();
		boolean inOffHand = (entity instanceof LivingEntity livingEntity2 ? livingEntity2.m_21206_() : ItemStack.f_41583_)
				.m_41720_() == BfModItems.GEWEHR_98WITHAMMO.get();
		boolean inHand = inMainHand || inOffHand;

		// Off hand only: scopenormal plays when the layer is idle and the stored state becomes
		// "empty", then the call ends before any main-hand logic.
		if (inOffHand && !inMainHand) {
			// Layers are touched only when m_5776_ is true and the entity is an
			// AbstractClientPlayer; the persistent-data writes after this block run in every case.
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				@SuppressWarnings({"rawtypes", "unchecked"})
				ModifierLayer<IAnimation> modAnim = (ModifierLayer) PlayerAnimationAccess.getPlayerAssociatedData(player)
						.get(new ResourceLocation("bf", "player_animation"));
				// The null check skips a player with no layer under bf:player_animation, and the
				// isActive check keeps a playing animation from being restarted on every call.
				if (modAnim != null && !modAnim.isActive()) {
					modAnim.setAnimation(new KeyframeAnimationPlayer(
							PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopenormal"))));
				}
			}
			// Writes only when the value differs, so a call that finds "empty" already stored
			// leaves both tags untouched.
			if (!"empty".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				// The stack tag is written only when the passed stack holds a
				// Gewehr98withammoItem; otherwise only the entity key changes.
				if (itemstack.m_41720_() instanceof Gewehr98withammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
				}
			}
			return;
		}

		// The off-hand-only case has already returned, so passing this check means the main hand
		// holds the item.
		if (!inHand) return;

		// modAnim stays null off the client-player path, so reloadStillPlaying is false there and
		// the sprint and ground branches run even while lastAnim is "reload".
		ModifierLayer<IAnimation> modAnim = null;
		if (world.m_5776_() && entity instanceof AbstractClientPlayer player2) {
			@SuppressWarnings({"rawtypes", "unchecked"})
			ModifierLayer<IAnimation> raw = (ModifierLayer<IAnimation>) (ModifierLayer) PlayerAnimationAccess
					.getPlayerAssociatedData(player2).get(new ResourceLocation("bf", "player_animation"));
			modAnim = raw;
		}
		boolean isReloading = "reload".equals(lastAnim);
		// Example: lastAnim "reload" with an active layer ends the call here; once the layer
		// reports inactive, the call falls through to the sprint check.
		boolean reloadStillPlaying = modAnim != null && modAnim.isActive() && isReloading;
		if (reloadStillPlaying) return;

		// The else-if makes sprinting win, so a sprinting entity never reaches the firenormal
		// branch.
		if (entity.m_20142_()) {
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player3) {
				@SuppressWarnings({"rawtypes", "unchecked"})
				ModifierLayer<IAnimation> runLayer = (ModifierLayer) PlayerAnimationAccess.getPlayerAssociatedData(player3)
						.get(new ResourceLocation("bf", "player_animation"));
				// Unlike the other branches, run replaces an active animation when lastAnim was
				// anything else, and is replayed after it stops while lastAnim is still "run".
				if (runLayer != null && (!"run".equals(lastAnim) || !runLayer.isActive())) {
					runLayer.setAnimation(new KeyframeAnimationPlayer(
							PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"))));
				}
			}
			if (!"run".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
				if (itemstack.m_41720_() instanceof Gewehr98withammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "run");
				}
			}
		} else if (entity.m_20096_()) {
			// Always true here after the earlier returns; if neither m_20142_ nor m_20096_ holds,
			// the call changes nothing and lastAnim keeps its old value.
			if (inMainHand) {
				if (world.m_5776_() && entity instanceof AbstractClientPlayer player5) {
					@SuppressWarnings({"rawtypes", "unchecked"})
					ModifierLayer<IAnimation> fireLayer = (ModifierLayer) PlayerAnimationAccess.getPlayerAssociatedData(player5)
							.get(new ResourceLocation("bf", "player_animation"));
					// firenormal starts only over an idle layer, so a run animation still playing
					// is allowed to finish.
					if (fireLayer != null && !fireLayer.isActive()) {
						fireLayer.setAnimation(new KeyframeAnimationPlayer(
								PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firenormal"))));
					}
				}
				if (!"empty".equals(lastAnim)) {
					entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
					if (itemstack.m_41720_() instanceof Gewehr98withammoItem) {
						itemstack.m_41784_().m_128359_("geckoAnim", "empty");
					}
				}
			}
		}
	}
}
