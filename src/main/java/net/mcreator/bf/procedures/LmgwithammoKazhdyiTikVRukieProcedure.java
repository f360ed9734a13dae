package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.LmgwithammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * Per-tick handler for a held LMGWITHAMMO: sets the player animation on the client and records a
 * state, "run" or "empty", in "lastGeckoAnim" and the item's "geckoAnim".
 */
public class LmgwithammoKazhdyiTikVRukieProcedure {
    public static void execute (LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null) return;

        // A missing key reads as an empty string, which matches none of the names checked below.
        String lastAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");

        // Determinar se o item está em alguma mão
        boolean inMainHand = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
                .m_41720_() == BfModItems.LMGWITHAMMO.get());
        boolean inOffHand = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)
                .m_41720_() == BfModItems.LMGWITHAMMO.get());
        boolean inHand = inMainHand || inOffHand;

        // Se está apenas na offhand (e não na mainhand)
        if (inOffHand && !inMainHand) {
            // Aplica a animação scopenormal para o jogador no cliente
            if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess
                        .getPlayerAssociatedData(player)
                        .get(new ResourceLocation("bf", "player_animation"));
                // Starts only when the layer is idle, so an animation already playing is not cut
                // off.
                if (animation != null && !animation.isActive()) {
                    animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopenormal"))));
                }
            }

            // Atualiza o NBT e persistentData para "empty"
            if (!"empty".equals(lastAnim)) {
                entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
                // The passed stack may hold another item; only an LmgwithammoItem gets the tag.
                if (itemstack.m_41720_() instanceof LmgwithammoItem) {
                    itemstack.m_41784_().m_128359_("geckoAnim", "empty");
                }
            }
            // Offhand-only returns here, so run and firenormal never apply in that case.
            return;
        }

        // Se não está em nenhuma mão, não processa animações
        if (!inHand) return;

        // Verificar se a animação "reload" está ativa no cliente
        ModifierLayer<IAnimation> animationLayer = null;
        // Only the client reads the layer; on the server it stays null, so the reload wait never
        // holds there.
        if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
            animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess
                    .getPlayerAssociatedData(player)
                    .get(new ResourceLocation("bf", "player_animation"));
        }

        boolean isReloading = "reload".equals(lastAnim);
        // Waits only while lastAnim is "reload" and the layer still plays.
        boolean reloadStillPlaying = animationLayer != null && animationLayer.isActive() && isReloading;

        if (reloadStillPlaying) {
            return; // Aguarda "reload" terminar
        }

        // Animações priorizadas: running
        if (entity.m_20142_()) { // Se estiver correndo
            // Aplica a animação "run" para o jogador no cliente
            if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess
                        .getPlayerAssociatedData(player)
                        .get(new ResourceLocation("bf", "player_animation"));
                // Restarts on a switch to run or once the layer idles: first sprint tick, lastAnim
                // "empty", run starts; next tick, "run" and active, left alone.
                if (animation != null && (!"run".equals(lastAnim) || !animation.isActive())) {
                    animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"))));
                }
            }

            // Atualiza o NBT e persistentData para "run"
            if (!"run".equals(lastAnim)) {
                entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
                if (itemstack.m_41720_() instanceof LmgwithammoItem) {
                    itemstack.m_41784_().m_128359_("geckoAnim", "run");
                }
            }
        } else if (entity.m_20096_() && inMainHand) { // Se estiver no chão e o item estiver na MainHand
            // Aplica a animação "firenormal" para o jogador no cliente apenas se não estiver ativa
            if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                // Reached only when not sprinting; by here the item is in the main hand. Airborne
                // and not sprinting, nothing changes.
                ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess
                        .getPlayerAssociatedData(player)
                        .get(new ResourceLocation("bf", "player_animation"));
                if (animation != null && !animation.isActive()) {
                    animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firenormal"))));
                }
            }

            // Atualiza o NBT e persistentData para "empty"
            if (!"empty".equals(lastAnim)) {
                entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
                if (itemstack.m_41720_() instanceof LmgwithammoItem) {
                    itemstack.m_41784_().m_128359_("geckoAnim", "empty");
                }
            }
        }
    }
}
