/*
 * Runs each tick while FNMAUSERWITHAMMO is held and keeps two things in step. One is a client-side
 * player animation on the bf:player_animation layer. The other is a string state, stored both as
 * lastGeckoAnim in the entity's persistent data and as geckoAnim in the stack's tag. Checks run in
 * order: holding it only in the offhand forces the state to empty and plays scopepistol; then an
 * active layer whose state is reload blocks all changes; then m_20142_ sets run, and m_20096_ with
 * the item in the main hand sets empty and plays firepistol. Animations start only on the client,
 * while the state is written on whichever side calls this.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.FnmauserwithammoItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * Обрабатываем FNMAUSERWITHAMMO каждый тик, если он в руках игрока.
 */
public class FnmauserwithammoKazhdyiTikVRukieProcedure {

    /**
     * The hand checks read the entity's own slots, not this itemstack. The stack only gets
     * geckoAnim written when its item is a FnmauserwithammoItem.
     */
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null) return;

        // 0) Считываем последний сохранённый "lastGeckoAnim" из persistent data
        String lastAnim = entity.getPersistentData().m_128461_("lastGeckoAnim");

        // Проверяем, в руках ли (mainhand или offhand) FNMAUSERWITHAMMO
        boolean inMainHand = ((entity instanceof LivingEntity _livEnt)
                ? _livEnt.m_21205_() : ItemStack.f_41583_)
                .m_41720_() == BfModItems.FNMAUSERWITHAMMO.get();
        boolean inOffHand = ((entity instanceof LivingEntity _livEnt1)
                ? _livEnt1.m_21206_() : ItemStack.f_41583_)
                .m_41720_() == BfModItems.FNMAUSERWITHAMMO.get();
        // When both hands hold the item, inMainHand decides: the offhand-only branch is skipped
        // and the logic below runs. In the air without m_20142_, neither branch below runs and the
        // state stays as it was.
        boolean inHand = inMainHand || inOffHand;

        // Обработка offhand
        if (inOffHand && !inMainHand) {
            if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                ModifierLayer<IAnimation> animation =
                        (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                                .get(new ResourceLocation("bf", "player_animation"));
                if (animation != null) {
                    // The animation is set only on an idle layer, so an animation that is already
                    // playing finishes before scopepistol starts.
                    if (!animation.isActive())
                        animation.setAnimation(new KeyframeAnimationPlayer(
                                PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopepistol"))));
                }
            }
            // The state is written only on change. Example: if lastAnim is run, both keys become
            // empty once, and the next tick skips the write.
            if (!"empty".equals(lastAnim)) {
                entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
                if (itemstack.m_41720_() instanceof FnmauserwithammoItem) {
                    itemstack.m_41784_().m_128359_("geckoAnim", "empty");
                }
            }
            // Returning here keeps the offhand case away from the reload guard and the movement
            // branches below.
            return;
        }

        // Если не в руках → выходим
        if (!inHand) return;

        // 1) Проверяем, не проигрывается ли сейчас reload
        ModifierLayer<IAnimation> animationLayer = null;
        if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
            animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                    .get(new ResourceLocation("bf", "player_animation"));
        }
        boolean isReloading = "reload".equals(lastAnim);
        // On a server, or when the layer is missing, animationLayer stays null, so
        // reloadStillPlaying is false. The server then overwrites a stored reload state as soon as
        // a branch below writes run or empty.
        boolean reloadStillPlaying = (animationLayer != null && animationLayer.isActive() && isReloading);

        if (reloadStillPlaying) {
            // Если сейчас идёт reload, больше не вмешиваемся
            return;
        }

        // 2) Проверяем бег или нахождение на земле
        if (entity.m_20142_()) {
            // Игрок бежит
            if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                ModifierLayer<IAnimation> animation =
                        (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                                .get(new ResourceLocation("bf", "player_animation"));
                if (animation != null) {
                    // run restarts when the stored state was something else or when the layer went
                    // idle. It therefore loops while m_20142_ holds and cuts into any other active
                    // animation.
                    if (!"run".equals(lastAnim) || !animation.isActive())
                        animation.setAnimation(new KeyframeAnimationPlayer(
                                PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"))));
                }
            }
            if (!"run".equals(lastAnim)) {
                entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
                if (itemstack.m_41720_() instanceof FnmauserwithammoItem) {
                    itemstack.m_41784_().m_128359_("geckoAnim", "run");
                }
            }
        }
        else if (entity.m_20096_()) {
            // Игрок на земле, не бежит и держит пистолет в основной руке → “empty”
            if (inMainHand) {
                if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                    ModifierLayer<IAnimation> animation =
                            (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
                                    .get(new ResourceLocation("bf", "player_animation"));
                    if (animation != null) {
                        // firepistol starts only on an idle layer, so it waits for a running
                        // animation to end, while the stored state switches to empty right away.
                        if (!animation.isActive()) {
                            animation.setAnimation(new KeyframeAnimationPlayer(
                                    PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firepistol"))));
                        }
                    }
                }
                if (!"empty".equals(lastAnim)) {
                    entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
                    if (itemstack.m_41720_() instanceof FnmauserwithammoItem) {
                        itemstack.m_41784_().m_128359_("geckoAnim", "empty");
                    }
                }
            }
        }
        // Если игрок в воздухе — ничего не делаем
    }
}
