/*
 * Carries a client's shot request for a BurstynTankEntity: tank id, world x, y, z, and turret yaw
 * and pitch. encode and decode use the order int, three doubles, two floats, for 36 bytes in all.
 * handle logs receipt, then on the server thread finds the tank by id, falls back to the sender's
 * m_20202_, and requires the sender to equal the tank's m_6688_. It then calls tryShoot with the
 * packet values. Failures inside the queued task are logged rather than thrown.
 */
package net.mcreator.bf.network;

import java.util.Objects;
import java.util.function.Supplier;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.entity.BurstynTankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

/**
 * Packet sent from client to server to request a shot from the tank
 * at the given world coords.
 */
public class ShootBurstynPacket {

    /**
     * -1 is the id set by the no-argument constructor.
     */
    private final int entityId;
    private final double wx, wy, wz;
    private final float turretYaw;
    private final float turretPitch;

    public ShootBurstynPacket(int entityId, double wx, double wy, double wz, float turretYaw, float turretPitch) {
        this.entityId = entityId;
        this.wx = wx;
        this.wy = wy;
        this.wz = wz;
        this.turretYaw = turretYaw;
        this.turretPitch = turretPitch;
    }

    // no-arg ctor with default values
    public ShootBurstynPacket() {
        // With id -1 the handler uses the id lookup only if that id belongs to a
        // BurstynTankEntity; otherwise the sender's vehicle decides.
        this.entityId = -1;
        this.wx = this.wy = this.wz = 0.0;
        this.turretYaw = this.turretPitch = 0.0f;
    }

    public static void encode(ShootBurstynPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
        buf.writeDouble(msg.wx);
        buf.writeDouble(msg.wy);
        buf.writeDouble(msg.wz);
        buf.writeFloat(msg.turretYaw);
        buf.writeFloat(msg.turretPitch);
    }

    public static ShootBurstynPacket decode(FriendlyByteBuf buf) {
        // Locals keep the reads in the order encode wrote them before the constructor is called.
        int id = buf.readInt();
        double wx = buf.readDouble();
        double wy = buf.readDouble();
        double wz = buf.readDouble();
        float yaw = buf.readFloat();
        float pitch = buf.readFloat();
        return new ShootBurstynPacket(id, wx, wy, wz, yaw, pitch);
    }

    public static void handle(ShootBurstynPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Logged on the network thread before queuing, so every packet received shows in debug
        // output, even ones later rejected.
        BfMod.LOGGER.debug("Handle ShootBurstynPacket: id={}, wx={}, wy={}, wz={}, yaw={}, pitch={}",
                msg.entityId, msg.wx, msg.wy, msg.wz, msg.turretYaw, msg.turretPitch);

        ctx.enqueueWork(() -> {
            try {
                ServerPlayer sender = ctx.getSender();
                // Without a sending player the packet is logged at warn level and dropped.
                if (sender == null) {
                    BfMod.LOGGER.warn("ShootBurstynPacket received but ctx.getSender() == null — пакет, возможно, отправлен неверно");
                    return;
                }

                Level level = sender.m_9236_();
                if (level == null) {
                    BfMod.LOGGER.warn("ShootBurstynPacket: sender.level == null");
                    return;
                }

                // 1) Пытаемся найти танк по entityId
                BurstynTankEntity tank = null;
                // A lookup that throws is logged and treated like "not found", so the fallback
                // below still runs.
                try {
                    Entity e = level.m_6815_(msg.entityId);
                    if (e instanceof BurstynTankEntity) {
                        tank = (BurstynTankEntity) e;
                    }
                } catch (Throwable t) {
                    BfMod.LOGGER.warn("ShootBurstynPacket: error getting entity by id {}", msg.entityId, t);
                }

                // 2) fallback: пытаемся взять транспорт игрока
                if (tank == null) {
                    // Fallback: if the id is stale or points at another entity type, the shot
                    // still goes to the Burstyn tank the player rides, if there is one.
                    Entity vehicle = sender.m_20202_();
                    if (vehicle instanceof BurstynTankEntity) {
                        tank = (BurstynTankEntity) vehicle;
                    }
                }

                // Both lookups failed, so the player's name is logged and nothing fires.
                if (tank == null) {
                    BfMod.LOGGER.warn("ShootBurstynPacket: tank not found (id={}), sender={}", msg.entityId, sender.m_7755_().getString());
                    return;
                }

                // Дополнительная защита: только пилот может инициировать выстрел
                if (!Objects.equals(tank.m_6688_(), sender)) {
                    BfMod.LOGGER.debug("ShootBurstynPacket: sender is not controlling passenger (tankId={}, controlling={})",
                            tank.m_19879_(), tank.m_6688_() == null ? "null" : tank.m_6688_().m_7755_().getString());
                    return;
                }

                BfMod.LOGGER.info("ShootBurstynPacket: executing tryShoot on tankId={} spawn=({}, {}, {}) yaw={} pitch={}",
                        tank.m_19879_(), msg.wx, msg.wy, msg.wz, msg.turretYaw, msg.turretPitch);

                // The inner try separates tryShoot failures in the log from other handler errors
                // caught by the outer block.
                try {
                    tank.tryShoot(sender, tank, msg.wx, msg.wy, msg.wz, msg.turretYaw, msg.turretPitch);
                } catch (Throwable t) {
                    BfMod.LOGGER.error("ShootBurstynPacket: exception while tryShoot", t);
                }

            } catch (Throwable outer) {
                // This catch takes any Throwable not already caught, so the queued task always
                // ends normally.
                BfMod.LOGGER.error("ShootBurstynPacket: unexpected error in handler", outer);
            }
        });
        ctx.setPacketHandled(true);
    }

    /**
     * All six fields are listed, e.g. "ShootBurstynPacket{entityId=-1, wx=0.0, wy=0.0, wz=0.0,
     * turretYaw=0.0, turretPitch=0.0}" for the no-argument form.
     */
    @Override
    public String toString() {
        return "ShootBurstynPacket{" +
                "entityId=" + entityId +
                ", wx=" + wx +
                ", wy=" + wy +
                ", wz=" + wz +
                ", turretYaw=" + turretYaw +
                ", turretPitch=" + turretPitch +
                '}';
    }

    // getters
    public int getEntityId() { return entityId; }
    /**
     * The getters only read the final fields; a packet cannot change after it is built.
     */
    public double getWx() { return wx; }
    public double getWy() { return wy; }
    public double getWz() { return wz; }
    public float getTurretYaw() { return turretYaw; }
    public float getTurretPitch() { return turretPitch; }
}
