/*
 * Takes a camera bone name from a client and applies a camera bone to the FordTankEntity that the
 * sender's m_20202_ returns. The name is written with m_130070_ and read with m_130136_, capped at
 * 32767. On the server thread the handler always sets "camera_maingun" through
 * setActiveCameraBone, whatever string was sent.
 */
package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.entity.FordTankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class SetFordCameraPacket {
    private final String boneName;

    public SetFordCameraPacket(String boneName) { this.boneName = boneName; }

    public static void encode(SetFordCameraPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.boneName);
    }
    public static SetFordCameraPacket decode(FriendlyByteBuf buf) {
        return new SetFordCameraPacket(buf.m_130136_(32767));
    }

    public static void handle(SetFordCameraPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // A missing sender, or a vehicle that is not a FordTankEntity, leaves the tank
            // untouched.
            if (context.getSender() != null) {
                Entity riding = context.getSender().m_20202_();
                if (riding instanceof FordTankEntity tank) {
                    // Both outcomes of the ternary are "camera_maingun", so for example
                    // "camera_driver" from the client still becomes "camera_maingun".
                    String safe = "camera_maingun".equals(pkt.boneName) ? pkt.boneName : "camera_maingun";
                    tank.setActiveCameraBone(safe);
                }
            }
        });
        context.setPacketHandled(true);
    }
}
