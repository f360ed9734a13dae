/*
 * Runs each tick while the loaded rifle item is carried and keeps two things in step with the
 * holder's state: the player-animation layer clip on the client, and the Gecko animation name on
 * both sides. The name is stored as lastGeckoAnim in the entity's persistent data and copied into
 * the passed stack's geckoAnim tag, only when it differs from the last one. States are checked in
 * a fixed order: off hand only, not held, reload still playing, sprinting, then standing with a
 * main-hand hold.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.MartiniwithammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class MartiniwithammoKazhdyiTikVRukieProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// --- смотрим на текущую анимку
		String lastAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");
		// --- проверка, где предмет лежит
		boolean MartiniwithammoInMainHand = (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_)
				.m_41720_() == BfModItems.MARTINIWITHAMMO.get();
		// The same item in both hands counts as a main-hand hold, because the off-hand branch
		// needs the main hand to lack it.
		boolean MartiniwithammoInOffHand = (entity instanceof LivingEntity _ent ? _ent.m_21206_() : ItemStack.f_41583_)
				.m_41720_() == BfModItems.MARTINIWITHAMMO.get();
		boolean MartiniwithammoInHand = MartiniwithammoInMainHand || MartiniwithammoInOffHand;
		// --- если предмет только в ОФФХЕНДЕ ---
		if (MartiniwithammoInOffHand && !MartiniwithammoInMainHand) {
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				ModifierLayer<IAnimation> animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess
						.getPlayerAssociatedData(player).get(new ResourceLocation("bf", "player_animation"));
				// The scope clip is only started on an idle layer, so an active clip such as a
				// reload is allowed to finish first.
				if (animationLayer != null && !animationLayer.isActive())
					animationLayer.setAnimation(new KeyframeAnimationPlayer(
							PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopenormal"))));
			}
			if (!"empty".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				// Only a stack of this item class receives the tag, so the Gecko name follows the
				// item itself and not whatever stack was passed in.
				if (itemstack.m_41720_() instanceof MartiniwithammoItem)
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
			}
			return;
		}
		// --- предмет не в руках вообще
		if (!MartiniwithammoInHand)
			return;
		// --- проверяем, играет ли reload ---
		ModifierLayer<IAnimation> animationLayer = null;
		// This lookup happens only on the client. A server call leaves the layer null, so the
		// reload guard below never stops it there.
		if (world.m_5776_() && entity instanceof AbstractClientPlayer player)
			animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
					.get(new ResourceLocation("bf", "player_animation"));
		// --- Если reload ещё в процессе – ничего не меняем! ---
		boolean isReloading = "reload".equals(lastAnim);
		// Example: with lastAnim "reload" and the layer still active, the method returns here,
		// keeping both the clip and the stored names until the layer goes idle.
		boolean reloadStillPlaying = (animationLayer != null && animationLayer.isActive() && isReloading);
		if (reloadStillPlaying)
			return; // --- НЕ МЕНЯЕМ анимацию!!!
		if (entity.m_20142_()) {
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				ModifierLayer<IAnimation> al = (ModifierLayer<IAnimation>) PlayerAnimationAccess
						.getPlayerAssociatedData(player).get(new ResourceLocation("bf", "player_animation"));
				// This restarts when the stored name changes to "run", replacing any clip, or when
				// a run clip has ended while sprinting continues.
				if (al != null && (!"run".equals(lastAnim) || !al.isActive()))
					al.setAnimation(new KeyframeAnimationPlayer(
							PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"))));
			}
			// The name and tag are written only on the change to "run", so staying in a sprint
			// adds no repeated writes.
			if (!"run".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
				if (itemstack.m_41720_() instanceof MartiniwithammoItem)
					itemstack.m_41784_().m_128359_("geckoAnim", "run");
			}
		} else {
			// Airborne, or holding in the off hand alongside the main hand without being on the
			// ground, leaves everything unchanged for this tick.
			if (entity.m_20096_() && MartiniwithammoInMainHand) {
				if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
					ModifierLayer<IAnimation> al = (ModifierLayer<IAnimation>) PlayerAnimationAccess
							.getPlayerAssociatedData(player).get(new ResourceLocation("bf", "player_animation"));
					if (al != null && !al.isActive())
						al.setAnimation(new KeyframeAnimationPlayer(
								PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firenormal"))));
				}
				if (!"empty".equals(lastAnim)) {
					entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
					if (itemstack.m_41720_() instanceof MartiniwithammoItem)
						itemstack.m_41784_().m_128359_("geckoAnim", "empty");
				}
			}
		}
	}
}
