/*
 * Takes a camera bone name from a client and applies a camera bone to the GussalliTankEntity that
 * the sender's m_20202_ returns. The name is written with m_130070_ and read with m_130136_,
 * capped at 32767. The queued server-thread work always passes "camera_maingun" to
 * setActiveCameraBone, whatever name the packet carried.
 */
package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.entity.GussalliTankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class SetGussalliCameraPacket {
    private final String boneName;

    public SetGussalliCameraPacket(String boneName) { this.boneName = boneName; }

    public static void encode(SetGussalliCameraPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.boneName);
    }
    public static SetGussalliCameraPacket decode(FriendlyByteBuf buf) {
        return new SetGussalliCameraPacket(buf.m_130136_(32767));
    }

    public static void handle(SetGussalliCameraPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // Nothing happens without a sender, or when the vehicle is of another type.
            if (context.getSender() != null) {
                Entity riding = context.getSender().m_20202_();
                if (riding instanceof GussalliTankEntity tank) {
                    // Whichever branch the ternary takes, the result is "camera_maingun"; a packet
                    // naming "camera_hull" ends up with "camera_maingun" too.
                    String safe = "camera_maingun".equals(pkt.boneName) ? pkt.boneName : "camera_maingun";
                    tank.setActiveCameraBone(safe);
                }
            }
        });
        context.setPacketHandled(true);
    }
}
