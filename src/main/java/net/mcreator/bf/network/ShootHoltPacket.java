/*
 * Carries a primary-fire request from a player to the server and routes it to whichever tank type
 * the entity returned by sender.m_20202_() turns out to be. The payload is a flag, a spawn
 * position and a direction, and encode and decode move them in one fixed order. handle runs the
 * dispatch through enqueueWork, and each branch returns after its call, so one packet fires at
 * most once. Of the types handled here, only the Macfie call receives the decoded position and
 * direction.
 */
package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.entity.A7VTankEntity;
import net.mcreator.bf.entity.AlligatorTankEntity;
import net.mcreator.bf.entity.Ft17TankEntity;
import net.mcreator.bf.entity.HoltTankEntity;
import net.mcreator.bf.entity.MacfieTankEntity;
import net.mcreator.bf.entity.PomilioTankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class ShootHoltPacket {

    private final boolean frontShot;
    private final Vec3 spawnPos;
    private final Vec3 dir;

    /**
     * Builds a packet at the origin (0,0,0) aimed along (0,0,1), the same values the main
     * constructor substitutes for null vectors.
     */
    public ShootHoltPacket() {
        this(false, new Vec3(0,0,0), new Vec3(0,0,1));
    }

    /**
     * Replaces a null spawnPos or dir with those defaults so encode never dereferences null; for
     * example, new ShootHoltPacket(true, null, null) encodes as true, 0,0,0, 0,0,1.
     */
    public ShootHoltPacket(boolean frontShot, Vec3 spawnPos, Vec3 dir) {
        this.frontShot = frontShot;
        this.spawnPos = spawnPos != null ? spawnPos : new Vec3(0,0,0);
        this.dir = dir != null ? dir : new Vec3(0,0,1);
    }

    /**
     * The wire layout is one boolean byte followed by six 8-byte doubles, 1 + 48 = 49 bytes, and
     * decode must read in exactly this order.
     */
    public static void encode(ShootHoltPacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.frontShot);
        buf.writeDouble(msg.spawnPos.f_82479_);
        buf.writeDouble(msg.spawnPos.f_82480_);
        buf.writeDouble(msg.spawnPos.f_82481_);
        buf.writeDouble(msg.dir.f_82479_);
        buf.writeDouble(msg.dir.f_82480_);
        buf.writeDouble(msg.dir.f_82481_);
    }

    /**
     * Java evaluates constructor arguments left to right, so each group of three reads fills x, y
     * and z in order; swapping the two Vec3 lines would swap position and direction.
     */
    public static ShootHoltPacket decode(FriendlyByteBuf buf) {
        boolean fs = buf.readBoolean();
        Vec3 sp = new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
        Vec3 dd = new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
        return new ShootHoltPacket(fs, sp, dd);
    }

    public static void handle(ShootHoltPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            Player sender = context.getSender();
            // getSender() is null when the packet did not come from a player connection, and then
            // nothing is fired.
            if (sender == null) return;

            Entity vehicle = sender.m_20202_();
            // The checks run in this order and the first match returns, so a vehicle matching more
            // than one type fires only through the earliest branch.
            if (vehicle instanceof AlligatorTankEntity) {
                AlligatorTankEntity alligatorVeh = (AlligatorTankEntity) vehicle;
                alligatorVeh.tryShoot(sender, alligatorVeh);
                return;
            }
            vehicle = sender.m_20202_();
            if (vehicle instanceof HoltTankEntity) {
                HoltTankEntity holtVeh = (HoltTankEntity) vehicle;
                holtVeh.tryShoot(sender, holtVeh);
                return;
            }
            vehicle = sender.m_20202_();
            if (vehicle instanceof MacfieTankEntity) {
                MacfieTankEntity macfieVeh = (MacfieTankEntity) vehicle;
                macfieVeh.tryShootSecond(sender, macfieVeh, msg.spawnPos, msg.dir);
                return;
            }
            vehicle = sender.m_20202_();
            if (vehicle instanceof PomilioTankEntity) {
                PomilioTankEntity pomilioVeh = (PomilioTankEntity) vehicle;
                pomilioVeh.tryShoot(sender, pomilioVeh);
                return;
            }
            vehicle = sender.m_20202_();
            if (vehicle instanceof Ft17TankEntity) {
                Ft17TankEntity ft17Veh = (Ft17TankEntity) vehicle;
                ft17Veh.tryShoot(sender, ft17Veh);
                return;
            }
            vehicle = sender.m_20202_();
                if (vehicle instanceof A7VTankEntity) {
                    A7VTankEntity a7vVeh = (A7VTankEntity) vehicle;
                    a7vVeh.tryShoot(sender, a7vVeh);
                    return;
                }

        });
        // This marks the packet handled right after queuing, before the queued work has run.
        context.setPacketHandled(true);
    }
}
