/*
 * Carries a machine-gun shot request with a side flag, a spawn position and a direction, and on
 * the server fires the matching weapon on whichever of eight tank types the entity returned by
 * sender.m_20202_() is. The fields are kept as six doubles plus the flag. encode writes the flag
 * first, then the position, then the direction, and decode reads them back the same way. handle
 * builds the spawn and dir vectors once before the type checks, and every branch returns after its
 * call, so one packet fires at most one weapon. Every branch forwards pkt.left.
 */
package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.entity.A7VTankEntity;
import net.mcreator.bf.entity.AlligatorTankEntity;
import net.mcreator.bf.entity.FrotTankEntity;
import net.mcreator.bf.entity.HoltTankEntity;
import net.mcreator.bf.entity.LauterburTankEntity;
import net.mcreator.bf.entity.PomilioTankEntity;
import net.mcreator.bf.entity.SalinasTankEntity;
import net.mcreator.bf.entity.TreffasTankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class ShootVickerPacket {
    private final boolean left;
    private final double sx, sy, sz;
    private final double dx, dy, dz;

    /**
     * There is no null fallback here: a null spawnPos or dir throws while its components are
     * copied.
     */
    public ShootVickerPacket(boolean left, Vec3 spawnPos, Vec3 dir) {
        this.left = left;
        this.sx = spawnPos.f_82479_; this.sy = spawnPos.f_82480_; this.sz = spawnPos.f_82481_;
        this.dx = dir.f_82479_; this.dy = dir.f_82480_; this.dz = dir.f_82481_;
    }

    /**
     * The layout is 1 + 6×8 = 49 bytes with the flag first. ShootPerinoPacket puts its flag last,
     * so the two layouts must not be mixed.
     */
    public static void encode(ShootVickerPacket pkt, FriendlyByteBuf buf) {
        buf.writeBoolean(pkt.left);
        buf.writeDouble(pkt.sx);
        buf.writeDouble(pkt.sy);
        buf.writeDouble(pkt.sz);
        buf.writeDouble(pkt.dx);
        buf.writeDouble(pkt.dy);
        buf.writeDouble(pkt.dz);
    }

    /**
     * Reads in encode's order, one value per statement, so the x, y, z order is explicit.
     */
    public static ShootVickerPacket decode(FriendlyByteBuf buf) {
        boolean left = buf.readBoolean();
        double sx = buf.readDouble();
        double sy = buf.readDouble();
        double sz = buf.readDouble();
        double dx = buf.readDouble();
        double dy = buf.readDouble();
        double dz = buf.readDouble();
        return new ShootVickerPacket(left, new Vec3(sx, sy, sz), new Vec3(dx, dy, dz));
    }

    public static void handle(ShootVickerPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            Player sender = context.getSender();
            // getSender() is null unless the packet came from a player, and then nothing fires.
            if (sender == null) return;

            // These vectors are built once before the checks and passed to whichever branch
            // matches.
            Vec3 spawn = new Vec3(pkt.sx, pkt.sy, pkt.sz);
            Vec3 dir = new Vec3(pkt.dx, pkt.dy, pkt.dz);

            Entity vehicle1 = sender.m_20202_();
            if (vehicle1 instanceof SalinasTankEntity) {
                SalinasTankEntity sal = (SalinasTankEntity) vehicle1;
                sal.tryShootVickerServer(sender, pkt.left, spawn, dir, sal);
                return;
            }
            vehicle1 = sender.m_20202_();
            if (vehicle1 instanceof TreffasTankEntity) {
                TreffasTankEntity tref = (TreffasTankEntity) vehicle1;
                tref.tryShootVickerServer(sender, pkt.left, spawn, dir, tref);
                return;
            }
            vehicle1 = sender.m_20202_();
            if (vehicle1 instanceof HoltTankEntity) {
                HoltTankEntity holt = (HoltTankEntity) vehicle1;
                // The Holt call takes the tank in place of the spawn vector and receives only dir,
                // so the decoded spawn position is not passed on for this type.
                holt.tryShootVickerServer(sender, pkt.left, holt, dir);
                return;
            }
            vehicle1 = sender.m_20202_();
            if (vehicle1 instanceof FrotTankEntity) {
                FrotTankEntity frot = (FrotTankEntity) vehicle1;
                frot.tryShootVickerServer(sender, pkt.left, spawn, dir, frot);
                return;
            }
            vehicle1 = sender.m_20202_();
            if (vehicle1 instanceof LauterburTankEntity) {
                LauterburTankEntity laut = (LauterburTankEntity) vehicle1;
                laut.tryShootVickerServer(sender, pkt.left, spawn, dir, laut);
                return;
            }
            vehicle1 = sender.m_20202_();
            if (vehicle1 instanceof AlligatorTankEntity) {
                AlligatorTankEntity all = (AlligatorTankEntity) vehicle1;
                all.tryShootVickerServer(sender, pkt.left, spawn, dir, all);
                return;
            }
            vehicle1 = sender.m_20202_();
            if (vehicle1 instanceof PomilioTankEntity) {
                PomilioTankEntity pom = (PomilioTankEntity) vehicle1;
                pom.tryShootVickerServer(sender, pkt.left, spawn, dir, pom);
                return;
            }
            vehicle1 = sender.m_20202_();
            if (vehicle1 instanceof A7VTankEntity) {
                A7VTankEntity a7v = (A7VTankEntity) vehicle1;
                a7v.tryShootVickerServer(sender, pkt.left, spawn, dir, a7v);
                return;
            }

        });
        // This is set before the queued firing has run.
        context.setPacketHandled(true);
    }
}
