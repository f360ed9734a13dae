/*
 * Runs each tick for a held RSCAMMO, choosing a client player animation and a state name from how
 * the holder moves. The state is stored under lastGeckoAnim in the entity's persistent data and
 * mirrored into the stack's geckoAnim tag, each written only on change. Off hand only leads to
 * scopenormal and state empty, sprinting to run, and standing on the ground to firenormal and
 * state empty. Animation calls are limited to the client side and AbstractClientPlayer, so only
 * the tags change on the server.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.RscammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class RscammoKazhdyiTikVRukieProcedure {

    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // The stored state is read once here. Every later comparison uses this value, even after
        // this call writes a new one.
        String last = entity.getPersistentData().m_128461_("lastGeckoAnim");

        boolean hasMain = (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() == BfModItems.RSCAMMO.get();
        boolean hasOff = (entity instanceof LivingEntity _ent ? _ent.m_21206_() : ItemStack.f_41583_).m_41720_() == BfModItems.RSCAMMO.get();
        boolean hasItem = hasMain || hasOff;

        // With the item only in the off hand, scopenormal is started if the layer is idle and the
        // state becomes empty. The method then returns, skipping the movement checks.
        if (hasOff && !hasMain) {
            if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                ModifierLayer<IAnimation> layer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                        .get(new ResourceLocation("bf", "player_animation"));
                if (layer != null && !layer.isActive()) {
                    layer.setAnimation(new KeyframeAnimationPlayer(
                            PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopenormal"))
                    ));
                }
            }
            if (!"empty".equals(last)) {
                entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
                if (itemstack.m_41720_() instanceof RscammoItem) {
                    itemstack.m_41784_().m_128359_("geckoAnim", "empty");
                }
            }
            return;
        }

        // Once past this point, the main hand is the one holding the item.
        if (!hasItem) {
            return;
        }

        ModifierLayer<IAnimation> layerRef = null;
        if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
            layerRef = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                    .get(new ResourceLocation("bf", "player_animation"));
        }

        // The state reload is only read here, never written by this procedure. The layer is null
        // on the server, so isPlaying can only be true on the client.
        boolean reloadActive = "reload".equals(last);
        boolean isPlaying = layerRef != null && layerRef.isActive() && reloadActive;

        // let a running reload animation finish
        if (isPlaying) {
            return;
        }

        // Sprinting takes priority over being on the ground. An airborne holder who is not
        // sprinting gets no animation and no state change.
        if (entity.m_20142_()) {
            if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                ModifierLayer<IAnimation> opt = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                        .get(new ResourceLocation("bf", "player_animation"));
                // Starts run when the state was something else or the layer has stopped, so run
                // loops for as long as sprinting lasts.
                if (opt != null && (!"run".equals(last) || !opt.isActive())) {
                    opt.setAnimation(new KeyframeAnimationPlayer(
                            PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"))
                    ));
                }
            }
            if (!"run".equals(last)) {
                entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
                if (itemstack.m_41720_() instanceof RscammoItem) {
                    itemstack.m_41784_().m_128359_("geckoAnim", "run");
                }
            }
        } else if (entity.m_20096_() && hasMain) {
            if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                ModifierLayer<IAnimation> layer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                        .get(new ResourceLocation("bf", "player_animation"));
                // Starts firenormal only when nothing is playing on the layer, so an animation
                // already in progress is never interrupted.
                if (layer != null && !layer.isActive()) {
                    layer.setAnimation(new KeyframeAnimationPlayer(
                            PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firenormal"))
                    ));
                }
            }
            // The stack tag is written only when the given stack is an RscammoItem, and only when
            // the state actually changes.
            if (!"empty".equals(last)) {
                entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
                if (itemstack.m_41720_() instanceof RscammoItem) {
                    itemstack.m_41784_().m_128359_("geckoAnim", "empty");
                }
            }
        }
    }
}
