/*
 * Server-handled request, registered on BfMod.PACKET_HANDLER, that asks a tank entity identified
 * by entityId to run attemptUniqueFunction for the sending player. It carries only that int, and
 * the handler resolves it through the sender's m_9236_() and dispatches to eight tank classes.
 */
package net.mcreator.bf;

import java.util.function.Supplier;

import net.mcreator.bf.entity.A7VTankEntity;
import net.mcreator.bf.entity.AlligatorTankEntity;
import net.mcreator.bf.entity.GoebelTankEntity;
import net.mcreator.bf.entity.GussalliTankEntity;
import net.mcreator.bf.entity.HoltTankEntity;
import net.mcreator.bf.entity.PedrailTankEntity;
import net.mcreator.bf.entity.SalinasTankEntity;
import net.mcreator.bf.entity.TreffasTankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class UniqueFunctionPacket {
    /**
     * Numeric entity id, written and read as a plain 4-byte int.
     */
    private final int entityId;

    public UniqueFunctionPacket(int entityId) {
        this.entityId = entityId;
    }

    public static void encode(UniqueFunctionPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
    }

    public static UniqueFunctionPacket decode(FriendlyByteBuf buf) {
        return new UniqueFunctionPacket(buf.readInt());
    }

    /**
     * The lookup runs inside enqueueWork, on the main thread rather than the network thread. It
     * quits when there is no sender or no entity for the id. Types outside the eight listed, such
     * as BurstynTankEntity or FordTankEntity, are silently ignored.
     */
    public static void handle(UniqueFunctionPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null)
                return;
            Entity e = player.m_9236_().m_6815_(msg.entityId);
            if (e == null)
                return;
            if (e instanceof SalinasTankEntity salinas) {
                salinas.attemptUniqueFunction(player);
            } else if (e instanceof GussalliTankEntity gussalli) {
                gussalli.attemptUniqueFunction(player);
            } else if (e instanceof TreffasTankEntity tref) {
                tref.attemptUniqueFunction(player);
            } else if (e instanceof HoltTankEntity holt) {
                holt.attemptUniqueFunction(player);
            } else if (e instanceof PedrailTankEntity ped) {
                ped.attemptUniqueFunction(player);
            } else if (e instanceof GoebelTankEntity gob) {
                gob.attemptUniqueFunction(player);
            } else if (e instanceof AlligatorTankEntity all) {
                all.attemptUniqueFunction(player);
            } else if (e instanceof A7VTankEntity a7v) {
                a7v.attemptUniqueFunction(player);
            }
        });
        // The packet is marked handled right away, before the queued work has run.
        ctx.setPacketHandled(true);
    }
}
