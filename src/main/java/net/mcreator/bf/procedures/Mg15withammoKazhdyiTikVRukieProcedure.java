/*
 * Runs each tick while the loaded MG_15WITHAMMO is held and keeps a client-side player-animation
 * layer in step with a pose name. The name is stored as lastGeckoAnim on the entity and copied
 * into the stack's geckoAnim tag. Holding it only in the off hand resets to the scope pose,
 * sprinting selects run, standing on the ground selects the fire pose, and an active reload
 * animation blocks every change. Layer calls are made only on the client, and tag writes happen on
 * either side but only when the stored name changes.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.Mg15withammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class Mg15withammoKazhdyiTikVRukieProcedure {
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null) return;

        // This key is shared with the other weapon tick procedures, so it may still hold a name
        // written for another weapon.
        String lastAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");
        // For a non-living entity the empty stack is compared, so both flags are false and the
        // method returns early.
        boolean mainHand = (entity instanceof LivingEntity le ? le.m_21205_() : ItemStack.f_41583_).m_41720_() == BfModItems.MG_15WITHAMMO.get();
        boolean offHand = (entity instanceof LivingEntity le ? le.m_21206_() : ItemStack.f_41583_).m_41720_() == BfModItems.MG_15WITHAMMO.get();
        boolean inHand = mainHand || offHand;

        // Только в левой руке
        if (offHand && !mainHand) {
            // Сбрасываем run/fire/reload
            if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                // scopenormal is started only when the bf:player_animation layer is idle, so an
                // animation already running is allowed to finish.
                ModifierLayer<IAnimation> layer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                        .get(new ResourceLocation("bf", "player_animation"));
                if (layer != null && !layer.isActive()) {
                    layer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopenormal"))));
                }
            }
            // The tags are written only on change, so they are not rewritten every tick. The stack
            // tag is set only when the passed stack is an Mg15withammoItem.
            if (!"empty".equals(lastAnim)) {
                entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
                if (itemstack.m_41720_() instanceof Mg15withammoItem) itemstack.m_41784_().m_128359_("geckoAnim", "empty");
            }
            return;
        }

        // Ни в одной руке — выходим
        if (!inHand) return;

        // Проверяем, идёт ли анимация релоада
        ModifierLayer<IAnimation> layer = null;
        if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
            // The layer is fetched only on the client. On the server it remains null, so the
            // reload guard never returns there and the server goes on into the branches below.
            layer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                    .get(new ResourceLocation("bf", "player_animation"));
        }
        boolean reloading = "reload".equals(lastAnim);
        // Changes are blocked only while the stored name is reload and the layer is still active.
        // Once the layer is idle, the next tick replaces reload with run or empty.
        boolean reloadAnimPlaying = layer != null && layer.isActive() && reloading;
        if (reloadAnimPlaying) return; // Покуда идёт анимация перезарядки ничего не трогаем.

        // At this point mainHand is always true, because the off-hand-only and empty-hands cases
        // have already returned.
        if (entity.m_20142_()) {
            // Бег — только в правой руке
            if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                ModifierLayer<IAnimation> l = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                        .get(new ResourceLocation("bf", "player_animation"));
                // Run restarts when the previous name differs or the layer has gone idle, which
                // keeps it looping while sprinting. A stored name of empty over an active fire
                // pose still switches to run immediately.
                if (l != null && (!"run".equals(lastAnim) || !l.isActive()))
                    l.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"))));
            }
            if (!"run".equals(lastAnim)) {
                entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
                if (itemstack.m_41720_() instanceof Mg15withammoItem) itemstack.m_41784_().m_128359_("geckoAnim", "run");
            }
        } else if (entity.m_20096_() && mainHand) {
            // На земле — только в правой руке
            if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                ModifierLayer<IAnimation> l = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                        .get(new ResourceLocation("bf", "player_animation"));
                // On the ground, firenormal starts only on an idle layer. In the air without
                // sprinting neither branch runs and nothing changes.
                if (l != null && !l.isActive()) {
                    l.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firenormal"))));
                }
            }
            if (!"empty".equals(lastAnim)) {
                entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
                if (itemstack.m_41720_() instanceof Mg15withammoItem) itemstack.m_41784_().m_128359_("geckoAnim", "empty");
            }
        }
    }
}
