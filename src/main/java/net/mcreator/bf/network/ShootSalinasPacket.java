/*
 * Signals the server that the rider wants the main gun fired. The packet carries no data, so
 * encode writes nothing and decode just creates a new instance. On the server, handle checks the
 * entity returned by sender.m_20202_() against three tank types in order and calls tryShoot on the
 * first type that matches, passing the sender and that tank.
 */
package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.entity.MacfieTankEntity;
import net.mcreator.bf.entity.SalinasTankEntity;
import net.mcreator.bf.entity.TreffasTankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class ShootSalinasPacket {

    /**
     * The payload is zero bytes, and the packet's arrival is the whole message.
     */
    public static void encode(ShootSalinasPacket msg, FriendlyByteBuf buf) { }
    public static ShootSalinasPacket decode(FriendlyByteBuf buf) { return new ShootSalinasPacket(); }
    public static void handle(ShootSalinasPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            Player sender = context.getSender();
            // Each block repeats the null check on its own, so a null sender skips all three.
            if (sender != null) {
                Entity vehicle = sender.m_20202_();
                if (vehicle instanceof SalinasTankEntity) {
                    SalinasTankEntity salinasVeh = (SalinasTankEntity) vehicle;
                    salinasVeh.tryShoot(sender, salinasVeh);
                    return;
                }
            }
            if (sender != null) {
                Entity vehicle = sender.m_20202_();
                if (vehicle instanceof TreffasTankEntity) {
                    TreffasTankEntity treffasVeh = (TreffasTankEntity) vehicle;
                    treffasVeh.tryShoot(sender, treffasVeh);
                    return;
                }
            }
            if (sender != null) {
                Entity vehicle = sender.m_20202_();
                // This is the last branch, so it needs no return because nothing follows.
                if (vehicle instanceof MacfieTankEntity) {
                    MacfieTankEntity macfieVeh = (MacfieTankEntity) vehicle;
                    macfieVeh.tryShoot(sender, macfieVeh);
                }
            }
        });
        context.setPacketHandled(true);
    }
}
