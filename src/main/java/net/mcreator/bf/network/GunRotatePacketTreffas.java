/*
 * Applies a client's turret aim to a TreffasTankEntity on the server. Each packet holds the tank
 * id, gun yaw and pitch in degrees, and an optional smoothed yaw that uses NaN to mean "absent";
 * encode and decode use the same order of one int then three floats. handle runs on the server
 * thread and finds the tank in the sender's level. The sender must appear in the tank's m_20197_
 * list; handle then sets the gun angles and, when a smoothed yaw is present, turns the tank and
 * every entity in that list to it.
 */
package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.entity.TreffasTankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class GunRotatePacketTreffas {

    private final int entityId;
    private final float yaw;     // градусы
    private final float pitch;   // градусы
    private final float smoothYaw;   // NaN = игнорировать

    // Конструктор с тремя аргументами: smoothYaw не задан
    public GunRotatePacketTreffas(int entityId, float yaw, float pitch) {
        // The NaN marker still takes its four bytes on the wire, so every packet is 16 bytes
        // whichever constructor built it.
        this(entityId, yaw, pitch, Float.NaN);
    }

    public GunRotatePacketTreffas(int entityId, float yaw, float pitch, float smoothYaw) {
        this.entityId = entityId;
        this.yaw = yaw;
        this.pitch = pitch;
        this.smoothYaw = smoothYaw;
    }

    public static void encode(GunRotatePacketTreffas msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
        buf.writeFloat(msg.yaw);
        buf.writeFloat(msg.pitch);
        buf.writeFloat(msg.smoothYaw); // будет NaN при отсутствии
    }


    public static GunRotatePacketTreffas decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the four reads land in id, yaw, pitch and
        // smoothYaw in the order encode wrote them.
        return new GunRotatePacketTreffas(buf.readInt(), buf.readFloat(), buf.readFloat(), buf.readFloat());
    }

    public static void handle(GunRotatePacketTreffas msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sender = ctx.getSender();
            if (sender == null) return;

            Level lvl = sender.m_9236_();
            if (lvl == null) return;

            // получить Entity по id
            Entity e = lvl.m_6815_(msg.entityId);
            // A missing entity and an entity of another type both end here without any effect.
            if (!(e instanceof TreffasTankEntity tank)) return;

            // Проверяем, что sender — пассажир
            if (!tank.m_20197_().contains(sender)) return;

            // Ограничиваем и устанавливаем
            float y = Mth.m_14036_(msg.yaw, -180.0F, 180.0F);
            // Pitch gets a much narrower band than yaw, -19.3 to 19.3 degrees against -180 to 180,
            // before either reaches the tank.
            float p = Mth.m_14036_(msg.pitch, -19.3f, 19.3f);

            // The gun angles are stored before the try block below, so they stay set even if the
            // smoothed-yaw part throws.
            tank.setGunYaw(y);
            tank.setGunPitch(p);

            // если клиент прислал сглаженную голову — применим её на сервере
            if (!Float.isNaN(msg.smoothYaw)) {
                float sy = Mth.m_14036_(msg.smoothYaw, -180f, 180f);
                try {
                    // сохраняем в синхронизируемое поле
                    tank.setSyncedSmoothYaw(sy);

                    // поставим yaw и поворот тела танка
                    tank.m_146922_(sy);
                    tank.m_5618_(sy);

                    // поставим ротации всем пассажирам
                    for (Entity passenger : tank.m_20197_()) {
                        passenger.m_146922_(sy);
                        if (passenger instanceof LivingEntity living) {
                            living.m_5616_(sy);
                            living.m_5618_(sy);
                        }
                    }
                } catch (Throwable ex) {
                    // не рушим handler
                }
            }
        });
        // This runs at once on the network thread; the lambda above runs later on the server
        // thread.
        ctx.setPacketHandled(true);
    }
}
