/*
 * Runs each tick while the SMLEAMMO rifle is held, keeping a client player-animation clip and a
 * stored state name in step. The name goes into the entity's persistent "lastGeckoAnim" and into
 * the stack's "geckoAnim" tag. Holding it only in the offhand gives "scopenormal" and "empty",
 * sprinting gives "run", and standing on the ground with it in the main hand gives "firenormal"
 * and "empty". If "reload" is recorded and the client layer is active, the tick changes nothing.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.SmleammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class SmleammoKazhdyiTikVRukieProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;

		// The earlier tick's state, compared with constant.equals(...) below so tags are touched
		// only on a change.
		String lastAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");

		// For a non-living entity the empty stack is compared instead, so neither flag can be true
		// and the inHand check returns.
		boolean inMainHand = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == BfModItems.SMLEAMMO.get();
		boolean inOffHand = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == BfModItems.SMLEAMMO.get();
		boolean inHand = inMainHand || inOffHand;

		// Case: in offhand only
		if (inOffHand && !inMainHand) {
			// The player-animation layer is client-only data; the scope clip is started only on an
			// idle layer so an ongoing clip is not replaced.
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("bf", "player_animation"));
				if (animation != null && !animation.isActive()) {
					animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopenormal"))));
				}
			}
			if (!"empty".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				// The stack tag changes only when the given stack is an SmleammoItem, while the
				// entity tag is written either way.
				if (itemstack.m_41720_() instanceof SmleammoItem)
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
			}
			return;
		}

		if (!inHand)
			return;

		// Check if reload animation is active
		ModifierLayer<IAnimation> animationLayer = null;
		// The layer stays null on the server and for non-players, so the reload guard only holds
		// on the client. With lastAnim "reload" and an active layer, the client stops here, but
		// the server continues and may record "run" or "empty".
		if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
			animationLayer = (ModifierLayer<IAnimation>)PlayerAnimationAccess.getPlayerAssociatedData(player)
					.get(new ResourceLocation("bf", "player_animation"));
		}
		boolean isReloading = "reload".equals(lastAnim);
		boolean reloadStillPlaying = animationLayer != null && animationLayer.isActive() && isReloading;
		if (reloadStillPlaying) {
			return;
		}

		// Running Animation
		if (entity.m_20142_()) {
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("bf", "player_animation"));
				// Restarting on a state change or when the clip has finished keeps "run" looping
				// during a sprint.
				if (animation != null && (!"run".equals(lastAnim) || !animation.isActive())) {
					animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"))));
				}
			}
			if (!"run".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
				if (itemstack.m_41720_() instanceof SmleammoItem)
					itemstack.m_41784_().m_128359_("geckoAnim", "run");
			}
		}
		// On-ground Animation (If mainhand)
		else if (entity.m_20096_() && inMainHand) {
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("bf", "player_animation"));
				// Because firenormal needs an idle layer, a run clip still playing when sprinting
				// stops finishes before the fire pose takes over.
				if (animation != null && !animation.isActive()) {
					animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firenormal"))));
				}
			}
			if (!"empty".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				if (itemstack.m_41720_() instanceof SmleammoItem)
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
			}
		}
	}
}
