/*
 * Polls the 0 key directly through GLFW on every client tick and, on the tick it goes from up to
 * down, sends a UniqueFunctionPacket carrying the id of the tank the player is riding. Only the
 * eight tank types checked in the chain trigger a packet; any other vehicle, or none, sends
 * nothing. The key is counted as down only while f_91080_ is null. A single static flag holds last
 * tick's key state, so holding the key sends exactly one packet per press.
 */
package net.mcreator.bf.client;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.UniqueFunctionPacket;
import net.mcreator.bf.entity.A7VTankEntity;
import net.mcreator.bf.entity.AlligatorTankEntity;
import net.mcreator.bf.entity.GoebelTankEntity;
import net.mcreator.bf.entity.GussalliTankEntity;
import net.mcreator.bf.entity.HoltTankEntity;
import net.mcreator.bf.entity.PedrailTankEntity;
import net.mcreator.bf.entity.SalinasTankEntity;
import net.mcreator.bf.entity.TreffasTankEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "bf", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientTickHandler {

    private static boolean prevWasDown_optionKey = false;

    // -- '0' key input handling --
    private static boolean prevWasDown_glfw0 = false;

    @SubscribeEvent
    public static void onClientTick_glfw0(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // The tick is skipped, without touching the key state, until f_91074_, f_91073_ and
        // m_91268_() all exist.
        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.m_91268_() == null) return;

        // Because the key is read as up while f_91080_ is non-null, closing a screen while the key
        // is held counts as a new press and sends a packet.
        long window = mc.m_91268_().m_85439_();
        // GLFW key code for '0' is GLFW_KEY_0 (48)
        boolean currentlyDown = mc.f_91080_ == null && GLFW.glfwGetKey(window, GLFW.GLFW_KEY_0) == GLFW.GLFW_PRESS;

        // Rising-edge detection: notify server only when key transitions from not-pressed to pressed
        if (currentlyDown && !prevWasDown_glfw0) {
            // A null vehicle fails every instanceof test, so no packet is sent.
            Entity vehicle = mc.f_91074_.m_20202_();

            if (vehicle instanceof SalinasTankEntity) {
                SalinasTankEntity player_tank_local = (SalinasTankEntity) vehicle;
                int tankId_local = player_tank_local.m_19879_();
                // The packet carries only the entity number from m_19879_(); the tank's type is
                // not included.
                BfMod.PACKET_HANDLER.sendToServer(new UniqueFunctionPacket(tankId_local));
            } else if (vehicle instanceof GussalliTankEntity) {
                GussalliTankEntity player_tank_local = (GussalliTankEntity) vehicle;
                int tankId_local = player_tank_local.m_19879_();
                BfMod.PACKET_HANDLER.sendToServer(new UniqueFunctionPacket(tankId_local));
            } else if (vehicle instanceof TreffasTankEntity) {
                TreffasTankEntity player_tank_local = (TreffasTankEntity) vehicle;
                int tankId_local = player_tank_local.m_19879_();
                BfMod.PACKET_HANDLER.sendToServer(new UniqueFunctionPacket(tankId_local));
            } else if (vehicle instanceof HoltTankEntity) {
                HoltTankEntity player_tank_local = (HoltTankEntity) vehicle;
                int tankId_local = player_tank_local.m_19879_();
                BfMod.PACKET_HANDLER.sendToServer(new UniqueFunctionPacket(tankId_local));
            } else if (vehicle instanceof PedrailTankEntity) {
                PedrailTankEntity player_tank_local = (PedrailTankEntity) vehicle;
                int tankId_local = player_tank_local.m_19879_();
                BfMod.PACKET_HANDLER.sendToServer(new UniqueFunctionPacket(tankId_local));
            } else if (vehicle instanceof GoebelTankEntity) {
                GoebelTankEntity player_tank_local = (GoebelTankEntity) vehicle;
                int tankId_local = player_tank_local.m_19879_();
                BfMod.PACKET_HANDLER.sendToServer(new UniqueFunctionPacket(tankId_local));
            } else if (vehicle instanceof AlligatorTankEntity) {
                AlligatorTankEntity player_tank_local = (AlligatorTankEntity) vehicle;
                int tankId_local = player_tank_local.m_19879_();
                BfMod.PACKET_HANDLER.sendToServer(new UniqueFunctionPacket(tankId_local));
            } else if (vehicle instanceof A7VTankEntity) {
                A7VTankEntity player_tank_local = (A7VTankEntity) vehicle;
                int tankId_local = player_tank_local.m_19879_();
                BfMod.PACKET_HANDLER.sendToServer(new UniqueFunctionPacket(tankId_local));
            }
        }

        // Stored every tick whether or not a packet went out, so a key held before mounting fires
        // nothing until it is released and pressed again. For example, up, down, down, up, down
        // sends on the second and fifth ticks.
        prevWasDown_glfw0 = currentlyDown;
    }
}
