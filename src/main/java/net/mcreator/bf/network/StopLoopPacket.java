package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.client.entity.BurstynTankEntityClient;
import net.mcreator.bf.client.entity.FordTankEntityClient;
import net.mcreator.bf.client.entity.GussalliTankEntityClient;
import net.mcreator.bf.client.entity.HoltTankEntityClient;
import net.mcreator.bf.client.entity.SalinasTankEntityClient;
import net.mcreator.bf.client.entity.TreffasTankEntityClient;
import net.mcreator.bf.entity.BurstynTankEntity;
import net.mcreator.bf.entity.FordTankEntity;
import net.mcreator.bf.entity.GussalliTankEntity;
import net.mcreator.bf.entity.HoltTankEntity;
import net.mcreator.bf.entity.SalinasTankEntity;
import net.mcreator.bf.entity.TreffasTankEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class StopLoopPacket {
    private final int entityId;
    private final String soundName;

    public StopLoopPacket(int entityId, String soundName) {
        this.entityId = entityId;
        this.soundName = soundName;
    }

    public static void encode(StopLoopPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.entityId);
        buf.m_130070_(pkt.soundName);
    }

    public static StopLoopPacket decode(FriendlyByteBuf buf) {
        int id = buf.readInt();
        String name = buf.m_130136_(32767);
        return new StopLoopPacket(id, name);
    }

    public static void handle(StopLoopPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> Minecraft.m_91087_().execute(() -> {
            if (Minecraft.m_91087_().f_91073_ == null) return;
            Entity e = Minecraft.m_91087_().f_91073_.m_6815_(pkt.entityId);
            if (e == null) return;
            if (e instanceof SalinasTankEntity) {
                SalinasTankEntityClient.handleStopLoop(pkt.entityId, pkt.soundName);
            } else if(e instanceof BurstynTankEntity) {
                BurstynTankEntityClient.handleStopLoop(pkt.entityId, pkt.soundName);
            } else if (e instanceof GussalliTankEntity) {
                GussalliTankEntityClient.handleStopLoop(pkt.entityId, pkt.soundName);
            } else if (e instanceof FordTankEntity) {
                FordTankEntityClient.handleStopLoop(pkt.entityId, pkt.soundName);

            } else if (e instanceof TreffasTankEntity) {
                TreffasTankEntityClient.handleStopLoop(pkt.entityId, pkt.soundName);
            } else if (e instanceof HoltTankEntity){
                HoltTankEntityClient.handleStopLoop(pkt.entityId, pkt.soundName);
            }
            // añadir más ramas para distintos tipos de tanques
        }));
        ctx.get().setPacketHandled(true);
    }
}
