/*
 * Runs each tick for an entity holding the CHAUCHATAMMO item and picks the player animation and
 * gecko animation name from the hands holding it and whether the entity sprints or stands. The
 * previous choice lives in the entity's persistent "lastGeckoAnim" string and is copied into the
 * stack's "geckoAnim" tag, and each store happens only when the name changes. Only the client side
 * with an AbstractClientPlayer touches the "bf:player_animation" layer, but the name store runs on
 * both sides. The branches run in a fixed order: off-hand only with scopenormal, not held, reload
 * guard, sprint with run, ground with firenormal.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.ChauchatammoItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * アニメーション制御:DEFAULT
 */
public class ChauchatammoKazhdyiTikVRukieProcedure {
	
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null) return;
		
		// The stored name is compared below against "empty", "run" and "reload"; no other value is
		// recognised.
		String lastAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");
		
		// Hands are matched by item identity against the registered item; a non-LivingEntity reads
		// ItemStack.f_41583_ in their place.
		boolean ChauchatammoInMainHand = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == BfModItems.CHAUCHATAMMO.get();
		boolean ChauchatammoInOffHand = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == BfModItems.CHAUCHATAMMO.get();
		boolean ChauchatammoInHand = ChauchatammoInMainHand || ChauchatammoInOffHand;
		
		// Chauchatammoをオフハンドのみに持っている場合はscopeアニメーション
		if (ChauchatammoInOffHand && !ChauchatammoInMainHand) {
			if (world.m_5776_() && entity instanceof net.minecraft.client.player.AbstractClientPlayer player) {
				var animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
						.get(new ResourceLocation("bf", "player_animation"));
				// An idle layer is required, so an animation already playing in the off-hand grip
				// runs to its end first.
				if (animation != null && !animation.isActive()) {
					animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopenormal"))));
				}
			}
			// geckoAnimシステム用
			if (!"empty".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				// The item tag is set only for a ChauchatammoItem stack, even though the hand
				// tests read the entity's hands rather than this stack.
				if (itemstack.m_41720_() instanceof ChauchatammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
				}
			}
			return;
		}
		
		// 手に持っていない場合は処理をスキップ
		if (!ChauchatammoInHand) {
			return;
		}

		// リロードアニメーションが再生中の場合は、他のアニメーションに切り替えない
ModifierLayer<IAnimation> animationLayer = null;
if (world.m_5776_() && entity instanceof net.minecraft.client.player.AbstractClientPlayer player) {
    animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
            .get(new ResourceLocation("bf", "player_animation"));
}
boolean isReloading = "reload".equals(lastAnim);
// Server-side calls leave animationLayer null, so only the client can return here, and only while
// the layer is active with "reload" stored.
boolean reloadStillPlaying = (animationLayer != null && animationLayer.isActive() && isReloading);

if (reloadStillPlaying) {
	return; // リロードアニメーションが再生中の場合は操作しない
}
		
		if (entity.m_20142_()) {
			if (world.m_5776_() && entity instanceof net.minecraft.client.player.AbstractClientPlayer player) {
				var animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
						.get(new ResourceLocation("bf", "player_animation"));
				// Either an idle layer or a different stored name restarts run; e.g. a sprint that
				// begins during firenormal replaces it on the first tick.
				if (animation != null && (!animation.isActive() || !"run".equals(lastAnim))) {
					animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"))));
				}
			}
			// geckoAnimシステム用
			if (!"run".equals(lastAnim)) {
				// Writing "run" once means later sprint ticks restart the animation only when the
				// layer goes idle.
				entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
				if (itemstack.m_41720_() instanceof ChauchatammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "run");
				}
			}
		} else {
			// Neither sprinting nor on the ground, e.g. mid-jump, the method writes nothing and
			// the current animation keeps playing.
			if (entity.m_20096_()) {
				if (ChauchatammoInMainHand) {
					if (world.m_5776_() && entity instanceof net.minecraft.client.player.AbstractClientPlayer player) {
						var animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("bf", "player_animation"));
						if (animation != null && !animation.isActive()) {
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firenormal"))));
						}
					}
					// geckoAnimシステム用
					if (!"empty".equals(lastAnim)) {
						entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
						if (itemstack.m_41720_() instanceof ChauchatammoItem) {
							itemstack.m_41784_().m_128359_("geckoAnim", "empty");
						}
					}
				}
			}
		}
	}
}
