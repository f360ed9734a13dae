/*
 * Does the same per-call animation bookkeeping as the Gasser procedure, but for GEWEHR_95WITHAMMO,
 * using scopenormal for the off-hand-only case and firenormal for the main-hand idle pose. It
 * shares lastGeckoAnim on the entity with that procedure and writes geckoAnim on the passed stack.
 * Before any of that, while the m_21206_ stack is the rifle and the entity's own level reports
 * m_5776_ false, it applies MobEffects f_19597_ for 1 tick at amplifier 5. That effect is renewed
 * on each call for as long as the condition holds.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.Gewehr95withammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class Gewehr95withammoKazhdyiTikVRukieProcedure {

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null) return;
		// The side test uses the entity's m_9236_ level, not world. The test sits before every
		// early return, so the effect is applied even during a reload and whether or not the main
		// hand also holds the rifle.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == BfModItems.GEWEHR_95WITHAMMO.get()
			&& entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, (int) 1, (int) 5));
		// An absent key gives an empty string, which matches none of the names tested below.
		String lastAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");
		boolean inMainHand = (entity instanceof LivingEntity living ? living.m_21205_() : ItemStack.f_41583_).m_41720_() == BfModItems.GEWEHR_95WITHAMMO.get();
		boolean inOffHand = (entity instanceof LivingEntity living ? living.m_21206_() : ItemStack.f_41583_).m_41720_() == BfModItems.GEWEHR_95WITHAMMO.get();
		boolean inHand = inMainHand || inOffHand;
		// === Если rifle в оффхэнде и НЕ в мейне — анимация прицеливания, геко-анимацию сбрасываем на пустую ===
		if (inOffHand && !inMainHand) {
			// Animation work happens only for an AbstractClientPlayer while m_5776_ is true. The
			// unchecked layer lookup may return null.
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
						.get(new ResourceLocation("bf", "player_animation"));
				// scopenormal replaces nothing. It starts only when the layer is idle.
				if (animation != null && !animation.isActive()) {
					animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(
							new ResourceLocation("bf", "scopenormal"))));
				}
			}
			// The names are written only on a change. geckoAnim is written only into a stack whose
			// item is a Gewehr95withammoItem.
			if (!"empty".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				if (itemstack.m_41720_() instanceof Gewehr95withammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
				}
			}
			return; // Ничего больше не делаем!
		}
		// Past the off-hand-only case, this returns when the rifle is in neither hand. So
		// everything below has it in the main hand.
		if (!inHand) {
			return;
		}
		// Null unless the client-player test passes. A null layer makes the reload guard false, so
		// the name updates below still run.
		ModifierLayer<IAnimation> animationLayer = null;
		if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
			animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
					.get(new ResourceLocation("bf", "player_animation"));
		}
		boolean isReloading = "reload".equals(lastAnim);
		// The call stands still only while "reload" is stored and the layer is active, so a
		// playing reload is never replaced.
		boolean reloadStillPlaying = animationLayer != null && animationLayer.isActive() && isReloading;
		if (reloadStillPlaying) {
			return;
		}
		if (entity.m_20142_()) {
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
						.get(new ResourceLocation("bf", "player_animation"));
				// run overrides an active animation the first time it is chosen. After "run" is
				// stored, it restarts only once the layer is idle.
				if (animation != null && (!"run".equals(lastAnim) || !animation.isActive())) {
					animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(
							new ResourceLocation("bf", "run"))));
				}
			}
			if (!"run".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
				if (itemstack.m_41720_() instanceof Gewehr95withammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "run");
				}
			}
		}
		else if (entity.m_20096_() && inMainHand) {
			// Needs m_20096_ to be true. If neither this nor m_20142_ holds, nothing is updated,
			// and firenormal starts only on an idle layer.
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
						.get(new ResourceLocation("bf", "player_animation"));
				if (animation != null && !animation.isActive()) {
					animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(
							new ResourceLocation("bf", "firenormal"))));
				}
			}
			// Stores "empty", the same name as the off-hand case, so readers of these keys cannot
			// tell the two states apart.
			if (!"empty".equals(lastAnim)) {
				entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
				if (itemstack.m_41720_() instanceof Gewehr95withammoItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "empty");
				}
			}
		}
	}
}
