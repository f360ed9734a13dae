/*
 * Relays a client's fire request, made of a left flag, a spawn position and a direction, to the
 * tank that the sender's m_20202_ returns. The two vectors are stored as six doubles after the
 * boolean, 49 bytes on the wire, and rebuilt as Vec3 in decode and again in handle. On the server
 * thread a HoltTankEntity gets tryShootFireServer with the direction, and an A7VTankEntity gets
 * tryShootVickerServerFire with both spawn and direction; any other vehicle gets nothing.
 */
package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.entity.A7VTankEntity;
import net.mcreator.bf.entity.HoltTankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class ShootFirePacket {
    /**
     * Passed unchanged to the tank, which decides what each value means.
     */
    private final boolean left;
    private final double sx, sy, sz;
    private final double dx, dy, dz;
    /**
     * The constructor copies the three Vec3 fields of each vector so the packet holds only
     * primitives; decode hands them back to new Vec3 in the same order.
     */
    public ShootFirePacket(boolean left, Vec3 spawnPos, Vec3 dir) {
        this.left = left;
        this.sx = spawnPos.f_82479_; this.sy = spawnPos.f_82480_; this.sz = spawnPos.f_82481_;
        this.dx = dir.f_82479_; this.dy = dir.f_82480_; this.dz = dir.f_82481_;
    }

    public static void encode(ShootFirePacket pkt, FriendlyByteBuf buf) {
        buf.writeBoolean(pkt.left);
        buf.writeDouble(pkt.sx); buf.writeDouble(pkt.sy); buf.writeDouble(pkt.sz);
        buf.writeDouble(pkt.dx); buf.writeDouble(pkt.dy); buf.writeDouble(pkt.dz);
    }

    public static ShootFirePacket decode(FriendlyByteBuf buf) {
        boolean left = buf.readBoolean();
        double sx = buf.readDouble(), sy = buf.readDouble(), sz = buf.readDouble();
        double dx = buf.readDouble(), dy = buf.readDouble(), dz = buf.readDouble();
        // The order of reads must match encode: the flag first, then the three spawn doubles, then
        // the three direction doubles.
        return new ShootFirePacket(left, new Vec3(sx, sy, sz), new Vec3(dx, dy, dz));
    }

    public static void handle(ShootFirePacket pkt, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            Player sender = context.getSender();
            // Without a sending player nothing is fired.
            if (sender == null) return;

            // reconstruct spawn pos and dir
            Vec3 spawn = new Vec3(pkt.sx, pkt.sy, pkt.sz);
            Vec3 dir = new Vec3(pkt.dx, pkt.dy, pkt.dz);

            // Call server-side shooter on the tank the sender is riding
            Entity riding = sender.m_20202_();
            // Holt is checked first, and it receives only the flag and the direction, not the
            // spawn point.
            if (riding instanceof HoltTankEntity) {
                HoltTankEntity tank = (HoltTankEntity) riding;
                tank.tryShootFireServer(sender, pkt.left, tank, dir);
            } else {
                // иначе: если сидит на A7V
                Entity riding2 = sender.m_20202_();
                // The A7V call is the only one that uses the rebuilt spawn position.
                if (riding2 instanceof A7VTankEntity) {
                    ((A7VTankEntity) riding2).tryShootVickerServerFire(sender, pkt.left, spawn, dir, (A7VTankEntity) riding2);
                }
            }
        });
        // Marked handled at once; the vehicle checks and the shot happen later on the server
        // thread.
        context.setPacketHandled(true);
    }
}
