package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.FrommerammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * Обрабатываем FROMMERAMMO каждый тик, если он в руках игрока.
 */
public class FrommerammoKazhdyiTikVRukieProcedure {

    /**
     * Silences the unchecked casts of the associated data to ModifierLayer<IAnimation>.
     */
    @SuppressWarnings("unchecked")
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null) return;

        // 0) Сразу читаем последнее сохранённое "lastGeckoAnim" из Persistent Data игрока
        String lastAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");

        // Проверяем, в руках ли (mainhand или offhand) FROMMERAMMO
        boolean FrommerammoInMainHand = ((entity instanceof LivingEntity _livEnt)
                ? _livEnt.m_21205_() : ItemStack.f_41583_)
                .m_41720_() == BfModItems.FROMMERAMMO.get();
        // A non-living entity is checked against the empty stack, so it never counts as holding
        // the gun.
        boolean FrommerammoInOffHand = ((entity instanceof LivingEntity _livEnt1)
                ? _livEnt1.m_21206_() : ItemStack.f_41583_)
                .m_41720_() == BfModItems.FROMMERAMMO.get();
        boolean FrommerammoInHand = FrommerammoInMainHand || FrommerammoInOffHand;

        // Обработка случая, когда Frommerammo в offhand (только offhand): всегда scopenormal
        if (FrommerammoInOffHand && !FrommerammoInMainHand) {
            // Клиент: запускаем scopenormal
            if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                ModifierLayer<IAnimation> animation =
                        (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                                .get(new ResourceLocation("bf", "player_animation"));
                // Offhand-only: "scopenormal" starts only if no animation is active. The stored
                // state is still set to "empty", so the server and the item tag see the same value
                // as the ground case.
                if (animation != null && !animation.isActive()) {
                    animation.setAnimation(new KeyframeAnimationPlayer(
                            PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopenormal"))));
                }
            }
            // Если ещё не было "empty", ставим
            if (!"empty".equals(lastAnim)) {
                entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
                // Only a stack whose item is FrommerammoItem is tagged. The stack passed in may
                // not be the held one.
                if (itemstack.m_41720_() instanceof FrommerammoItem) {
                    itemstack.m_41784_().m_128359_("geckoAnim", "empty");
                }
            }
            // Past this return, FrommerammoInHand means the main hand holds it.
            return;
        }

        // Если Frommerammo не в одной из рук — выходим
        if (!FrommerammoInHand) return;

        // 1) Определяем: не проигрывается ли сейчас reload
        ModifierLayer<IAnimation> animationLayer = null;
        // Only the client has an animation layer. On the server animationLayer stays null, so
        // reloadStillPlaying is always false there.
        if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
            animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                    .get(new ResourceLocation("bf", "player_animation"));
        }
        boolean isReloading = "reload".equals(lastAnim);
        // Both conditions are needed. A stale "reload" with an idle layer falls through, and so
        // does an active layer without "reload".
        boolean reloadStillPlaying = (animationLayer != null && animationLayer.isActive() && isReloading);

        if (reloadStillPlaying) {
            // Если сейчас идёт reload, то мы ничего не делаем — больше не вмешиваемся
            return;
        }

        // 2) Переключаем состояние по физическим условиям:
        //    - если sprint → run
        //    - иначе, если на земле → firenormal
        if (entity.m_20142_()) {
            // Игрок бежит
            if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                ModifierLayer<IAnimation> animation =
                        (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                                .get(new ResourceLocation("bf", "player_animation"));
                // Sprinting restarts "run" when the state changes or the layer goes idle. It can
                // interrupt any other active animation, though not a running reload.
                if (animation != null && (!"run".equals(lastAnim) || !animation.isActive())) {
                    animation.setAnimation(new KeyframeAnimationPlayer(
                            PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"))));
                }
            }
            // The state is written once per change, not on every tick, on both sides.
            if (!"run".equals(lastAnim)) {
                entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
                if (itemstack.m_41720_() instanceof FrommerammoItem) {
                    itemstack.m_41784_().m_128359_("geckoAnim", "run");
                }
            }
        }
        else if (entity.m_20096_()) {
            // Игрок на земле и не бежит — может стоять или идти
            if (FrommerammoInMainHand) {
                // Игрок держит именно в *главной* руке → разрешаем анимацию "firenormal"
                if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                    // "firenormal" starts only when nothing is active, so it never interrupts.
                    // While airborne nothing changes and the previous state stays.
                    ModifierLayer<IAnimation> animation =
                            (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                                    .get(new ResourceLocation("bf", "player_animation"));
                    if (animation != null) {
                        if (!animation.isActive()) {
                            animation.setAnimation(new KeyframeAnimationPlayer(
                                    PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firenormal"))));
                        }
                    }
                }
                if (!"empty".equals(lastAnim)) {
                    entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
                    if (itemstack.m_41720_() instanceof FrommerammoItem) {
                        itemstack.m_41784_().m_128359_("geckoAnim", "empty");
                    }
                }
            }
            // Если Frommerammo находится только в offhand — мы уже выше обработали и запустили scopenormal,
            // так что здесь даже не попадаем.
        }
        // Если игрок просто в воздухе (не на земле и не бежит) — ничего не делаем.
    }
}
