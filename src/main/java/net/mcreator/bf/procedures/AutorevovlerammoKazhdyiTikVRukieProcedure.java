/*
 * Keeps player animations and two string tags in step with the AUTOREVOVLERAMMO item on each call.
 * The entity's persistent tag lastGeckoAnim holds the last state written. This code writes only
 * empty and run, and it reads reload as a guard. The same value is copied to geckoAnim on the
 * passed stack when its item is an AutorevovlerammoItem. Animation layer calls happen only where
 * world.m_5776_() is true and the entity is an AbstractClientPlayer, while tag writes happen on
 * either side. Each branch writes only when the tag differs, so repeated calls leave it unchanged.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import net.mcreator.bf.init.BfModItems;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class AutorevovlerammoKazhdyiTikVRukieProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;

		// Non-living entities are compared through ItemStack.f_41583_ for both slots, so the two
		// matches come only from the two calls on LivingEntity.
		boolean mainHandMatch = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
				.m_41720_() == BfModItems.AUTOREVOVLERAMMO.get());
		boolean offHandMatch = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)
				.m_41720_() == BfModItems.AUTOREVOVLERAMMO.get());
		boolean hasMatch = mainHandMatch || offHandMatch;

		// When only offHandMatch is true, an idle layer gets scopepistol and both tags go to
		// empty. The method then returns before any of the m_20142_ or m_20096_ logic.
		if (offHandMatch && !mainHandMatch) {
			if (world.m_5776_() && (entity instanceof AbstractClientPlayer player)) {
				dev.kosmx.playerAnim.api.layered.ModifierLayer<IAnimation> animationPlayer = (dev.kosmx.playerAnim.api.layered.ModifierLayer<IAnimation>) PlayerAnimationAccess
						.getPlayerAssociatedData(player).get(new ResourceLocation("bf", "player_animation"));
				// Only an idle layer is replaced, so this branch does not cut off an animation
				// that is already playing.
				if (animationPlayer != null && !animationPlayer.isActive()) {
					animationPlayer
							.setAnimation(new KeyframeAnimationPlayer(dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopepistol"))));
				}
			}
			if (!(entity.getPersistentData().m_128461_("lastGeckoAnim").equals("empty"))) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				// The stack tag is written only when the passed stack holds an
				// AutorevovlerammoItem. Any other stack leaves just the entity tag changed.
				if (itemstack.m_41720_() instanceof net.mcreator.bf.item.AutorevovlerammoItem)
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
			}
			return;
		}

		// Past this return, mainHandMatch is always true, because the only case with offHandMatch
		// alone returned above.
		if (!hasMatch)
			return;

		// This stays null away from the client side, so the reload guard below never returns there
		// and the tag logic still runs.
		dev.kosmx.playerAnim.api.layered.ModifierLayer<IAnimation> animationPlayer = null;
		if (world.m_5776_() && (entity instanceof AbstractClientPlayer player)) {
			animationPlayer = (dev.kosmx.playerAnim.api.layered.ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
					.get(new ResourceLocation("bf", "player_animation"));
		}

		// let a running reload animation finish
		if (animationPlayer != null && animationPlayer.isActive()) {
			if (entity.getPersistentData().m_128461_("lastGeckoAnim").equals("reload"))
				return;
		}

		// When neither m_20142_ nor m_20096_ holds, nothing is written and both tags keep their
		// last value.
		if (entity.m_20142_()) {
			if (world.m_5776_() && (entity instanceof AbstractClientPlayer player)) {
				dev.kosmx.playerAnim.api.layered.ModifierLayer<IAnimation> animationPlayer2 = (dev.kosmx.playerAnim.api.layered.ModifierLayer<IAnimation>) PlayerAnimationAccess
						.getPlayerAssociatedData(player).get(new ResourceLocation("bf", "player_animation"));
				// The tag test runs before the tag is set to run below. So the first call in this
				// branch starts run even over a playing animation, and later calls restart it only
				// once the layer goes idle.
				if (animationPlayer2 != null && (!animationPlayer2.isActive() || !entity.getPersistentData().m_128461_("lastGeckoAnim").equals("run"))) {
					animationPlayer2.setAnimation(new KeyframeAnimationPlayer(dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"))));
				}
			}
			if (!(entity.getPersistentData().m_128461_("lastGeckoAnim").equals("run"))) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
				if (itemstack.m_41720_() instanceof net.mcreator.bf.item.AutorevovlerammoItem)
					itemstack.m_41784_().m_128359_("geckoAnim", "run");
			}
		} else if (entity.m_20096_() && mainHandMatch) {
			// mainHandMatch is always true here. firepistol starts only on an idle layer, while
			// the tags drop back to empty if they held anything else, such as run.
			if (world.m_5776_() && (entity instanceof AbstractClientPlayer player)) {
				dev.kosmx.playerAnim.api.layered.ModifierLayer<IAnimation> animationPlayer2 = (dev.kosmx.playerAnim.api.layered.ModifierLayer<IAnimation>) PlayerAnimationAccess
						.getPlayerAssociatedData(player).get(new ResourceLocation("bf", "player_animation"));
				if (animationPlayer2 != null && !animationPlayer2.isActive()) {
					animationPlayer2
							.setAnimation(new KeyframeAnimationPlayer(dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firepistol"))));
				}
			}
			if (!(entity.getPersistentData().m_128461_("lastGeckoAnim").equals("empty"))) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				if (itemstack.m_41720_() instanceof net.mcreator.bf.item.AutorevovlerammoItem)
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
			}
		}
	}
}
