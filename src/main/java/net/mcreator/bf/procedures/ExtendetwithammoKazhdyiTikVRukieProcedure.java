/*
 * Runs each tick while EXTENDETWITHAMMO is held, choosing a client player animation and storing a
 * state name in the entity's persistent lastGeckoAnim and the stack's geckoAnim tag. Holding it
 * only in the offhand gives scopenormal with state empty, sprinting gives run, and standing on the
 * ground with it in the main hand gives firenormal with state empty. An active reload on the
 * client blocks every change. The tags are written only when the stored state differs, so repeated
 * ticks in one state cost one read each.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.ExtendetwithammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ExtendetwithammoKazhdyiTikVRukieProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;

		// Проверяем, действительно ли мы в руке или в offhand
		String lastAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");

		// Non-living entities are compared through the empty stack, so both flags are false and
		// the method returns early below.
		boolean extendetwithammoInMainhand = (entity instanceof LivingEntity
				? ((LivingEntity) entity).m_21205_()
				: ItemStack.f_41583_).m_41720_() == BfModItems.EXTENDETWITHAMMO.get();
		boolean extendetwithammoInOffhand = (entity instanceof LivingEntity
				? ((LivingEntity) entity).m_21206_()
				: ItemStack.f_41583_).m_41720_() == BfModItems.EXTENDETWITHAMMO.get();
		boolean extendetwithammoInHand = extendetwithammoInMainhand || extendetwithammoInOffhand;

		// --- Режим прицела во второй руке ---
		if (extendetwithammoInOffhand && !extendetwithammoInMainhand) {
			// The scope animation starts only on an idle bf:player_animation layer, so any
			// animation already running is left to finish.
			if (world.m_5776_() && (entity instanceof AbstractClientPlayer clientPlayer)) {
				ModifierLayer<IAnimation> animationData = (ModifierLayer<IAnimation>) PlayerAnimationAccess
						.getPlayerAssociatedData(clientPlayer)
						.get(new ResourceLocation("bf", "player_animation"));
				if (animationData != null && !animationData.isActive()) {
					animationData.setAnimation(new KeyframeAnimationPlayer(
							PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopenormal"))));
				}
			}
			// Writing only on a change keeps the tags stable while the item stays in the offhand.
			if (!"empty".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				if (itemstack.m_41720_() instanceof ExtendetwithammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
				}
			}
			return;
		}

		// --- Не взяли в руку — выходим ---
		if (!extendetwithammoInHand) return;

		// --- reload (только для основной руки) ---
		ModifierLayer<IAnimation> animationData = null;
		// The layer exists only for a client-side player. On the server, animationData stays null,
		// making reloadStillPlaying false, so the tag updates below always run there.
		if (world.m_5776_() && (entity instanceof AbstractClientPlayer clientPlayer)) {
			animationData = (ModifierLayer<IAnimation>) PlayerAnimationAccess
					.getPlayerAssociatedData(clientPlayer)
					.get(new ResourceLocation("bf", "player_animation"));
		}
		// Blocking needs both the reload state and an active layer; once the layer goes idle, the
		// next tick proceeds normally.
		boolean isReloading = "reload".equals(lastAnim);
		boolean reloadStillPlaying = animationData != null && animationData.isActive() && isReloading;

		if (reloadStillPlaying) {
			return; // Не прерываем анимацию reload
		}

		// --- RUN ---
		if (entity.m_20142_()) {
			if (world.m_5776_() && (entity instanceof AbstractClientPlayer clientPlayer)) {
				ModifierLayer<IAnimation> animationData1 = (ModifierLayer<IAnimation>) PlayerAnimationAccess
						.getPlayerAssociatedData(clientPlayer)
						.get(new ResourceLocation("bf", "player_animation"));
				// run is restarted when the state was something else or the layer stopped. For
				// instance, with lastAnim empty and firenormal active, it is replaced immediately.
				if (animationData1 != null && (!"run".equals(lastAnim) || !animationData1.isActive())) {
					animationData1.setAnimation(new KeyframeAnimationPlayer(
							PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"))));
				}
			}
			// The state run is recorded once per sprint rather than every tick.
			if (!"run".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
				if (itemstack.m_41720_() instanceof ExtendetwithammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "run");
				}
			}
		} else {
			// --- Если находится в основной руке ---
			if (entity.m_20096_() && extendetwithammoInMainhand) {
				// Not sprinting and either airborne or offhand-only, nothing changes and the
				// previous state remains.
				if (world.m_5776_() && (entity instanceof AbstractClientPlayer clientPlayer)) {
					ModifierLayer<IAnimation> animationData2 = (ModifierLayer<IAnimation>) PlayerAnimationAccess
							.getPlayerAssociatedData(clientPlayer)
							.get(new ResourceLocation("bf", "player_animation"));
					// firenormal starts only when the layer is idle, so a running animation such
					// as run plays out before it is replaced.
					if (animationData2 != null && !animationData2.isActive()) {
						animationData2.setAnimation(new KeyframeAnimationPlayer(
								PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firenormal"))));
					}
				}
				// The stored state is empty, not a firenormal name, the same value the offhand
				// branch uses.
				if (!"empty".equals(lastAnim)) {
					entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
					if (itemstack.m_41720_() instanceof ExtendetwithammoItem) {
						itemstack.m_41784_().m_128359_("geckoAnim", "empty");
					}
				}
			}
		}
	}
}
