/*
 * Takes a camera bone name from a client and applies a camera bone to the BurstynTankEntity that
 * the sender's m_20202_ returns. The name is written with m_130070_ and read back with m_130136_,
 * capped at 32767. The handler runs on the server thread and always passes "camera_maingun" to
 * setActiveCameraBone, whatever name arrived.
 */
package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.entity.BurstynTankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class SetBurstynCameraPacket {
    private final String boneName;

    public SetBurstynCameraPacket(String boneName) { this.boneName = boneName; }

    public static void encode(SetBurstynCameraPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.boneName);
    }
    public static SetBurstynCameraPacket decode(FriendlyByteBuf buf) {
        return new SetBurstynCameraPacket(buf.m_130136_(32767));
    }

    public static void handle(SetBurstynCameraPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // With no sender, or with a vehicle of another type, nothing happens.
            if (context.getSender() != null) {
                Entity riding = context.getSender().m_20202_();
                if (riding instanceof BurstynTankEntity tank) {
                    // Both branches of the ternary give "camera_maingun", so a client that sends
                    // "camera_turret" still gets "camera_maingun"; only the arrival of the packet
                    // matters.
                    String safe = "camera_maingun".equals(pkt.boneName) ? pkt.boneName : "camera_maingun";
                    tank.setActiveCameraBone(safe);
                }
            }
        });
        // Marked handled on the network thread before the queued work runs.
        context.setPacketHandled(true);
    }
}
