/*
 * Forwards a client's repair request to whichever supported tank the sender's m_20202_ returns.
 * The message holds two ints, type and pressedms, written and read in that order as eight bytes,
 * and the buffer constructor serves as the decoder. During common setup the class registers itself
 * through BfMod.addNetworkMessage. On arrival, handler queues work on the server thread that tests
 * the vehicle against fourteen tank classes and calls applyRepairFromClient with the player and
 * pressedms.
 */
package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.entity.A7VTankEntity;
import net.mcreator.bf.entity.AlligatorTankEntity;
import net.mcreator.bf.entity.BurstynTankEntity;
import net.mcreator.bf.entity.FordTankEntity;
import net.mcreator.bf.entity.FrotTankEntity;
import net.mcreator.bf.entity.Ft17TankEntity;
import net.mcreator.bf.entity.GoebelTankEntity;
import net.mcreator.bf.entity.HoltTankEntity;
import net.mcreator.bf.entity.LauterburTankEntity;
import net.mcreator.bf.entity.MacfieTankEntity;
import net.mcreator.bf.entity.PedrailTankEntity;
import net.mcreator.bf.entity.PomilioTankEntity;
import net.mcreator.bf.entity.SalinasTankEntity;
import net.mcreator.bf.entity.TreffasTankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * The annotation puts registerMessage on the mod event bus, so it runs during FMLCommonSetupEvent,
 * before any message of this kind can be sent.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RepairMessage {

    /**
     * Both fields are set by either constructor; pressedms goes to the tank unchanged, with no
     * range check here, so zero or negative values reach applyRepairFromClient as sent.
     */
    int type, pressedms;

    public RepairMessage(int type, int pressedms) {
        this.type = type;
        this.pressedms = pressedms;
    }

    /**
     * Reads must follow the order buffer writes; swapped reads would swap type and pressedms.
     */
    public RepairMessage(FriendlyByteBuf buffer) {
        this.type = buffer.readInt();
        this.pressedms = buffer.readInt();
    }

    public static void buffer(RepairMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.type);
        buffer.writeInt(message.pressedms);
    }

    public static void handler(RepairMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The work is queued so the vehicle lookup and the repair run on the server thread, not
        // the network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            Entity riding = player.m_20202_();
            // A player with no vehicle stops here. The checks below run top to bottom, and the
            // first class that matches handles the repair and returns. A vehicle that matches
            // none, such as a boat, falls through and the message has no effect. A new tank type
            // needs another block of the same shape.
            if (riding == null) return;

            // вызываем applyRepairFromClient у танка, на котором сидит игрок
            if (riding instanceof SalinasTankEntity) {
                ((SalinasTankEntity) riding).applyRepairFromClient(player, message.pressedms);
                return;
            }
            if (riding instanceof BurstynTankEntity) {
                ((BurstynTankEntity) riding).applyRepairFromClient(player, message.pressedms);
                return;
            }
            if (riding instanceof FordTankEntity) {
                ((FordTankEntity) riding).applyRepairFromClient(player, message.pressedms);
                return;
            }
            if (riding instanceof TreffasTankEntity) {
                ((TreffasTankEntity) riding).applyRepairFromClient(player, message.pressedms);
                return;
            }
            if (riding instanceof HoltTankEntity) {
                ((HoltTankEntity) riding).applyRepairFromClient(player, message.pressedms);
                return;
            }
            if (riding instanceof PedrailTankEntity) {
                ((PedrailTankEntity) riding).applyRepairFromClient(player, message.pressedms);
                return;
            }
            if (riding instanceof FrotTankEntity) {
                ((FrotTankEntity) riding).applyRepairFromClient(player, message.pressedms);
                return;
            }
            if (riding instanceof GoebelTankEntity) {
                ((GoebelTankEntity) riding).applyRepairFromClient(player, message.pressedms);
                return;
            }
            if (riding instanceof LauterburTankEntity) {
                ((LauterburTankEntity) riding).applyRepairFromClient(player, message.pressedms);
                return;
            }
            if (riding instanceof AlligatorTankEntity) {
                ((AlligatorTankEntity) riding).applyRepairFromClient(player, message.pressedms);
                return;
            }
            if (riding instanceof MacfieTankEntity) {
                ((MacfieTankEntity) riding).applyRepairFromClient(player, message.pressedms);
                return;
            }
            if (riding instanceof PomilioTankEntity) {
                ((PomilioTankEntity) riding).applyRepairFromClient(player, message.pressedms);
                return;
            }
            if (riding instanceof Ft17TankEntity) {
                ((Ft17TankEntity) riding).applyRepairFromClient(player, message.pressedms);
                return;
            }
            // A7VTankEntity is the last class tried; past it the lambda ends without any effect
            // and sends nothing back.
            if (riding instanceof A7VTankEntity) {
                ((A7VTankEntity) riding).applyRepairFromClient(player, message.pressedms);
                return;
            }
        });
        // This is set at once, even if the queued work later finds no tank.
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        // The arguments are the message class, the encoder, the constructor used as the decoder,
        // and the handler.
        BfMod.addNetworkMessage(RepairMessage.class, RepairMessage::buffer, RepairMessage::new, RepairMessage::handler);
    }
}
