/*
 * Carries a gun yaw, gun pitch and optional hull yaw for a PedrailTankEntity from a client to the
 * server. encode and decode use one fixed order: an int id, then yaw, pitch and smoothYaw. handle
 * runs on the server's work queue and changes the tank only when the sender is in its m_20197_()
 * list. A NaN yaw skips the gun yaw, a NaN smoothYaw skips the hull, and pitch is always set.
 */
package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.entity.PedrailTankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class GunRotatePacketPedrail {
    private final int entityId;
    private final float yaw;
    private final float pitch;
    private final float smoothYaw;

    // yaw+pitch+smoothYaw in one packet; NaN smoothYaw leaves the hull untouched.
    public GunRotatePacketPedrail(int entityId, float yaw, float pitch, float smoothYaw) {
        this.entityId = entityId;
        this.yaw = yaw;
        this.pitch = pitch;
        this.smoothYaw = smoothYaw;
    }

    /**
     * The three-argument form makes smoothYaw NaN. The NaN survives the float round trip, so the
     * hull is left unchanged.
     */
    public GunRotatePacketPedrail(int entityId, float yaw, float pitch) {
        this(entityId, yaw, pitch, Float.NaN);
    }

    public static void encode(GunRotatePacketPedrail msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
        buf.writeFloat(msg.yaw);
        buf.writeFloat(msg.pitch);
        buf.writeFloat(msg.smoothYaw);
    }

    public static GunRotatePacketPedrail decode(FriendlyByteBuf buf) {
        // Left-to-right argument evaluation makes these reads follow the writes in encode.
        return new GunRotatePacketPedrail(buf.readInt(), buf.readFloat(), buf.readFloat(), buf.readFloat());
    }

    public static void handle(GunRotatePacketPedrail msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sender = ctx.getSender();
            // The sender is null when the packet came from anything other than a client.
            if (sender == null) return;
            Level lvl = sender.m_9236_();
            if (lvl == null) return;

            Entity entity = lvl.m_6815_(msg.entityId);
            if (entity instanceof PedrailTankEntity tank) {
                // Only a sender in m_20197_() may rotate the tank. Other ids or entity types do
                // nothing.
                if (!tank.m_20197_().contains(sender)) return;
                float clampedYaw = Mth.m_14036_(msg.yaw, -180f, 180f);
                float clampedPitch = Mth.m_14036_(msg.pitch, -19.3f, 19.3f);
                // setGunYaw is called only for a non-NaN yaw, even though clampedYaw is computed
                // in both cases. Pitch has no NaN check.
                if (!Float.isNaN(msg.yaw)) tank.setGunYaw(clampedYaw);
                tank.setGunPitch(clampedPitch);

                // Apply hull smooth yaw together with the gun rotation, also to the passengers.
                if (!Float.isNaN(msg.smoothYaw)) {
                    float clampedSmooth = Mth.m_14036_(msg.smoothYaw, -180f, 180f);
                    try {
                        tank.setSyncedSmoothYaw(clampedSmooth);
                        tank.m_146922_(clampedSmooth);
                        tank.m_5618_(clampedSmooth);
                        // Each entity in m_20197_() gets the value through m_146922_, and
                        // LivingEntity ones also through m_5616_ and m_5618_. A throw stops the
                        // loop, and earlier changes stay.
                        for (Entity p : tank.m_20197_()) {
                            p.m_146922_(clampedSmooth);
                            if (p instanceof LivingEntity le) {
                                le.m_5616_(clampedSmooth);
                                le.m_5618_(clampedSmooth);
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        });
        // The packet is marked handled here, before the queued work executes.
        ctx.setPacketHandled(true);
    }
}
