/*
 * Carries a secondary-weapon shot request to the server: a spawn position, a direction and a side
 * flag chosen by the client. handle passes them to the fire method of whichever tank type the
 * entity returned by sender.m_20202_() is. The vectors are stored as six plain doubles, and handle
 * rebuilds fresh Vec3 objects for each call. Branches are tried in a fixed order and each returns
 * after firing, so at most one weapon call happens per packet. Different types are routed to
 * differently named methods: tryShootVickerServer, tryShootVickerServerLeft or tryShootVicker.
 */
package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.entity.AlligatorTankEntity;
import net.mcreator.bf.entity.FrotTankEntity;
import net.mcreator.bf.entity.GoebelTankEntity;
import net.mcreator.bf.entity.GussalliTankEntity;
import net.mcreator.bf.entity.LauterburTankEntity;
import net.mcreator.bf.entity.MacfieTankEntity;
import net.mcreator.bf.entity.PedrailTankEntity;
import net.mcreator.bf.entity.PomilioTankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class ShootPerinoPacket {
    /**
     * These are the spawn position components, copied from the constructor's spawnPos.
     */
    private final double sx, sy, sz;
    /**
     * These are the direction components, copied from dir. Nothing here normalises them, so the
     * length the client sent reaches the tank method unchanged.
     */
    private final double dx, dy, dz;
    /**
     * Side selector, forwarded by the branches that pass pkt.left rather than a literal false.
     */
    private final boolean left;

    /**
     * There is no null fallback here, unlike ShootHoltPacket: a null spawnPos or dir throws
     * NullPointerException while its components are copied.
     */
    public ShootPerinoPacket(Vec3 spawnPos, Vec3 dir, boolean left) {
        this.sx = spawnPos.f_82479_;
        this.sy = spawnPos.f_82480_;
        this.sz = spawnPos.f_82481_;
        this.dx = dir.f_82479_;
        this.dy = dir.f_82480_;
        this.dz = dir.f_82481_;
        this.left = left;
    }

    /**
     * The layout is six doubles with the boolean last, 6×8+1 = 49 bytes. ShootVickerPacket puts
     * its flag first, so the two decoders are not interchangeable.
     */
    public static void encode(ShootPerinoPacket pkt, FriendlyByteBuf buf) {
        buf.writeDouble(pkt.sx);
        buf.writeDouble(pkt.sy);
        buf.writeDouble(pkt.sz);
        buf.writeDouble(pkt.dx);
        buf.writeDouble(pkt.dy);
        buf.writeDouble(pkt.dz);
        buf.writeBoolean(pkt.left);
    }

    /**
     * This must mirror encode by reading the flag after all six doubles; reading it first would
     * shift every double by one byte.
     */
    public static ShootPerinoPacket decode(FriendlyByteBuf buf) {
        double sx = buf.readDouble();
        double sy = buf.readDouble();
        double sz = buf.readDouble();
        double dx = buf.readDouble();
        double dy = buf.readDouble();
        double dz = buf.readDouble();
        boolean left = buf.readBoolean();
        return new ShootPerinoPacket(new Vec3(sx, sy, sz), new Vec3(dx, dy, dz), left);
    }

    public static void handle(ShootPerinoPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // enqueueWork defers the lookup and firing to the main thread, where entities are updated.
        context.enqueueWork(() -> {
            ServerPlayer sender = context.getSender();
            // The sender is null when the packet did not arrive from a player connection, and then
            // nothing fires.
            if (sender == null) return;

            // Each branch re-reads the same entity and builds its own spawn and dir vectors, so
            // branches are independent. Reordering them still changes which one wins if a vehicle
            // matches more than one type.
            Entity vehicle = sender.m_20202_();
            if (vehicle instanceof GussalliTankEntity) {
                GussalliTankEntity gussalliVeh = (GussalliTankEntity) vehicle;
                Vec3 spawn = new Vec3(pkt.sx, pkt.sy, pkt.sz);
                Vec3 dir = new Vec3(pkt.dx, pkt.dy, pkt.dz);
               // The Gussalli, Pedrail, Frot and Goebel calls pass a literal false as the side
               // argument, so pkt.left does not influence them.
               gussalliVeh.tryShootVickerServer(sender, false, spawn, dir, gussalliVeh);
                return;
            }
            vehicle = sender.m_20202_();
            if (vehicle instanceof PedrailTankEntity) {
                PedrailTankEntity pedrailVeh = (PedrailTankEntity) vehicle;
                Vec3 spawn = new Vec3(pkt.sx, pkt.sy, pkt.sz);
                Vec3 dir = new Vec3(pkt.dx, pkt.dy, pkt.dz);
                pedrailVeh.tryShootVickerServer(sender, false, spawn, dir, pedrailVeh);
                return;
            }
            vehicle = sender.m_20202_();
            if (vehicle instanceof FrotTankEntity) {
                FrotTankEntity frotVeh = (FrotTankEntity) vehicle;
                Vec3 spawn = new Vec3(pkt.sx, pkt.sy, pkt.sz);
                Vec3 dir = new Vec3(pkt.dx, pkt.dy, pkt.dz);
                frotVeh.tryShootVickerServerLeft(sender, false, spawn, dir, frotVeh);
                return;
            }
            vehicle = sender.m_20202_();
            if (vehicle instanceof GoebelTankEntity) {
                GoebelTankEntity gobVeh = (GoebelTankEntity) vehicle;
                Vec3 spawn = new Vec3(pkt.sx, pkt.sy, pkt.sz);
                Vec3 dir = new Vec3(pkt.dx, pkt.dy, pkt.dz);
                gobVeh.tryShootVickerServer(sender, false, spawn, dir, gobVeh);
                return;
            }
            vehicle = sender.m_20202_();
            if (vehicle instanceof LauterburTankEntity) {
                LauterburTankEntity lautVeh = (LauterburTankEntity) vehicle;
                Vec3 spawn = new Vec3(pkt.sx, pkt.sy, pkt.sz);
                Vec3 dir = new Vec3(pkt.dx, pkt.dy, pkt.dz);
                // Lauterbur is the only type routed through tryShootVicker, with the decoded side.
                lautVeh.tryShootVicker(sender, pkt.left, spawn, dir, lautVeh);
                return;
            }
            vehicle = sender.m_20202_();
            if (vehicle instanceof AlligatorTankEntity) {
                AlligatorTankEntity allVeh = (AlligatorTankEntity) vehicle;
                Vec3 spawn = new Vec3(pkt.sx, pkt.sy, pkt.sz);
                Vec3 dir = new Vec3(pkt.dx, pkt.dy, pkt.dz);
                allVeh.tryShootVickerServerLeft(sender, pkt.left, spawn, dir, allVeh);
                return;
            }
            vehicle = sender.m_20202_();
            if (vehicle instanceof MacfieTankEntity) {
                MacfieTankEntity macfVeh = (MacfieTankEntity) vehicle;
                Vec3 spawn = new Vec3(pkt.sx, pkt.sy, pkt.sz);
                Vec3 dir = new Vec3(pkt.dx, pkt.dy, pkt.dz);
                macfVeh.tryShootVickerServer(sender, pkt.left, spawn, dir, macfVeh);
                return;
            }
            vehicle = sender.m_20202_();
            if (vehicle instanceof PomilioTankEntity) {
                PomilioTankEntity pomVeh = (PomilioTankEntity) vehicle;
                Vec3 spawn = new Vec3(pkt.sx, pkt.sy, pkt.sz);
                Vec3 dir = new Vec3(pkt.dx, pkt.dy, pkt.dz);
                pomVeh.tryShootVickerServerLeft(sender, pkt.left, spawn, dir, pomVeh);
                return;
            }
        });
        // This is set immediately, so the packet counts as consumed even though firing happens
        // later in the queued task.
        context.setPacketHandled(true);
    }
}
