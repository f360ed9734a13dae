/*
 * Takes a camera bone name from a client and applies it to the SalinasTankEntity that the sender's
 * m_20202_ returns. The string is written and read as UTF, capped at 32767 chars when decoded. The
 * handler runs on the server thread and passes the name to setActiveCameraBone exactly as
 * received.
 */
package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.entity.SalinasTankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class SetTankCameraPacket {
    private final String boneName;

    // конструктор — принимает строку
    public SetTankCameraPacket(String boneName) {
        this.boneName = boneName;
    }

    public static void encode(SetTankCameraPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.boneName); // write UTF
    }

    public static SetTankCameraPacket decode(FriendlyByteBuf buf) {
        return new SetTankCameraPacket(buf.m_130136_(32767)); // read UTF up to 32767 chars
    }

    public static void handle(SetTankCameraPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // A missing sender, or a vehicle that is not a SalinasTankEntity, ends the task
            // without effect.
            if (context.getSender() != null) {
                Entity riding = context.getSender().m_20202_();
                if (riding instanceof SalinasTankEntity tank) {
                    // Unlike the other camera packets, no fixed name replaces the input here: any
                    // string within the decode cap becomes the active bone.
                    tank.setActiveCameraBone(pkt.boneName);
                }
            }
        });
        context.setPacketHandled(true);
    }
}
