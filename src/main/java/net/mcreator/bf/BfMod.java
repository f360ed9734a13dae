/*
 * Entry point of the "bf" mod. The constructor hooks the instance onto the Forge event bus,
 * attaches the content registries to the mod event bus, and registers 26 message types on
 * PACKET_HANDLER with ids 0 to 25 in call order. A second channel, BfModNetwork, is filled later
 * by the common-setup listener. queueServerWork and the server-tick handler share workQueue to run
 * tasks a chosen number of server ticks later, always at the end of a tick.
 */
package net.mcreator.bf;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.mcreator.bf.init.BfModBlockEntities;
import net.mcreator.bf.init.BfModBlocks;
import net.mcreator.bf.init.BfModEntities;
import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.init.BfModParticleTypes;
import net.mcreator.bf.init.BfModSounds;
import net.mcreator.bf.init.BfModTabs;
import net.mcreator.bf.network.GunRotatePacket;
import net.mcreator.bf.network.GunRotatePacketA7V;
import net.mcreator.bf.network.GunRotatePacketAlligator;
import net.mcreator.bf.network.GunRotatePacketFord;
import net.mcreator.bf.network.GunRotatePacketFrot;
import net.mcreator.bf.network.GunRotatePacketFt17;
import net.mcreator.bf.network.GunRotatePacketGoebel;
import net.mcreator.bf.network.GunRotatePacketGussalli;
import net.mcreator.bf.network.GunRotatePacketHolt;
import net.mcreator.bf.network.GunRotatePacketLauterbur;
import net.mcreator.bf.network.GunRotatePacketMacfie;
import net.mcreator.bf.network.GunRotatePacketPedrail;
import net.mcreator.bf.network.GunRotatePacketPomilio;
import net.mcreator.bf.network.GunRotatePacketSalinas;
import net.mcreator.bf.network.GunRotatePacketTreffas;
import net.mcreator.bf.network.SetTankCameraPacket;
import net.mcreator.bf.network.ShootBurstynPacket;
import net.mcreator.bf.network.ShootFirePacket;
import net.mcreator.bf.network.ShootHoltPacket;
import net.mcreator.bf.network.ShootMarlinPacket;
import net.mcreator.bf.network.ShootPerinoPacket;
import net.mcreator.bf.network.ShootSalinasPacket;
import net.mcreator.bf.network.ShootVickerPacket;
import net.mcreator.bf.network.StartLoopPacket;
import net.mcreator.bf.network.StopLoopPacket;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("bf")
public class BfMod {
	public static final Logger LOGGER = LogManager.getLogger(BfMod.class);
	public static final String MODID = "bf";
	/**
	 * Channel "bf:bf" advertises protocol "1", and both the client-side and server-side checks
	 * accept only the exact string "1", so a peer reporting any other version is rejected.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("bf", "bf"), () -> "1", version -> "1".equals(version),
			version -> "1".equals(version));
	/**
	 * Next free message id. Only addNetworkMessage reads and advances it, so ids depend solely on
	 * the order of registration calls.
	 */
	private static int packetId = 0;
	/**
	 * Each entry pairs a task with its remaining tick count, which tick() lowers in place through
	 * setValue. The concurrent queue lets queueServerWork add entries while tick() is iterating.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public BfMod() {
		// Without this, the @SubscribeEvent tick method would not receive server tick events.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		BfModSounds.REGISTRY.register(bus);
		BfModBlocks.REGISTRY.register(bus);
		BfModBlockEntities.REGISTRY.register(bus);
		BfModItems.REGISTRY.register(bus);
		BfModEntities.REGISTRY.register(bus);
		BfModTabs.REGISTRY.register(bus);
		BfModParticleTypes.REGISTRY.register(bus);
		// Ids follow this call order: ShootSalinasPacket is 0, SetTankCameraPacket 4,
		// UniqueFunctionPacket 5 and StopLoopPacket 25. Client and server must run the same
		// sequence, so inserting or reordering a line shifts every later id.
		addNetworkMessage(ShootSalinasPacket.class, ShootSalinasPacket::encode, ShootSalinasPacket::decode, ShootSalinasPacket::handle);
		addNetworkMessage(ShootBurstynPacket.class, ShootBurstynPacket::encode, ShootBurstynPacket::decode, ShootBurstynPacket::handle);
		addNetworkMessage(ShootVickerPacket.class, ShootVickerPacket::encode, ShootVickerPacket::decode, ShootVickerPacket::handle);
		addNetworkMessage(ShootPerinoPacket.class, ShootPerinoPacket::encode, ShootPerinoPacket::decode, ShootPerinoPacket::handle);
		addNetworkMessage(SetTankCameraPacket.class, SetTankCameraPacket::encode, SetTankCameraPacket::decode, SetTankCameraPacket::handle);
		addNetworkMessage(UniqueFunctionPacket.class, UniqueFunctionPacket::encode, UniqueFunctionPacket::decode, UniqueFunctionPacket::handle);
		addNetworkMessage(GunRotatePacket.class, GunRotatePacket::encode, GunRotatePacket::decode, GunRotatePacket::handle);
		addNetworkMessage(GunRotatePacketSalinas.class, GunRotatePacketSalinas::encode, GunRotatePacketSalinas::decode, GunRotatePacketSalinas::handle);
		addNetworkMessage(GunRotatePacketGussalli.class, GunRotatePacketGussalli::encode, GunRotatePacketGussalli::decode, GunRotatePacketGussalli::handle);
		addNetworkMessage(ShootMarlinPacket.class, ShootMarlinPacket::encode, ShootMarlinPacket::decode, ShootMarlinPacket::handle);
		addNetworkMessage(ShootFirePacket.class, ShootFirePacket::encode, ShootFirePacket::decode, ShootFirePacket::handle);
		addNetworkMessage(ShootHoltPacket.class, ShootHoltPacket::encode, ShootHoltPacket::decode, ShootHoltPacket::handle);
		addNetworkMessage(GunRotatePacketFord.class, GunRotatePacketFord::encode, GunRotatePacketFord::decode, GunRotatePacketFord::handle);
		addNetworkMessage(GunRotatePacketTreffas.class, GunRotatePacketTreffas::encode, GunRotatePacketTreffas::decode, GunRotatePacketTreffas::handle);
		addNetworkMessage(GunRotatePacketHolt.class, GunRotatePacketHolt::encode, GunRotatePacketHolt::decode, GunRotatePacketHolt::handle);
		addNetworkMessage(GunRotatePacketPedrail.class, GunRotatePacketPedrail::encode, GunRotatePacketPedrail::decode, GunRotatePacketPedrail::handle);
		addNetworkMessage(GunRotatePacketFrot.class, GunRotatePacketFrot::encode, GunRotatePacketFrot::decode, GunRotatePacketFrot::handle);
		addNetworkMessage(GunRotatePacketGoebel.class, GunRotatePacketGoebel::encode, GunRotatePacketGoebel::decode, GunRotatePacketGoebel::handle);
		addNetworkMessage(GunRotatePacketLauterbur.class, GunRotatePacketLauterbur::encode, GunRotatePacketLauterbur::decode, GunRotatePacketLauterbur::handle);
		addNetworkMessage(GunRotatePacketAlligator.class, GunRotatePacketAlligator::encode, GunRotatePacketAlligator::decode, GunRotatePacketAlligator::handle);
		addNetworkMessage(GunRotatePacketMacfie.class, GunRotatePacketMacfie::encode, GunRotatePacketMacfie::decode, GunRotatePacketMacfie::handle);
		addNetworkMessage(GunRotatePacketPomilio.class, GunRotatePacketPomilio::encode, GunRotatePacketPomilio::decode, GunRotatePacketPomilio::handle);
		addNetworkMessage(GunRotatePacketFt17.class, GunRotatePacketFt17::encode, GunRotatePacketFt17::decode, GunRotatePacketFt17::handle);
		addNetworkMessage(GunRotatePacketA7V.class, GunRotatePacketA7V::encode, GunRotatePacketA7V::decode, GunRotatePacketA7V::handle);
		addNetworkMessage(StartLoopPacket.class, StartLoopPacket::encode, StartLoopPacket::decode, StartLoopPacket::handle);
		addNetworkMessage(StopLoopPacket.class, StopLoopPacket::encode, StopLoopPacket::decode, StopLoopPacket::handle);

		// BfModNetwork's control packets are registered only once common setup fires, not here in
		// the constructor.
		bus.addListener(this::setup);
	}

	private void setup(final FMLCommonSetupEvent event) {
		// Register tank control packets
		BfModNetwork.register();
	}

	/**
	 * Registers one message under the current packetId, logs the class name with that id, then
	 * advances the counter, so each message gets the value from before the increment.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(packetId, messageType, encoder, decoder, messageConsumer);
		LOGGER.info("Registering packet " + messageType.getSimpleName() + " with id " + packetId);
		packetId++;
	}

	/**
	 * Callers must pass at least 1, because tick() lowers the count before comparing it with 0. A
	 * value of 1 runs at the end of the next server tick, and 3 counts down 2, 1, 0 and runs at
	 * the end of the third.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Server tick events come in a START and an END phase. Filtering on END makes each task's
		// count drop exactly once per tick.
		if (event.phase == TickEvent.Phase.END) {
			// Due tasks are collected first and run only after the counting pass, so work queued
			// by a running task is added after the pass and is not counted down in the same tick.
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			actions.forEach(e -> e.getKey().run());
			// Entries whose count reached 0 are dropped here, and all others keep their lowered
			// counts for the next tick.
			workQueue.removeAll(actions);
		}
	}
}
