/*
 * Keeps P_08WITHAMMO's player animation and stored animation name in step with how the pistol is
 * held and moved. The entity's lastGeckoAnim string and the stack's geckoAnim tag hold the current
 * name and are rewritten only on a change. Client calls also drive the bf:player_animation
 * ModifierLayer. Server calls only touch the strings, since no layer is looked up there. Branches
 * are tried in order: off hand only, then an active reload, then sprinting, then standing in the
 * main hand.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.P08withammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class P08withammoKazhdyiTikVRukieProcedure {
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;

        // Compared below against fixed names, so each tick writes the persistent data only when
        // the state differs from the last one stored.
        String lastAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");
        boolean P08withammoInMainHand = (entity instanceof LivingEntity _e ? _e.m_21205_() : ItemStack.f_41583_)
                .m_41720_() == BfModItems.P_08WITHAMMO.get();
        // Both hands are read separately because the off-hand-only case behaves differently from
        // holding the pistol in the main hand.
        boolean P08withammoInOffHand = (entity instanceof LivingEntity _e ? _e.m_21206_() : ItemStack.f_41583_)
                .m_41720_() == BfModItems.P_08WITHAMMO.get();
        boolean P08withammoInHand = P08withammoInMainHand || P08withammoInOffHand;

        /* =========================
         * OFFHAND = ПРИЦЕЛ
         * ========================= */
        if (P08withammoInOffHand && !P08withammoInMainHand) {

            // scopepistol is set only when the layer is idle, so an animation still playing keeps
            // running until it ends.
            if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                var data = PlayerAnimationAccess.getPlayerAssociatedData(player);
                // The cast to a generic ModifierLayer is unchecked, and the annotation silences
                // that warning for this declaration only.
                @SuppressWarnings("unchecked")
                var layer = (ModifierLayer<IAnimation>) data.get(new ResourceLocation("bf", "player_animation"));

                if (layer != null && !layer.isActive()) {
                    var anim = PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopepistol"));
                    layer.setAnimation(new KeyframeAnimationPlayer(anim));
                }
            }

            if (!"empty".equals(lastAnim)) {
                entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
                if (itemstack.m_41720_() instanceof P08withammoItem) {
                    itemstack.m_41784_().m_128359_("geckoAnim", "empty");
                }
            }
            // The off-hand case always ends here, so sprinting with the pistol only in the off
            // hand never plays run.
            return;
        }

        // Not held at all: nothing is written.
        if (!P08withammoInHand)
            return;

        /* =========================
         * ТЕКУЩАЯ АНИМАЦИЯ (RELOAD)
         * ========================= */
        ModifierLayer<IAnimation> layer = null;
        if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
            @SuppressWarnings("unchecked")
            var l = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                    .get(new ResourceLocation("bf", "player_animation"));
            // Annotations cannot sit on a plain assignment, so the cast goes into the annotated
            // local l first and is then copied to layer.
            layer = l;
        }

        boolean isReloading = "reload".equals(lastAnim);
        // This is true only on the client while the layer plays and the stored name is reload. On
        // the server layer is null, so execution always continues.
        boolean reloadStillPlaying = layer != null && layer.isActive() && isReloading;
        if (reloadStillPlaying)
            return;

        /* =========================
         * БЕГ
         * ========================= */
        if (entity.m_20142_()) {
            // On the client, run replaces the current animation when the layer is idle or the
            // stored name is not yet run. Repeated sprint ticks therefore do not restart it.
            if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                var data = PlayerAnimationAccess.getPlayerAssociatedData(player);
                @SuppressWarnings("unchecked")
                var l = (ModifierLayer<IAnimation>) data.get(new ResourceLocation("bf", "player_animation"));
                if (l != null && (!l.isActive() || !"run".equals(lastAnim))) {
                    var anim = PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"));
                    l.setAnimation(new KeyframeAnimationPlayer(anim));
                }
            }

            if (!"run".equals(lastAnim)) {
                entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
                // The passed stack is checked apart from the hands. If it is another item, only
                // the entity's lastGeckoAnim changes.
                if (itemstack.m_41720_() instanceof P08withammoItem) {
                    itemstack.m_41784_().m_128359_("geckoAnim", "run");
                }
            }

        } else {
            /* =========================
             * ЗЕМЛЯ + MAINHAND
             * ========================= */
            if (entity.m_20096_() && P08withammoInMainHand) {
                // Not sprinting: only on the ground with the pistol in the main hand is anything
                // updated. Airborne ticks keep the previous name.
                if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                    var data = PlayerAnimationAccess.getPlayerAssociatedData(player);
                    @SuppressWarnings("unchecked")
                    var l = (ModifierLayer<IAnimation>) data.get(new ResourceLocation("bf", "player_animation"));

                    // firepistol does not interrupt a running animation, unlike run.
                    if (l != null && !l.isActive()) {
                        var anim = PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firepistol"));
                        l.setAnimation(new KeyframeAnimationPlayer(anim));
                    }
                }
            
                // Standing stores the name empty, the same value the off-hand branch writes.
                if (!"empty".equals(lastAnim)) {
                    entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
                    if (itemstack.m_41720_() instanceof P08withammoItem) {
                        itemstack.m_41784_().m_128359_("geckoAnim", "empty");
                    }
                }
            }
        }
    }
}
