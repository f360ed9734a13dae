/*
 * Runs each tick for the loaded Selbstlader and picks a pose for its holder. The off hand alone
 * gives aiming, sprinting gives running, and standing with it in the main hand gives firing.
 * Client-side animation calls go through the player-animation library's layer. On both sides the
 * choice is stored in the entity's "lastGeckoAnim" string and the stack's "geckoAnim" tag.
 * Comparing against that stored value limits writes to real changes, and a stored "reload" holds
 * off switching while the layer is active.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.Selbstlader1916withammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class Selbstlader1916withammoKazhdyiTikVRukieProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// This stored state is shared by every procedure that reads or writes "lastGeckoAnim" on
		// this entity.
		String lastAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");
		boolean inMainHand = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == BfModItems.SELBSTLADER_1916WITHAMMO.get();
		boolean inOffHand = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == BfModItems.SELBSTLADER_1916WITHAMMO.get();
		boolean inHand = inMainHand || inOffHand;
		// Off hand only: the aiming branch returns at its end, so neither running nor firing is
		// chosen this tick.
		if (inOffHand && !inMainHand) {
			if (world.m_5776_() && (entity instanceof AbstractClientPlayer animatable)) {
				ModifierLayer<IAnimation> _layer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(animatable).get(new ResourceLocation("bf", "player_animation"));
				// Started only when the layer is idle, so a running animation is not cut short.
				if (_layer != null && !_layer.isActive()) {
					_layer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopenormal"))));
				}
			}
			if (!"empty".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				// The tag is set only when the passed stack is this item type, keeping other
				// stacks unchanged.
				if (itemstack.m_41720_() instanceof Selbstlader1916withammoItem)
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
			}
			return;
		}
		// The item is in neither hand, so the tick changes nothing.
		if (!inHand)
			return;
		ModifierLayer<IAnimation> animationLayer = null;
		if (world.m_5776_() && (entity instanceof AbstractClientPlayer _abstractClientPlayer)) {
			animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(_abstractClientPlayer).get(new ResourceLocation("bf", "player_animation"));
		}
		boolean isReloading = "reload".equals(lastAnim);
		// The layer stays null on the server because isClientSide is false there, so only the
		// client waits for a reload to finish.
		boolean reloadStillPlaying = (animationLayer != null && animationLayer.isActive() && isReloading);
		// let a running reload animation finish before switching
		if (reloadStillPlaying)
			return;
		if (entity.m_20142_()) {
			if (world.m_5776_() && (entity instanceof AbstractClientPlayer animatable)) {
				ModifierLayer<IAnimation> _layer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(animatable).get(new ResourceLocation("bf", "player_animation"));
				// For example, with "empty" stored the run animation starts and "run" is stored.
				// While it stays active, later ticks skip this restart, and they restart it once
				// the layer goes idle.
				if (_layer != null && (!"run".equals(lastAnim) || !_layer.isActive())) {
					_layer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"))));
				}
			}
			if (!"run".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
				if (itemstack.m_41720_() instanceof Selbstlader1916withammoItem)
					itemstack.m_41784_().m_128359_("geckoAnim", "run");
			}
		} else if (entity.m_20096_() && inMainHand) {
			// Only on the ground, not sprinting and with the rifle in the main hand; in the air
			// without sprinting nothing changes.
			if (world.m_5776_() && (entity instanceof AbstractClientPlayer animatable)) {
				ModifierLayer<IAnimation> _layer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(animatable).get(new ResourceLocation("bf", "player_animation"));
				if (_layer != null && !_layer.isActive()) {
					_layer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firenormal"))));
				}
			}
			// Firing shares the "empty" state with the off-hand pose, so switching between them
			// stores nothing new.
			if (!"empty".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				if (itemstack.m_41720_() instanceof Selbstlader1916withammoItem)
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
			}
		}
	}
}
