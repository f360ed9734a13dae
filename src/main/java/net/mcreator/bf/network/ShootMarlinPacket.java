/*
 * Carries a spawn position and a direction from the client to the server, where the tank the
 * sending player rides is asked to fire. encode writes six doubles: the three components of
 * spawnPos, then the three of dir, each in Vec3 constructor order. decode reads them back in that
 * same order, so the two methods must change together.
 */
package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.entity.FordTankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class ShootMarlinPacket {
	private final Vec3 spawnPos, dir;

	public ShootMarlinPacket(Vec3 spawnPos, Vec3 dir) {
		this.spawnPos = spawnPos;
		this.dir = dir;
	}

	public static void encode(ShootMarlinPacket pkt, FriendlyByteBuf buf) {
		buf.writeDouble(pkt.spawnPos.f_82479_);
		buf.writeDouble(pkt.spawnPos.f_82480_);
		buf.writeDouble(pkt.spawnPos.f_82481_);
		buf.writeDouble(pkt.dir.f_82479_);
		buf.writeDouble(pkt.dir.f_82480_);
		buf.writeDouble(pkt.dir.f_82481_);
	}

	public static ShootMarlinPacket decode(FriendlyByteBuf buf) {
		return new ShootMarlinPacket(new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()), new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()));
	}

	public static void handle(ShootMarlinPacket pkt, Supplier<NetworkEvent.Context> ctx) {
		NetworkEvent.Context context = ctx.get();
		// enqueueWork defers the shot to the main server thread instead of the network thread.
		// setPacketHandled runs at once, before that work. A sender that is null or not riding a
		// FordTankEntity makes the packet do nothing.
		context.enqueueWork(() -> {
			ServerPlayer sender = context.getSender();
			if (sender != null && sender.m_20202_() instanceof FordTankEntity ford)
				ford.tryShootVickerServer(sender, false, pkt.spawnPos, pkt.dir, ford);
		});
		context.setPacketHandled(true);
	}
}
