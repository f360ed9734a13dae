/*
 * Updates player animations and two string tags for the BARAMMO item on each call. The per-entity
 * tag lastGeckoAnim holds the last state written, either empty or run, and it is read as reload to
 * hold off changes while that animation plays. The same value is mirrored into geckoAnim on the
 * passed stack when it holds a BarammoItem. Layer calls run only where world.m_5776_() is true and
 * the entity is an AbstractClientPlayer, while tag writes run on both sides. States are chosen in
 * a fixed order: slot checks, the reload guard, then m_20142_, then m_20096_.
 */
package net.mcreator.bf.procedures;

import net.mcreator.bf.init.BfModItems;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class BarammoKazhdyiTikVRukieProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;

		// Entities that are not LivingEntity use ItemStack.f_41583_ for both lookups, so they only
		// match if that stack's item is BARAMMO.
		boolean mainHandMatch = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == BfModItems.BARAMMO.get());
		boolean offHandMatch = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == BfModItems.BARAMMO.get());
		boolean hasMatch = mainHandMatch || offHandMatch;

		// With only offHandMatch true, an idle layer gets scopenormal and the tags are reset to
		// empty before returning. Sprint and ground states are never reached in this case.
		if (offHandMatch && !mainHandMatch) {
			if (world.m_5776_() && (entity instanceof AbstractClientPlayer _player)) {
				dev.kosmx.playerAnim.api.layered.ModifierLayer<dev.kosmx.playerAnim.api.layered.IAnimation> _animationPlayer = (dev.kosmx.playerAnim.api.layered.ModifierLayer<dev.kosmx.playerAnim.api.layered.IAnimation>) dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess
						.getPlayerAssociatedData(_player).get(new ResourceLocation("bf", "player_animation"));
				// A playing animation is left alone, so scopenormal waits until the layer reports
				// it is not active.
				if (_animationPlayer != null && !_animationPlayer.isActive()) {
					_animationPlayer.setAnimation(
							new dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer(dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopenormal"))));
				}
			}
			if (!(entity.getPersistentData().m_128461_("lastGeckoAnim").equals("empty"))) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				// The instanceof test keeps geckoAnim off stacks of other items, and the entity
				// tag is still updated.
				if (itemstack.m_41720_() instanceof net.mcreator.bf.item.BarammoItem)
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
			}
			return;
		}

		// Below this point mainHandMatch is always true, since the case with offHandMatch alone
		// has already returned.
		if (!hasMatch)
			return;

		// This stays null unless on the client side with an AbstractClientPlayer, so the server
		// side never hits the reload return and always reaches the state branches.
		dev.kosmx.playerAnim.api.layered.ModifierLayer<dev.kosmx.playerAnim.api.layered.IAnimation> playerAnim = null;
		if (world.m_5776_() && (entity instanceof AbstractClientPlayer player)) {
			playerAnim = (dev.kosmx.playerAnim.api.layered.ModifierLayer<dev.kosmx.playerAnim.api.layered.IAnimation>) dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess
					.getPlayerAssociatedData(player).get(new ResourceLocation("bf", "player_animation"));
		}

		// let a running reload animation finish
		if (playerAnim != null && playerAnim.isActive()) {
			// Both conditions are needed to return. If the layer is idle, a leftover reload tag no
			// longer blocks the branches below, which overwrite it.
			if (entity.getPersistentData().m_128461_("lastGeckoAnim").equals("reload"))
				return;
		}

		// With m_20142_ false and m_20096_ false, the method ends without writing, keeping the
		// previous tag value.
		if (entity.m_20142_()) {
			if (world.m_5776_() && (entity instanceof AbstractClientPlayer player)) {
				dev.kosmx.playerAnim.api.layered.ModifierLayer<dev.kosmx.playerAnim.api.layered.IAnimation> _animationPlayer = (dev.kosmx.playerAnim.api.layered.ModifierLayer<dev.kosmx.playerAnim.api.layered.IAnimation>) dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess
						.getPlayerAssociatedData(player).get(new ResourceLocation("bf", "player_animation"));
				// This reads the tag before it becomes run. So on entering this state the layer
				// switches to run at once, and afterwards only refills when idle. For example, the
				// first call after empty restarts run, and the next calls do nothing while it
				// plays.
				if (_animationPlayer != null && (!(entity.getPersistentData().m_128461_("lastGeckoAnim").equals("run")) || !_animationPlayer.isActive())) {
					_animationPlayer.setAnimation(new dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer(dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry
							.getAnimation(new ResourceLocation("bf", "run"))));
				}
			}
			// The write is skipped when the tag already says run, so repeated calls in this state
			// change nothing.
			if (!(entity.getPersistentData().m_128461_("lastGeckoAnim").equals("run"))) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
				if (itemstack.m_41720_() instanceof net.mcreator.bf.item.BarammoItem)
					itemstack.m_41784_().m_128359_("geckoAnim", "run");
			}
		} else if (entity.m_20096_() && mainHandMatch) {
			// firenormal is set only on an idle layer, so a run animation still playing is not
			// interrupted.
			if (world.m_5776_() && (entity instanceof AbstractClientPlayer player)) {
				dev.kosmx.playerAnim.api.layered.ModifierLayer<dev.kosmx.playerAnim.api.layered.IAnimation> _animationPlayer = (dev.kosmx.playerAnim.api.layered.ModifierLayer<dev.kosmx.playerAnim.api.layered.IAnimation>) dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess
						.getPlayerAssociatedData(player).get(new ResourceLocation("bf", "player_animation"));
				if (_animationPlayer != null && !_animationPlayer.isActive()) {
					_animationPlayer.setAnimation(
							new dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer(dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firenormal"))));
				}
			}
			// The tags fall back to empty from any other value, which includes run after leaving
			// the m_20142_ state.
			if (!(entity.getPersistentData().m_128461_("lastGeckoAnim").equals("empty"))) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				if (itemstack.m_41720_() instanceof net.mcreator.bf.item.BarammoItem)
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
			}
		}
	}
}
