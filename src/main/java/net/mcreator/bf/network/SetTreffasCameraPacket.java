/*
 * Takes a camera bone name from a client and applies a camera bone to the TreffasTankEntity that
 * the sender's m_20202_ returns. The name is written with m_130070_ and read with m_130136_,
 * capped at 32767. On the server thread the handler always passes "camera_point_maingun" to
 * setActiveCameraBone, whatever string arrived.
 */
package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.entity.TreffasTankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class SetTreffasCameraPacket {
    private final String boneName;

    public SetTreffasCameraPacket(String boneName) { this.boneName = boneName; }

    public static void encode(SetTreffasCameraPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.boneName);
    }

    public static SetTreffasCameraPacket decode(FriendlyByteBuf buf) {
        return new SetTreffasCameraPacket(buf.m_130136_(32767));
    }

    public static void handle(SetTreffasCameraPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // Without a sender, or with a vehicle of another type, nothing is changed.
            if (context.getSender() != null) {
                Entity riding = context.getSender().m_20202_();
                if (riding instanceof TreffasTankEntity tank) {
                    // Both branches of the ternary yield "camera_point_maingun", which differs
                    // from the "camera_maingun" used by the Burstyn, Ford and Gussalli packets;
                    // for example, "camera_maingun" sent here still becomes
                    // "camera_point_maingun".
                    String safe = "camera_point_maingun".equals(pkt.boneName) ? pkt.boneName : "camera_point_maingun";
                    tank.setActiveCameraBone(safe);
                }
            }
        });
        context.setPacketHandled(true);
    }
}
