/*
 * Two Forge event handlers, registered through @Mod.EventBusSubscriber for mod id "bf", act on
 * item stacks whose tag has the boolean "ford_issued" set. Tossing such a stack cancels the event
 * and passes the stack to m_36054_ on the player's m_150109_(). When a Player mounts a
 * FordTankEntity, the slots of that same container are scanned from index 0. The first tagged
 * stack whose optional "ford_owner" and "ford_vehicle_id" match the player and the mounted entity
 * gets m_7407_(i, 1). Both handlers return early when m_9236_().f_46443_ is true.
 */
package net.mcreator.bf.event;

import net.mcreator.bf.entity.FordTankEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bf")
public class FordTankItemHandler {

    // Prevent dropping of Ford-issued items
    @SubscribeEvent
    public static void onPlayerToss(ItemTossEvent event) {
        if (event == null) return;
        if (event.getEntity() == null) return;
        if (event.getEntity().m_9236_().f_46443_) return;

        ItemStack dropped = event.getEntity().m_32055_();
        // A stack that is null, or whose m_41782_() is false, ends the handler before any tag is
        // read, so the toss goes ahead uncancelled.
        if (dropped == null || !dropped.m_41782_()) return;

        CompoundTag tag = dropped.m_41783_();
        if (tag != null && tag.m_128471_("ford_issued")) {
            event.setCanceled(true);
            event.getPlayer().m_150109_().m_36054_(dropped);
        }
    }

    // Remove one matching Ford-issued item when the player is riding the Ford tank
    @SubscribeEvent
    public static void onEntityMount(EntityMountEvent event) {
        if (event == null) return;
        if (!(event.getEntityMounting() instanceof Player)) return;
        if (!(event.getEntityBeingMounted() instanceof FordTankEntity)) return;

        Player player = (Player) event.getEntityMounting();
        if (player.m_9236_().f_46443_) return;

        // Nothing is scanned unless the player's m_20202_() is already the entity being mounted; a
        // null result or any other entity leaves every slot untouched.
        if (player.m_20202_() != null && player.m_20202_() == event.getEntityBeingMounted()) {
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                if (stack == null || !stack.m_41782_()) continue;

                CompoundTag tag = stack.m_41783_();
                if (tag == null || !tag.m_128471_("ford_issued")) continue;

                // Each of the owner and vehicle checks applies only when its key exists, so a
                // stack with neither key matches any rider. A stack with ford_vehicle_id 42,
                // mounted onto an entity whose m_19879_() is 17, is skipped.
                if (tag.m_128441_("ford_owner")) {
                    String owner = tag.m_128461_("ford_owner");
                    if (!owner.equals(player.m_20148_().toString())) continue;
                }

                if (tag.m_128441_("ford_vehicle_id")) {
                    int vid = tag.m_128451_("ford_vehicle_id");
                    if (event.getEntityBeingMounted() != null && event.getEntityBeingMounted().m_19879_() != vid) continue;
                }

                player.m_150109_().m_7407_(i, 1);
                player.f_36096_.m_38946_();
                break;
            }
        }
    }
}
