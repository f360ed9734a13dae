/*
 * Runs each tick while the loaded Kolibri is held and keeps the client player-animation layer and
 * the stored animation names in step. The entity's persistent "lastGeckoAnim" string holds the
 * last chosen name, so the "geckoAnim" item tag is rewritten only when that name changes. An
 * off-hand-only grip takes the aiming branch and returns early. Otherwise a reload still playing
 * on the client blocks any change, sprinting selects the run animation, and being on the ground
 * with the pistol in the main hand selects the firing pose with the item animation "empty".
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.KolibriwithammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class KolibriwithammoKazhdyiTikVRukieProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Read once at the start, so every later branch compares against this value and not
		// against anything written during this tick.
		String lastGecoAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");
		boolean hasInMain = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
			.m_41720_() == BfModItems.KOLIBRIWITHAMMO.get();
		boolean hasInOff = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)
			.m_41720_() == BfModItems.KOLIBRIWITHAMMO.get();
		boolean hasAny = hasInMain || hasInOff;
		// Tested before the hasAny check so that an off-hand-only grip never reaches the reload,
		// run or fire logic below, even while sprinting.
		if (hasInOff && !hasInMain) {
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				ModifierLayer<IAnimation> animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
					.get(new ResourceLocation("bf", "player_animation"));
				// Starts the aiming animation only when the layer is idle, so an animation already
				// playing is never cut off.
				if (animationLayer != null && !animationLayer.isActive()) {
					animationLayer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopepistol"))));
				}
			}
			// The comparison limits the tag writes to one per change: if the last value is "run",
			// "empty" is written once, and on the next tick "empty" matches and nothing is
			// written.
			if (!"empty".equals(lastGecoAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				if (itemstack.m_41720_() instanceof KolibriwithammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
				}
			}
			return;
		}
		if (!hasAny)
			return;
		ModifierLayer<IAnimation> animationLayer = null;
		if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
			animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("bf", "player_animation"));
		}
		// The layer is looked up only on the client, so on the server this is always false and the
		// reload lock never applies there.
		boolean reloadStillPlaying = "reload".equals(lastGecoAnim) && animationLayer != null && animationLayer.isActive();
		// Блокировать смену основной анимации во время перезарядки
		if (reloadStillPlaying) {
			return;
		}
		if (entity.m_20142_()) {
			// Бег: только если основная рука
			if (world.m_5776_() && entity instanceof AbstractClientPlayer __player) {
				ModifierLayer<IAnimation> animLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(__player)
					.get(new ResourceLocation("bf", "player_animation"));
				// Restarts run when the previous name was something else or the run animation has
				// finished, so it keeps looping while the player sprints.
				if (animLayer != null && (!"run".equals(lastGecoAnim) || !animLayer.isActive())) {
					animLayer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"))));
				}
			}
			if (!"run".equals(lastGecoAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
				if (itemstack.m_41720_() instanceof KolibriwithammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "run");
				}
			}
		} else {
			// Анимация стрельбы — только если основная рука
			if (entity.m_20096_() && hasInMain) {
				if (world.m_5776_() && entity instanceof AbstractClientPlayer __player) {
					ModifierLayer<IAnimation> animLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(__player)
						.get(new ResourceLocation("bf", "player_animation"));
					// As with aiming, the firing pose starts only on an idle layer and never
					// replaces a running animation such as a reload.
					if (animLayer != null && !animLayer.isActive()) {
						animLayer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firepistol"))));
					}
				}
				if (!"empty".equals(lastGecoAnim)) {
					entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
					if (itemstack.m_41720_() instanceof KolibriwithammoItem) {
						itemstack.m_41784_().m_128359_("geckoAnim", "empty");
					}
				}
			}
		}
	}
}
