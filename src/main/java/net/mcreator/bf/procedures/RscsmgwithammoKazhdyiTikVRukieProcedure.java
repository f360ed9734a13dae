/*
 * Runs each tick while RSCSMGWITHAMMO is held, choosing a player animation and keeping a text
 * marker in step with it. The entity's persistent "lastGeckoAnim" string records the last state
 * chosen, and the passed stack's "geckoAnim" tag mirrors it. Both are written only when the state
 * changes. Animation calls happen only on the client through the "bf:player_animation" layer,
 * while marker writes happen on whichever side runs the method. The cases are checked in this
 * order: held only in the off hand, an active reload, sprinting, then standing on the ground.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.RscsmgwithammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class RscsmgwithammoKazhdyiTikVRukieProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The marker is read once, so every decision this tick compares against this snapshot,
		// even after a write below.
		String lastAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");
		boolean inMainHand = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
				.m_41720_() == BfModItems.RSCSMGWITHAMMO.get();
		boolean inOffHand = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_)
				.m_41720_() == BfModItems.RSCSMGWITHAMMO.get();
		boolean inHand = inMainHand || inOffHand;
		// Holding the gun only in the off hand wins over sprinting: it shows the scopenormal pose
		// and resets the marker to "empty".
		if (inOffHand && !inMainHand) {
			if (world.m_5776_()) {
				if (entity instanceof AbstractClientPlayer player) {
					ModifierLayer<IAnimation> animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
							.get(new ResourceLocation("bf", "player_animation"));
					// The pose starts only on an idle layer, so an animation already playing runs
					// to its end.
					if (animationLayer != null && !animationLayer.isActive()) {
						var emote = PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopenormal"));
						animationLayer.setAnimation(new KeyframeAnimationPlayer(emote));
					}
				}
			}
			if (!"empty".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				// The stack tag is touched only when the passed stack really holds this gun's item
				// class; any other stack keeps its tag.
				if (itemstack.m_41720_() instanceof RscsmgwithammoItem)
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
			}
		} else {
			// If the gun is in neither hand, this returns and changes nothing.
			if (!inHand)
				return;
			// This stays null on the server and for entities that are not client players, which
			// forces reloadStillPlaying to false there.
			ModifierLayer<IAnimation> animationLayer = null;
			if (world.m_5776_()) {
				if (entity instanceof AbstractClientPlayer player) {
					animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
							.get(new ResourceLocation("bf", "player_animation"));
				}
			}
			boolean isReloading = "reload".equals(lastAnim);
			// A reload is protected only while it is visibly playing. For example, marker "reload"
			// with an active layer skips the whole tick, while marker "reload" with an idle layer
			// lets the branches below overwrite it.
			boolean reloadStillPlaying = animationLayer != null && animationLayer.isActive() && isReloading;
			if (reloadStillPlaying)
				return;
			if (entity.m_20142_()) {
				if (world.m_5776_()) {
					if (entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animationLayer2 = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("bf", "player_animation"));
						// The run clip is replayed either when entering the run state or when a
						// run loop has stopped. For example, marker "run" with an inactive layer
						// starts it again.
						if (animationLayer2 != null && (!"run".equals(lastAnim) || !animationLayer2.isActive())) {
							var emote = PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"));
							animationLayer2.setAnimation(new KeyframeAnimationPlayer(emote));
						}
					}
				}
				if (!"run".equals(lastAnim)) {
					entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
					if (itemstack.m_41720_() instanceof RscsmgwithammoItem)
						itemstack.m_41784_().m_128359_("geckoAnim", "run");
				}
			} else if (entity.m_20096_() && inMainHand) {
				if (world.m_5776_()) {
					if (entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animationLayer3 = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("bf", "player_animation"));
						// firenormal starts only on an idle layer, so a finished run or scope clip
						// is followed by it, but a playing clip is left alone.
						if (animationLayer3 != null && !animationLayer3.isActive()) {
							var emote = PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firenormal"));
							animationLayer3.setAnimation(new KeyframeAnimationPlayer(emote));
						}
					}
				}
				// Checking before writing avoids rewriting the tag every tick. For example, "run"
				// becomes "empty" once, and the next ticks read "empty" and skip this block.
				if (!"empty".equals(lastAnim)) {
					entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
					if (itemstack.m_41720_() instanceof RscsmgwithammoItem)
						itemstack.m_41784_().m_128359_("geckoAnim", "empty");
				}
			}
		}
	}
}
