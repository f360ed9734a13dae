/*
 * Tells a client to stop a looping sound on one tank, identified by the entity's network id and a
 * sound name. encode writes the id and then the name, and decode reads them back in that order.
 * handle queues the work and passes it on through execute of the instance returned by
 * Minecraft.m_91087_(). That work resolves the id through m_6815_ on f_91073_ and calls the static
 * handleStopLoop of the client helper for the entity's type. The dispatch list and its order match
 * StartLoopPacket, so for a given entity, start and stop reach the same helper.
 */
package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.client.entity.A7VTankEntityClient;
import net.mcreator.bf.client.entity.AlligatorTankEntityClient;
import net.mcreator.bf.client.entity.BurstynTankEntityClient;
import net.mcreator.bf.client.entity.FordTankEntityClient;
import net.mcreator.bf.client.entity.FrotTankEntityClient;
import net.mcreator.bf.client.entity.Ft17TankEntityClient;
import net.mcreator.bf.client.entity.GoebelTankEntityClient;
import net.mcreator.bf.client.entity.GussalliTankEntityClient;
import net.mcreator.bf.client.entity.HoltTankEntityClient;
import net.mcreator.bf.client.entity.LauterburTankEntityClient;
import net.mcreator.bf.client.entity.MacfieTankEntityClient;
import net.mcreator.bf.client.entity.PedrailTankEntityClient;
import net.mcreator.bf.client.entity.PomilioTankEntityClient;
import net.mcreator.bf.client.entity.SalinasTankEntityClient;
import net.mcreator.bf.client.entity.TreffasTankEntityClient;
import net.mcreator.bf.entity.A7VTankEntity;
import net.mcreator.bf.entity.AlligatorTankEntity;
import net.mcreator.bf.entity.BurstynTankEntity;
import net.mcreator.bf.entity.FordTankEntity;
import net.mcreator.bf.entity.FrotTankEntity;
import net.mcreator.bf.entity.Ft17TankEntity;
import net.mcreator.bf.entity.GoebelTankEntity;
import net.mcreator.bf.entity.GussalliTankEntity;
import net.mcreator.bf.entity.HoltTankEntity;
import net.mcreator.bf.entity.LauterburTankEntity;
import net.mcreator.bf.entity.MacfieTankEntity;
import net.mcreator.bf.entity.PedrailTankEntity;
import net.mcreator.bf.entity.PomilioTankEntity;
import net.mcreator.bf.entity.SalinasTankEntity;
import net.mcreator.bf.entity.TreffasTankEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class StopLoopPacket {
    private final int entityId;
    /**
     * The name is passed with the id to handleStopLoop, and this class does no lookup on it
     * itself.
     */
    private final String soundName;

    public StopLoopPacket(int entityId, String soundName) {
        this.entityId = entityId;
        this.soundName = soundName;
    }

    /**
     * The id takes 4 bytes, followed by whatever m_130070_ writes for the name.
     */
    public static void encode(StopLoopPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.entityId);
        buf.m_130070_(pkt.soundName);
    }

    /**
     * Reads back in encode's order; unlike StartLoopPacket, no volume or pitch follow.
     */
    public static StopLoopPacket decode(FriendlyByteBuf buf) {
        int id = buf.readInt();
        String name = buf.m_130136_(32767);
        return new StopLoopPacket(id, name);
    }

    public static void handle(StopLoopPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // Scheduling happens twice as in StartLoopPacket, first enqueueWork and then execute on
        // the m_91087_() instance, before any lookup.
        ctx.get().enqueueWork(() -> Minecraft.m_91087_().execute(() -> {
            // Without f_91073_ there is nothing to search, so the stop is dropped.
            if (Minecraft.m_91087_().f_91073_ == null) return;
            Entity e = Minecraft.m_91087_().f_91073_.m_6815_(pkt.entityId);
            // If m_6815_ finds no entity for the id, no helper is called.
            if (e == null) return;
            // The first matching type wins, and the fifteen types and their order are the same as
            // in StartLoopPacket.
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
            } else if (e instanceof A7VTankEntity) {
                A7VTankEntityClient.handleStopLoop(pkt.entityId, pkt.soundName);
            } else if (e instanceof AlligatorTankEntity) {
                AlligatorTankEntityClient.handleStopLoop(pkt.entityId, pkt.soundName);
            } else if (e instanceof FrotTankEntity) {
                FrotTankEntityClient.handleStopLoop(pkt.entityId, pkt.soundName);
            } else if (e instanceof Ft17TankEntity) {
                Ft17TankEntityClient.handleStopLoop(pkt.entityId, pkt.soundName);
            } else if (e instanceof GoebelTankEntity) {
                GoebelTankEntityClient.handleStopLoop(pkt.entityId, pkt.soundName);
            } else if (e instanceof LauterburTankEntity) {
                LauterburTankEntityClient.handleStopLoop(pkt.entityId, pkt.soundName);
            } else if (e instanceof MacfieTankEntity) {
                MacfieTankEntityClient.handleStopLoop(pkt.entityId, pkt.soundName);
            } else if (e instanceof PedrailTankEntity) {
                PedrailTankEntityClient.handleStopLoop(pkt.entityId, pkt.soundName);
            } else if (e instanceof PomilioTankEntity) {
                PomilioTankEntityClient.handleStopLoop(pkt.entityId, pkt.soundName);
            }
            // añadir más ramas para distintos tipos de tanques
        }));
        // This is set before the queued stop has run.
        ctx.get().setPacketHandled(true);
    }
}
