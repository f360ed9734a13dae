/*
 * Carries a client's gun aim for an Ft17TankEntity to the server and applies it there. encode
 * writes id, yaw, pitch and smoothYaw, and decode reads them back in that order. handle checks the
 * sender and the entity on the server queue, then bounds yaw and pitch. Gun yaw is stored only
 * when the sent yaw is not NaN, while pitch is stored every time. A non-NaN smoothYaw also drives
 * the body and passenger rotation calls.
 */
package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.entity.Ft17TankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class GunRotatePacketFt17 {
    private final int entityId;
    private final float yaw;
    private final float pitch;
    private final float smoothYaw;

    public GunRotatePacketFt17(int entityId, float yaw, float pitch, float smoothYaw) {
        this.entityId = entityId;
        this.yaw = yaw;
        this.pitch = pitch;
        this.smoothYaw = smoothYaw;
    }

    /**
     * Only smoothYaw defaults to NaN; yaw is whatever the caller passes.
     */
    public GunRotatePacketFt17(int entityId, float yaw, float pitch) {
        this(entityId, yaw, pitch, Float.NaN);
    }

    public static void encode(GunRotatePacketFt17 msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
        buf.writeFloat(msg.yaw);
        buf.writeFloat(msg.pitch);
        buf.writeFloat(msg.smoothYaw);
    }

    public static GunRotatePacketFt17 decode(FriendlyByteBuf buf) {
        // Left-to-right argument evaluation keeps the reads in the order encode wrote them.
        return new GunRotatePacketFt17(buf.readInt(), buf.readFloat(), buf.readFloat(), buf.readFloat());
    }

    public static void handle(GunRotatePacketFt17 msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        var ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sender = ctx.getSender();
            if (sender == null) return;
            Level lvl = sender.m_9236_();
            if (lvl == null) return;
            Entity entity = lvl.m_6815_(msg.entityId);
            if (entity instanceof Ft17TankEntity tank) {
                // Work stops unless the sender is in the tank's m_20197_() collection.
                if (!tank.m_20197_().contains(sender)) return;

                // This is computed even when yaw is NaN, but it is used only past the check below.
                float clampedYaw = Mth.m_14036_(msg.yaw, -180f, 180f);
                float clampedPitch = Mth.m_14036_(msg.pitch, -19.3f, 19.3f);

                // Example: a yaw of NaN leaves the gun yaw as it was, while a yaw of 45 is bounded
                // and stored.
                if (!Float.isNaN(msg.yaw)) tank.setGunYaw(clampedYaw);
                tank.setGunPitch(clampedPitch);

                if (!Float.isNaN(msg.smoothYaw)) {
                    float clampedSmooth = Mth.m_14036_(msg.smoothYaw, -180f, 180f);
                    // A throw inside is swallowed; calls made before it keep their effect.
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
        // Marks the packet done without waiting for the queued work.
        ctx.setPacketHandled(true);
    }
}
