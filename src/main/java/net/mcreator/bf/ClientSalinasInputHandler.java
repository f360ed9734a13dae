/*
 * Client-only tick handler that turns movement key state into a control message for the tank being
 * ridden. On each client tick where f_91074_ is set and f_91080_ is null, it reads four key flags
 * from f_91066_ and takes the entity from m_20202_(). It then sends exactly one BfModNetwork
 * message for the first matching tank class, or none if nothing matches. Messages go out on every
 * such tick, including ticks where no key is held.
 */
package net.mcreator.bf;

import net.mcreator.bf.entity.A7VTankEntity;
import net.mcreator.bf.entity.AlligatorTankEntity;
import net.mcreator.bf.entity.BurstynTankEntity;
import net.mcreator.bf.entity.FordTankEntity;
import net.mcreator.bf.entity.FrotTankEntity;
import net.mcreator.bf.entity.Ft17TankEntity;
import net.mcreator.bf.entity.GoebelTankEntity;
import net.mcreator.bf.entity.GussalliTankEntity;
import net.mcreator.bf.entity.HoltTankEntity;
import net.mcreator.bf.entity.LauterburTankEntity;
import net.mcreator.bf.entity.MacfieTankEntity;
import net.mcreator.bf.entity.PedrailTankEntity;
import net.mcreator.bf.entity.PomilioTankEntity;
import net.mcreator.bf.entity.SalinasTankEntity;
import net.mcreator.bf.entity.TreffasTankEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class ClientSalinasInputHandler {
    /**
     * Fetched once when the class loads and reused on every tick. The Dist.CLIENT subscriber
     * annotation keeps this class from being registered on a dedicated server.
     */
    private static final Minecraft mc = Minecraft.m_91087_();

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Without this check, the f_91074_ calls below would throw a NullPointerException.
        // Returning also stops all sending until f_91074_ is set again.
        if (mc.f_91074_ == null)
            return;
        // only send control packets when no GUI screen is open
        if (mc.f_91080_ != null)
            return;
        // All four flags are read on every tick and sent as they are, so releasing a key produces
        // a message with that flag false rather than no message.
        boolean forward = mc.f_91066_.f_92085_.m_90857_();
        boolean backward = mc.f_91066_.f_92087_.m_90857_();
        boolean left = mc.f_91066_.f_92086_.m_90857_();
        boolean right = mc.f_91066_.f_92088_.m_90857_();
        // If this value is null or of no listed type, every instanceof test below is false and
        // nothing is sent.
        Entity vehicle = mc.f_91074_.m_20202_();
        // The branches are tested top to bottom and only the first match sends. Each message class
        // takes the flags in forward, backward, left, right order.
        if (vehicle instanceof SalinasTankEntity) {
            BfModNetwork.CHANNEL.sendToServer(new PacketSalinasControl(forward, backward, left, right));
        } else if (vehicle instanceof BurstynTankEntity) {
            BfModNetwork.CHANNEL.sendToServer(new PacketBurstynControl(forward, backward, left, right));
        } else if (vehicle instanceof GussalliTankEntity) {
            BfModNetwork.CHANNEL.sendToServer(new PacketGussalliControl(forward, backward, left, right));
        } else if (vehicle instanceof FordTankEntity) {
            BfModNetwork.CHANNEL.sendToServer(new PacketFordTankControl(forward, backward, left, right));
        } else if (vehicle instanceof TreffasTankEntity) {
            BfModNetwork.CHANNEL.sendToServer(new PacketTreffasTankControl(forward, backward, left, right));
        } else if (vehicle instanceof HoltTankEntity) {
            BfModNetwork.CHANNEL.sendToServer(new PacketHoltTankControl(forward, backward, left, right));
        } else if (vehicle instanceof PedrailTankEntity) {
            BfModNetwork.CHANNEL.sendToServer(new PacketPedrailTankControl(forward, backward, left, right));
        } else if (vehicle instanceof FrotTankEntity) {
            BfModNetwork.CHANNEL.sendToServer(new PacketFrotTankControl(forward, backward, left, right));
        } else if (vehicle instanceof GoebelTankEntity) {
            BfModNetwork.CHANNEL.sendToServer(new PacketGoebelTankControl(forward, backward, left, right));
        } else if (vehicle instanceof LauterburTankEntity) {
            BfModNetwork.CHANNEL.sendToServer(new PacketLauterburTankControl(forward, backward, left, right));
        } else if (vehicle instanceof AlligatorTankEntity) {
            BfModNetwork.CHANNEL.sendToServer(new PacketAlligatorControl(forward, backward, left, right));
        } else if (vehicle instanceof MacfieTankEntity) {
            BfModNetwork.CHANNEL.sendToServer(new PacketMacfieTankControl(forward, backward, left, right));
        } else if (vehicle instanceof PomilioTankEntity) {
            BfModNetwork.CHANNEL.sendToServer(new PacketPomilioTankControl(forward, backward, left, right));
        } else if (vehicle instanceof Ft17TankEntity) {
            BfModNetwork.CHANNEL.sendToServer(new PacketFt17TankControl(forward, backward, left, right));
        } else if (vehicle instanceof A7VTankEntity) {
            BfModNetwork.CHANNEL.sendToServer(new PacketA7VTankControl(forward, backward, left, right));
        }
    }
}
