/*
 * Turns holding the repair key into a stream of RepairMessage packets. The first tick of a hold
 * sends state 1 with 0 ms, further sends follow every HEARTBEAT_MS with the held time, and a
 * release sends a single state 0. The key mapping is registered on the mod bus, while the nested
 * TickHandler listens on the Forge bus and keeps its timing in the static fields.
 */
package net.mcreator.bf.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.network.RepairMessage;
import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bf", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientKeyHandler {

    public static final KeyMapping KEY_REPAIR = new KeyMapping(
            "key.bf.repair",
            InputConstants.Type.KEYSYM,
            88, // X
            "key.categories.bf"
    );

    /**
     * Zero in repairStartMs means no hold is in progress; zero in lastSentMs forces a send on the
     * next held tick.
     */
    private static long repairStartMs = 0;
    private static long lastSentMs = 0;
    private static final int HEARTBEAT_MS = 200;

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(KEY_REPAIR);
    }

    @Mod.EventBusSubscriber(modid = "bf", value = Dist.CLIENT)
    public static class TickHandler {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Runs once per client tick, in the END phase only.
            if (event.phase != TickEvent.Phase.END) return;

            boolean pressed = KEY_REPAIR.m_90857_();
            long now = System.currentTimeMillis();

            if (pressed) {
                if (repairStartMs == 0) {
                    repairStartMs = now;
                    lastSentMs = 0; // force immediate send at 0 ms
                }
                // Held time since the press. Sends can only happen on ticks, so with 50 ms ticks
                // they come at about 0, 200 and 400 ms.
                int pressedMs = (int) (now - repairStartMs);

                // При старте — шлём сразу с 0 мс, потом каждые HEARTBEAT_MS обновляем
                if (lastSentMs == 0 || (now - lastSentMs) >= HEARTBEAT_MS) {
                    BfMod.PACKET_HANDLER.sendToServer(new RepairMessage(1, pressedMs));
                    lastSentMs = now;
                }
            } else {
                // A release sends the stop message only if a hold was active, then clears both
                // timestamps for the next press.
                if (repairStartMs != 0) {
                    BfMod.PACKET_HANDLER.sendToServer(new RepairMessage(0, 0));
                    repairStartMs = 0;
                    lastSentMs = 0;
                }
            }
        }
    }
}
