/*
 * Chooses the player pose and the saved animation state for an entity holding MODELLOWITHAMMO,
 * using the pistol poses scopepistol and firepistol. The checks run in order: off hand only, not
 * held, reload still playing, sprinting, then on the ground in the main hand. lastGeckoAnim in the
 * entity's persistent data and geckoAnim in the stack tag carry the state between calls, and each
 * is written only when it changes. Poses are set only on the client, through the
 * bf:player_animation ModifierLayer.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.ModellowithammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ModellowithammoKazhdyiTikVRukieProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;

		// This is the previous call's state. Everything below compares against this snapshot, even
		// after a branch writes a new value.
		String lastAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");

		boolean inMainHand = (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_)
				.m_41720_() == BfModItems.MODELLOWITHAMMO.get();
		boolean inOffHand = (entity instanceof LivingEntity _ent ? _ent.m_21206_() : ItemStack.f_41583_)
				.m_41720_() == BfModItems.MODELLOWITHAMMO.get();

		// With the pistol in both hands the main-hand path is taken, and the off-hand branch does
		// not run.
		boolean inHand = inMainHand || inOffHand;

		// Если только в левой (не главной) руке:
		if (inOffHand && !inMainHand) {
			// 1) Клиентская сторона:
			if (world.m_5776_() && entity instanceof AbstractClientPlayer clientPlayer) {
				// The layer is fetched and cast inside the client check because the client player
				// type exists only there. A null layer skips the pose.
				ModifierLayer<IAnimation> layer = (ModifierLayer<IAnimation>) PlayerAnimationAccess
						.getPlayerAssociatedData(clientPlayer)
						.get(new ResourceLocation("bf", "player_animation"));
				// scopepistol is started only when the layer is idle, so an animation that is
				// still playing is left to finish.
				if (layer != null && !layer.isActive()) {
					layer.setAnimation(new KeyframeAnimationPlayer(
							PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopepistol"))));
				}
			}

			// 2) Состояние анимации в NBT:
			if (!"empty".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				if (itemstack.m_41720_() instanceof ModellowithammoItem) {
					// The stack tag follows the entity tag only for a stack of this item type.
					// Other stacks passed in stay untagged.
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
				}
			}

			// The off-hand-only case ends here, so sprinting never switches it to run.
			return;
		}

		if (!inHand)
			return;

		ModifierLayer<IAnimation> layer = null;
		if (world.m_5776_() && entity instanceof AbstractClientPlayer clientPlayer) {
			// On the server the layer is never fetched, so the reload guard never stops the server
			// from updating the tags below.
			layer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(clientPlayer)
					.get(new ResourceLocation("bf", "player_animation"));
		}

		// Проверяем: играем ли сейчас "reload" и жив ли layer?
		boolean isReloading = "reload".equals(lastAnim);
		// This requires a live client layer and a saved reload state. A finished reload, meaning
		// the layer is inactive, no longer blocks the pose changes.
		boolean reloadStillPlaying = (layer != null && layer.isActive() && isReloading);

		// Если анимация "reload" ещё не закончена — выходим, чтобы её не перезаписать.
		if (reloadStillPlaying) {
			return;
		}

		if (entity.m_20142_()) {
			// Клиент:
			if (world.m_5776_() && entity instanceof AbstractClientPlayer clientPlayer) {
				ModifierLayer<IAnimation> layer2 = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(clientPlayer)
						.get(new ResourceLocation("bf", "player_animation"));
				// run overrides an active layer when the state is not yet run. For example,
				// firepistol playing with lastAnim "empty" becomes run on the first sprinting
				// call.
				if (layer2 != null && (!"run".equals(lastAnim) || !layer2.isActive())) {
					layer2.setAnimation(new KeyframeAnimationPlayer(
							PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"))));
				}
			}
			// NBT:
			if (!"run".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
				if (itemstack.m_41720_() instanceof ModellowithammoItem) {
					// geckoAnim is written alongside lastGeckoAnim so that both tags report run
					// after the change.
					itemstack.m_41784_().m_128359_("geckoAnim", "run");
				}
			}
		} else {
			// — Если player не бежит, проверяем, стоит ли на земле —
			if (entity.m_20096_() && inMainHand) {
				// Клиент:
				if (world.m_5776_() && entity instanceof AbstractClientPlayer clientPlayer) {
					// This needs the ground and the main hand. In mid-air without sprinting
					// nothing changes, so run stays saved until the player lands.
					ModifierLayer<IAnimation> layer2 = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(clientPlayer)
							.get(new ResourceLocation("bf", "player_animation"));
					if (layer2 != null && !layer2.isActive()) {
						layer2.setAnimation(new KeyframeAnimationPlayer(
								PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firepistol"))));
					}
				}
				// NBT:
				if (!"empty".equals(lastAnim)) {
					entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
					if (itemstack.m_41720_() instanceof ModellowithammoItem) {
						// firepistol and the off-hand scope pose both store "empty", so the tags
						// do not record which one was chosen.
						itemstack.m_41784_().m_128359_("geckoAnim", "empty");
					}
				}
			}
		}
	}
}
