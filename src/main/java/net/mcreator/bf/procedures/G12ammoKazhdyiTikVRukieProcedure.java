/*
 * Per-tick animation driver for the loaded G_12AMMO. With the item only in the off-hand it uses
 * the scopenormal pose, while sprinting it uses run, and on the ground with it in the main hand it
 * uses firenormal. The chosen state is stored in persistent data as lastGeckoAnim and mirrored
 * into the stack's geckoAnim tag, each written only on a change. Poses are applied through the
 * bf:player_animation layer on the client only.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.G12ammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class G12ammoKazhdyiTikVRukieProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Read once at the start, so every check in this call sees the state from the previous
		// tick.
		String lastAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");
		boolean mainHand = (entity instanceof LivingEntity ? ((LivingEntity) entity).m_21205_() : ItemStack.f_41583_).m_41720_() == BfModItems.G_12AMMO.get();
		boolean offHand = (entity instanceof LivingEntity ? ((LivingEntity) entity).m_21206_() : ItemStack.f_41583_).m_41720_() == BfModItems.G_12AMMO.get();
		boolean holding = mainHand || offHand;
		// Only the off-hand-only case returns here. With the item in both hands, the main-hand
		// path below applies.
		if (!mainHand && offHand) {
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				var anim = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("bf", "player_animation"));
				if (anim != null && !anim.isActive()) {
					anim.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopenormal"))));
				}
			}
			if (!"empty".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				if (itemstack.m_41720_() instanceof G12ammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
				}
			}
			return;
		}
		if (!holding)
			return;
		// Null on the server or for a player that is not a client player, which turns the reload
		// guard below off there.
		var layer = world.m_5776_() && entity instanceof AbstractClientPlayer p ? (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(p).get(new ResourceLocation("bf", "player_animation")) : null;
		// не переигрываем reload покуда он идёт
		boolean isReload = "reload".equals(lastAnim);
		boolean activeAnim = layer != null && layer.isActive();
		// While a client animation is running and the stored state is reload, the tick leaves both
		// pose and tags unchanged.
		if (activeAnim && isReload)
			return;
		// Run
		if (entity.m_20142_()) {
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				var anim = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("bf", "player_animation"));
				// The tests are ordered differently from the sprint check in the pistol tick, but
				// the result is the same: run is replayed when the stored state is not run or the
				// layer is idle.
				if (anim != null && (!"run".equals(lastAnim) || !anim.isActive())) {
					anim.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"))));
				}
			}
			if (!"run".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
				if (itemstack.m_41720_() instanceof G12ammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "run");
				}
			}
		}
		else if ((entity.m_20096_() && mainHand)) {
			// When the player is neither sprinting nor on the ground, both pose and tags stay as
			// they were.
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				var anim = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("bf", "player_animation"));
				if (anim != null && !anim.isActive()) {
					anim.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firenormal"))));
				}
			}
			if (!"empty".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				if (itemstack.m_41720_() instanceof G12ammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
				}
			}
		}
	}
}
