/*
 * Second network channel, "bf:main", for the per-tank movement-control messages sent by
 * ClientSalinasInputHandler. register, called from BfMod's common-setup listener, binds 15 message
 * classes to ids 0 to 14 in call order. Each message is serialized by its own toBytes, rebuilt by
 * its buffer-taking constructor and processed by its handle method.
 */
package net.mcreator.bf;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class BfModNetwork {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both predicates accept only a peer whose version equals PROTOCOL_VERSION, so changing that
     * constant makes old and new builds refuse each other on this channel.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("bf", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * This counter is separate from BfMod.packetId because ids are scoped to each channel, so both
     * counters can start at 0 without clashing.
     */
    private static int messageId = 0;

    /**
     * Post-increment returns the current value and then advances it, so the first message gets 0.
     */
    private static int nextId() {
        return messageId++;
    }

    /**
     * This must run once per side, with the same order on client and server. A second call would
     * continue numbering at 15.
     */
    public static void register() {
        // Worked ids: PacketSalinasControl is 0, PacketBurstynControl 1, PacketGussalliControl 2
        // and PacketFordTankControl 3, on through PacketA7VTankControl at 14.
        CHANNEL.registerMessage(nextId(), PacketSalinasControl.class,
                (msg, buf) -> msg.toBytes(buf),
                PacketSalinasControl::new,
                (msg, ctx) -> msg.handle(ctx));
        CHANNEL.registerMessage(nextId(), PacketBurstynControl.class,
                (msg, buf) -> msg.toBytes(buf),
                PacketBurstynControl::new,
                (msg, ctx) -> msg.handle(ctx));
        // register additional tank control packets
        CHANNEL.registerMessage(nextId(), PacketGussalliControl.class,
                (msg, buf) -> msg.toBytes(buf),
                PacketGussalliControl::new,
                (msg, ctx) -> msg.handle(ctx));
        CHANNEL.registerMessage(nextId(), PacketFordTankControl.class,
                (msg, buf) -> msg.toBytes(buf),
                PacketFordTankControl::new,
                (msg, ctx) -> msg.handle(ctx));
        CHANNEL.registerMessage(nextId(), PacketTreffasTankControl.class,
                (msg, buf) -> msg.toBytes(buf),
                PacketTreffasTankControl::new,
                (msg, ctx) -> msg.handle(ctx));
        CHANNEL.registerMessage(nextId(), PacketHoltTankControl.class,
                (msg, buf) -> msg.toBytes(buf),
                PacketHoltTankControl::new,
                (msg, ctx) -> msg.handle(ctx));
        CHANNEL.registerMessage(nextId(), PacketPedrailTankControl.class,
                (msg, buf) -> msg.toBytes(buf),
                PacketPedrailTankControl::new,
                (msg, ctx) -> msg.handle(ctx));
        CHANNEL.registerMessage(nextId(), PacketFrotTankControl.class,
                (msg, buf) -> msg.toBytes(buf),
                PacketFrotTankControl::new,
                (msg, ctx) -> msg.handle(ctx));
        CHANNEL.registerMessage(nextId(), PacketGoebelTankControl.class,
                (msg, buf) -> msg.toBytes(buf),
                PacketGoebelTankControl::new,
                (msg, ctx) -> msg.handle(ctx));
        CHANNEL.registerMessage(nextId(), PacketLauterburTankControl.class,
                (msg, buf) -> msg.toBytes(buf),
                PacketLauterburTankControl::new,
                (msg, ctx) -> msg.handle(ctx));
        CHANNEL.registerMessage(nextId(), PacketAlligatorControl.class,
                (msg, buf) -> msg.toBytes(buf),
                PacketAlligatorControl::new,
                (msg, ctx) -> msg.handle(ctx));
        CHANNEL.registerMessage(nextId(), PacketMacfieTankControl.class,
                (msg, buf) -> msg.toBytes(buf),
                PacketMacfieTankControl::new,
                (msg, ctx) -> msg.handle(ctx));
        CHANNEL.registerMessage(nextId(), PacketPomilioTankControl.class,
                (msg, buf) -> msg.toBytes(buf),
                PacketPomilioTankControl::new,
                (msg, ctx) -> msg.handle(ctx));
        CHANNEL.registerMessage(nextId(), PacketFt17TankControl.class,
                (msg, buf) -> msg.toBytes(buf),
                PacketFt17TankControl::new,
                (msg, ctx) -> msg.handle(ctx));
        // A tank added here also needs a matching branch in ClientSalinasInputHandler before that
        // handler will send its message.
        CHANNEL.registerMessage(nextId(), PacketA7VTankControl.class,
                (msg, buf) -> msg.toBytes(buf),
                PacketA7VTankControl::new,
                (msg, ctx) -> msg.handle(ctx));
    }
}
