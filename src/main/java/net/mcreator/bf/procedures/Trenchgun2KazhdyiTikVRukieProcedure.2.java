/*
 * Chooses which player animation to play for an entity holding the TRENCHGUN_2 item, and records
 * the chosen name. It reads "lastGeckoAnim" from the entity's persistent data and checks both
 * hands. The first matching case wins: off hand only, a reload still playing, sprinting, then on
 * the ground with the gun in the main hand. On the client it drives the "bf:player_animation"
 * modifier layer of the player animation library. On either side it writes the chosen name into
 * "lastGeckoAnim", and into the stack's "geckoAnim" tag for a Trenchgun2Item, only when the
 * recorded name changes.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.Trenchgun2Item;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class Trenchgun2KazhdyiTikVRukieProcedure {
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;

        // This one read is what every later comparison uses. A missing key matches none of the
        // names compared below, so the first case reached writes its own value.
        String lastAnim = entity.getPersistentData().getString("lastGeckoAnim");

        boolean Trenchgun2InMainHand =
                (entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY)
                        .getItem() == BfModItems.TRENCHGUN_2.get();
        boolean Trenchgun2InOffHand =
                (entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY)
                        .getItem() == BfModItems.TRENCHGUN_2.get();
        boolean Trenchgun2InHand = Trenchgun2InMainHand || Trenchgun2InOffHand;

        // --- ПАССИВНЫЙ РЕЖИМ (ТОЛЬКО В ЛЕВОЙ РУКЕ) ---
        if (Trenchgun2InOffHand && !Trenchgun2InMainHand) {
            // Starts "scopenormal" only when the layer is idle, so any clip already running,
            // whatever it is, plays on until it ends.
            if (world.isClientSide() && entity instanceof AbstractClientPlayer player) {
                ModifierLayer<IAnimation> animation =
                        (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                                .get(new ResourceLocation("bf", "player_animation"));
                if (animation != null && !animation.isActive()) {
                    animation.setAnimation(new KeyframeAnimationPlayer(
                            PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopenormal"))));
                }
            }
            // Guarded on the recorded name, so holding the gun in the off hand call after call
            // writes "empty" only once.
            if (!"empty".equals(lastAnim)) {
                entity.getPersistentData().putString("lastGeckoAnim", "empty");
                if (itemstack.getItem() instanceof Trenchgun2Item)
                    itemstack.getOrCreateTag().putString("geckoAnim", "empty");
            }
            // Returning here keeps the off-hand-only case away from the reload, sprint and ground
            // logic below.
            return;
        }

        // Past this line the gun is always in the main hand, with or without a second one in the
        // off hand.
        if (!Trenchgun2InHand) return;

        // --- ПРОВЕРКА АНИМАЦИИ ПЕРЕЗАРЯДКИ ---
        ModifierLayer<IAnimation> animationLayer = null;
        // animationLayer stays null on the server, so reloadStillPlaying can be true only on the
        // client; the server always goes on to the sprint and ground checks.
        if (world.isClientSide() && entity instanceof AbstractClientPlayer player) {
            animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                    .get(new ResourceLocation("bf", "player_animation"));
        }
        boolean isReloading = "reload".equals(lastAnim);
        // Example: with lastAnim "reload" and an active layer, the call ends here. Once the reload
        // clip stops and isActive turns false, the next call moves on to run or firenormal and
        // overwrites the record.
        boolean reloadStillPlaying = (animationLayer != null && animationLayer.isActive() && isReloading);
        if (reloadStillPlaying) {
            return;
        }

        // --- БЕГ ---
        if (entity.isSprinting()) {
            if (world.isClientSide() && entity instanceof AbstractClientPlayer player) {
                ModifierLayer<IAnimation> animation =
                        (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                                .get(new ResourceLocation("bf", "player_animation"));
                // Unlike the other cases, run restarts when the record is not "run" even over an
                // active clip, so sprinting cuts into firenormal or scopenormal. It also restarts
                // when it has stopped while the record is still "run".
                if (animation != null && (!"run".equals(lastAnim) || !animation.isActive())) {
                    animation.setAnimation(new KeyframeAnimationPlayer(
                            PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"))));
                }
            }
            if (!"run".equals(lastAnim)) {
                entity.getPersistentData().putString("lastGeckoAnim", "run");
                if (itemstack.getItem() instanceof Trenchgun2Item)
                    itemstack.getOrCreateTag().putString("geckoAnim", "run");
            }
        }
        // --- НА ЗЕМЛЕ (ТОЛЬКО В ПРАВОЙ РУКЕ) ---
        else if (entity.onGround()) {
            // A call that is neither sprinting nor on the ground takes no case at all, leaving the
            // clip and both stored names as they were.
            if (Trenchgun2InMainHand) {
                // 1. Логика для Клиента (запуск 'firenormal')
                if (world.isClientSide() && entity instanceof AbstractClientPlayer player) {
                    ModifierLayer<IAnimation> animation =
                            (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                                    .get(new ResourceLocation("bf", "player_animation"));
                    // Проверяем, что он не активен, чтобы не перезапускать анимацию каждый тик.
                    if (animation != null && !animation.isActive()) {
                        // Starts only from an idle layer, so after sprinting ends, firenormal
                        // waits for the run clip to finish.
                        animation.setAnimation(new KeyframeAnimationPlayer(
                                PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firenormal"))));
                    }
                }

                // 2. Сброс 'lastGeckoAnim' и 'geckoAnim' в "empty"
                if (!"empty".equals(lastAnim)) {
                    // Ground idle records "empty", the same value as the off-hand case, so the
                    // record does not tell those two apart.
                    entity.getPersistentData().putString("lastGeckoAnim", "empty");
                    if (itemstack.getItem() instanceof Trenchgun2Item)
                        itemstack.getOrCreateTag().putString("geckoAnim", "empty");
                }
            }
        }
    }
}
