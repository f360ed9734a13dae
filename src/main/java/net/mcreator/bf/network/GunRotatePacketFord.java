/*
 * Sends a FordTankEntity's gun aim from client to server, with yaw and smoothYaw both optional
 * through NaN. encode writes the id and three floats, and decode reads them back in that order.
 * handle checks the sender and entity on the server queue, then applies each part separately. Yaw
 * is set only when not NaN, pitch is always set, and the body turn runs only for a non-NaN
 * smoothYaw. Each setter has its own try, so one failing does not stop the others.
 */
package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.entity.FordTankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class GunRotatePacketFord {
    private final int entityId;
    private final float yaw; // optional (NaN => ignore)
    private final float pitch; // always sent
    private final float smoothYaw; // optional (NaN => ignore)

    public GunRotatePacketFord(int entityId, float yaw, float pitch, float smoothYaw) {
        this.entityId = entityId;
        this.yaw = yaw;
        this.pitch = pitch;
        this.smoothYaw = smoothYaw;
    }

    // Convenience ctor: only pitch, no yaw or smoothYaw
    public GunRotatePacketFord(int entityId, float pitch) {
        // Example: new GunRotatePacketFord(id, 10f) sends yaw NaN, pitch 10 and smoothYaw NaN, so
        // only setGunPitch runs in handle.
        this(entityId, Float.NaN, pitch, Float.NaN);
    }

    public static void encode(GunRotatePacketFord msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
        buf.writeFloat(msg.yaw);
        buf.writeFloat(msg.pitch);
        buf.writeFloat(msg.smoothYaw);
    }

    public static GunRotatePacketFord decode(FriendlyByteBuf buf) {
        // Java's left-to-right argument evaluation keeps the reads in encode's order.
        return new GunRotatePacketFord(buf.readInt(), buf.readFloat(), buf.readFloat(), buf.readFloat());
    }

    public static void handle(GunRotatePacketFord msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        var ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sender = ctx.getSender();
            if (sender == null) return;
            Level lvl = sender.m_9236_();
            if (lvl == null) return;
            // An unknown id gives null, which the instanceof rejects, so nothing is changed.
            Entity entity = lvl.m_6815_(msg.entityId);
            if (entity instanceof FordTankEntity tank) {
                if (!tank.m_20197_().contains(sender)) return;

                // only update yaw if provided (not NaN)
                if (!Float.isNaN(msg.yaw)) {
                    // Bounds are applied only after the NaN check, so an absent yaw never reaches
                    // Mth.m_14036_.
                    float clampedYaw = Mth.m_14036_(msg.yaw, -180f, 180f);
                    // A throw from setGunYaw is discarded, and pitch is still applied below.
                    try {
                        tank.setGunYaw(clampedYaw);
                    } catch (Throwable ignored) {
                    }
                }

                // pitch always expected; clamp and apply
                float clampedPitch = Mth.m_14036_(msg.pitch, -19.3f, 19.3f);
                try {
                    tank.setGunPitch(clampedPitch);
                } catch (Throwable ignored) {
                }

                // optionally apply smoothYaw if provided
                if (!Float.isNaN(msg.smoothYaw)) {
                    float clampedSmooth = Mth.m_14036_(msg.smoothYaw, -180f, 180f);
                    // A throw partway leaves earlier calls applied and skips the rest, including
                    // later passengers.
                    try {
                        tank.setSyncedSmoothYaw(clampedSmooth);
                        tank.m_146922_(clampedSmooth);
                        tank.m_5618_(clampedSmooth);
                        for (var p : tank.m_20197_()) {
                            p.m_146922_(clampedSmooth);
                            if (p instanceof LivingEntity living) {
                                living.m_5616_(clampedSmooth);
                                living.m_5618_(clampedSmooth);
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        });
        // Reported handled immediately, whatever the queued work later does.
        ctx.setPacketHandled(true);
    }
}
