/*
 * Keeps the player animation and the gecko animation tags in step with a held ZASTAVAWITHAMMO. It
 * reads "lastGeckoAnim" from the entity's persistent data and picks a branch by hand and by the
 * m_20142_ and m_20096_ flags. When m_5776_ holds, it starts a bf keyframe animation on the
 * "player_animation" layer, and it writes the chosen name to "lastGeckoAnim" and to the stack's
 * "geckoAnim" tag. Names are written only when they change, and an active reload blocks main-hand
 * changes.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.ZastavawithammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ZastavawithammoKazhdyiTikVRukieProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only compared with equals against literals, so any other stored value counts as changed
		// and the branch taken writes its name.
		String lastAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");
		boolean isMainHand = ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41720_() == BfModItems.ZASTAVAWITHAMMO.get());
		boolean isOffHand = ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41720_() == BfModItems.ZASTAVAWITHAMMO.get());
		boolean isInHand = isMainHand || isOffHand;
		// Логика для offHand (только для анимации, без спавна предмета)
		if (isOffHand && !isMainHand) {
			// Устанавливаем анимацию прицеливания для offHand
			if (world.m_5776_()) {
				if (entity instanceof AbstractClientPlayer clientPlayer) {
					ModifierLayer<IAnimation> layer = (ModifierLayer<IAnimation>) PlayerAnimationAccess
							.getPlayerAssociatedData(clientPlayer).get(new ResourceLocation("bf", "player_animation"));
					// Only an idle layer gets scopepistol, so an animation already playing runs to
					// its end first.
					if (layer != null && !layer.isActive()) {
						KeyframeAnimation animation = PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopepistol"));
						layer.setAnimation(new KeyframeAnimationPlayer(animation));
					}
				}
			}
			// Обновляем lastAnim и itemstack для геккоанимаций
			if (!"empty".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				if (itemstack.m_41720_() instanceof ZastavawithammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
				}
			}
			// This return comes before the reload check, so the off-hand-only case ignores a
			// reload in progress.
			return;
		}
		// Если оружие не в руке, выходим
		if (!isInHand) {
			return;
		}
		// Получаем текущий слой анимации для проверки перезарядки
		ModifierLayer<IAnimation> layer = null;
		// layer is fetched only under m_5776_; elsewhere it stays null, isReloadAnimationPlaying
		// is false and the tags below are still written during a reload.
		if (world.m_5776_()) {
			if (entity instanceof AbstractClientPlayer clientPlayer) {
				layer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(clientPlayer).get(new ResourceLocation("bf", "player_animation"));
			}
		}
		// Проверяем, идет ли перезарядка (lastAnim == "reload")
		boolean isReloading = "reload".equals(lastAnim);
		boolean isReloadAnimationPlaying = (layer != null && layer.isActive()) && isReloading;
		// Если перезарядка активна, не меняем анимацию
		if (isReloadAnimationPlaying) {
			return;
		}
		// Логика для mainHand
		if (entity.m_20142_()) {
			// Устанавливаем анимацию бега для mainHand
			if (world.m_5776_()) {
				if (entity instanceof AbstractClientPlayer clientPlayer) {
					layer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(clientPlayer).get(new ResourceLocation("bf", "player_animation"));
					// With lastAnim "empty" and firepistol active, run replaces it at once; with
					// lastAnim "run", it restarts only once the layer goes idle.
					if (layer != null && (!layer.isActive() || !"run".equals(lastAnim))) {
						KeyframeAnimation animation = PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"));
						layer.setAnimation(new KeyframeAnimationPlayer(animation));
					}
				}
			}
			// Обновляем lastAnim и itemstack для геккоанимаций
			if (!"run".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
				// The tag goes on the stack passed in, and only when its item is a
				// ZastavawithammoItem.
				if (itemstack.m_41720_() instanceof ZastavawithammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "run");
				}
			}
		} else if (entity.m_20096_() && isMainHand) {
			// Устанавливаем анимацию firepistol для mainHand
			if (world.m_5776_()) {
				if (entity instanceof AbstractClientPlayer clientPlayer) {
					layer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(clientPlayer).get(new ResourceLocation("bf", "player_animation"));
					if (layer != null && !layer.isActive()) {
						KeyframeAnimation animation = PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firepistol"));
						layer.setAnimation(new KeyframeAnimationPlayer(animation));
					}
				}
			}
			// Обновляем lastAnim и itemstack для геккоанимаций
			if (!"empty".equals(lastAnim)) {
				// Leaving run while it still plays, lastGeckoAnim becomes "empty" at once, but
				// firepistol starts on a later call, once the layer is idle.
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				if (itemstack.m_41720_() instanceof ZastavawithammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
				}
			}
		}
	}
}
