/*
 * Carries a client's gun aim for a BurstynTankEntity to the server and applies it there. encode
 * writes an int id and three floats, 16 bytes in all, and decode reads them back in the same
 * order. handle checks the sender and the entity, bounds yaw with -180 and 180 and pitch with -89
 * and 89 through Mth.m_14036_, and stores both on the tank. A NaN smoothYaw marks the body-turn
 * part as absent.
 */
package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.entity.BurstynTankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class GunRotatePacket {
    private final int entityId;
    private final float yaw;
    private final float pitch;
    private final float smoothYaw; // desired body smoothYaw (optional)

    public GunRotatePacket(int entityId, float yaw, float pitch, float smoothYaw) {
        this.entityId = entityId;
        this.yaw = yaw;
        this.pitch = pitch;
        this.smoothYaw = smoothYaw;
    }

    // convenience ctor: no smoothYaw
    public GunRotatePacket(int entityId, float yaw, float pitch) {
        // NaN can serve as the absent marker because writeFloat and readFloat carry it unchanged,
        // and handle tests it with Float.isNaN since NaN never equals itself.
        this(entityId, yaw, pitch, Float.NaN);
    }

    public static void encode(GunRotatePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
        buf.writeFloat(msg.yaw);
        buf.writeFloat(msg.pitch);
        buf.writeFloat(msg.smoothYaw); // may be NaN
    }

    public static GunRotatePacket decode(FriendlyByteBuf buf) {
        // Reads must follow encode's order; all three angles are floats, so a swap would go
        // unnoticed and mix them up.
        int id = buf.readInt();
        float y = buf.readFloat();
        float p = buf.readFloat();
        float s = buf.readFloat();
        return new GunRotatePacket(id, y, p, s);
    }

    public static void handle(GunRotatePacket msg, Supplier<net.minecraftforge.network.NetworkEvent.Context> ctxSupplier) {
        var ctx = ctxSupplier.get();
        // The queued body runs later on the server thread, while setPacketHandled below returns at
        // once; getSender is null for packets no player sent, which ends the work.
        ctx.enqueueWork(() -> {
            ServerPlayer sender = ctx.getSender();
            if (sender == null) return;
            Level lvl = sender.m_9236_();
            if (lvl == null) return;
            Entity e = lvl.m_6815_(msg.entityId);
            // A null lookup also fails the pattern match, so an unknown id ends here with nothing
            // changed.
            if (!(e instanceof BurstynTankEntity tank)) return;
            if (!tank.m_20197_().contains(sender)) return;

            float clampedYaw = Mth.m_14036_(msg.yaw, -180f, 180f);
            float clampedPitch = Mth.m_14036_(msg.pitch, -89f, 89f);
            tank.setGunYaw(clampedYaw);
            tank.setGunPitch(clampedPitch);

            // if client provided smoothYaw, update tank body and synced data to match the player
            if (!Float.isNaN(msg.smoothYaw)) {
                float clampedSmooth = Mth.m_14036_(msg.smoothYaw, -180f, 180f);
                // The body and passenger calls share one try: a throw skips the rest, earlier
                // calls stay applied, and gun yaw and pitch are already stored.
                try {
                    tank.setSyncedSmoothYaw(clampedSmooth);
                    // also set the tank's yaw and body yaw, and the passengers' rotation
                    tank.m_146922_(clampedSmooth);
                    tank.m_5618_(clampedSmooth);
                    for (var passenger : tank.m_20197_()) {
                        passenger.m_146922_(clampedSmooth);
                        if (passenger instanceof LivingEntity living) {
                            living.m_5616_(clampedSmooth);
                            living.m_5618_(clampedSmooth);
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        });
        ctx.setPacketHandled(true);
    }
}
