/*
 * Carries two ints over the network and, where a sending player is known, runs one weapon-specific
 * procedure chosen by the Item that player holds. The buffer method encodes the message and the
 * FriendlyByteBuf constructor decodes it, both in the order type then pressedms. handler queues
 * pressAction on the receiving side's main thread. pressAction walks a fixed else-if chain that
 * compares the held Item against BfModItems entries and calls the matching procedure's execute
 * with the Level and x, y, z values read from the player. registerMessage connects encoder,
 * decoder and handler at common setup through BfMod.addNetworkMessage.
 */
package net.mcreator.bf.network;

import java.util.function.Supplier;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.procedures.AnnihilatornoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.ArisakanoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.ArtillerynoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.AutomaticonoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.AutonoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.AutorevolvernoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.BarnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.BenetnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.BodeonoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.BulldognoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.BurtonnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.C93carbinenoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.C93withammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.C96carbinenoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.ChauchatnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.EinfieldnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.ExtendetnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.FarquharnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.FedornoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.FnmausernoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.FrommernoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.FrommerstopautonoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.G12noammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.GassernoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.Gewehr95noammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.Gewehr98noammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.HellrigelnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.HowdahnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.HowellammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.HuotnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.KollibrinoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.KrnkanoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.LebelnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.LewisnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.LiunoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.LmgnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.M1903PriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.M1911noammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.M191216noammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.M1912noammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.M1917mgnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.M1917noammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.M91noammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.MadsennoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.MarsnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.MartiniPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.MartinilaunchernoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.MausernoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.Mg1417noammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.Mg15noammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.Model1900PriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.ModellonoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.MondragonnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.MosinnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.Mp18noammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.NagantnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.No3noammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.ObreznoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.P08noammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.PerinonoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.PipernoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.RigottinoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.RossnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.RscnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.RscsmgnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.RussianoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.S1906noammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.SawedoffnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.Selbslader1916noammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.SmlenoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.SpringfeldnoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.TankgewehrPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.TaschenoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.TrenchgunPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.VetterlinoammoPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.VillarPriShchielchkiePKMProcedure;
import net.mcreator.bf.procedures.ZastavanoammoPriShchielchkiePKMProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ReloadMessage {
	/**
	 * The wire payload, written and read as two 4-byte ints, so each message body is 8 bytes.
	 */
	int type, pressedms;

	/**
	 * Used on the sending side to build a message; neither value is range-checked, so any int pair
	 * is accepted and sent as is.
	 */
	public ReloadMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Decoder for arriving packets. It must read the ints in the same order buffer writes them,
	 * type first and then pressedms; if the order differed the two values would swap, so a message
	 * sent as (2, 150) would arrive as (150, 2).
	 */
	public ReloadMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	/**
	 * Encoder: writes type then pressedms, for example type 1 and pressedms 300 become the ints 1
	 * and 300 in that order. Adding, removing or reordering a field here requires the same change
	 * in the FriendlyByteBuf constructor, or the decoder reads misaligned data.
	 */
	public static void buffer(ReloadMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	/**
	 * Invoked by Forge's networking on the network thread. It does no game work itself and instead
	 * defers it, so that world and inventory access happen on the main thread.
	 */
	public static void handler(ReloadMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		// The context is fetched once and captured by the lambda below, so the sender is still
		// available when the queued work runs later.
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork schedules the lambda on the receiving side's main thread. getSender is
		// called inside the lambda and yields null when the packet arrives on a client, which
		// pressAction treats as a no-op.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		// Marks the packet as processed immediately, before the queued work has run, so Forge does
		// not report it as unhandled.
		context.setPacketHandled(true);
	}

	/**
	 * Public and static, so it can also be called directly with a player, bypassing the network.
	 * It reads a Level, three coordinates and the held Item from the player, then runs at most one
	 * procedure.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		// A null player, as from getSender on the client side, ends the call before any player
		// method is invoked, which avoids a NullPointerException.
		if (entity == null)
			return;
		// These four values are read once and passed unchanged to whichever procedure matches; the
		// procedures receive the coordinates as doubles, not as a block position.
		Level world = entity.m_9236_();
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// Only this Item object decides which branch runs; nothing else about the player is
		// consulted in the selection.
		Item item = entity.m_21205_().m_41720_();
		// The identity comparison (==) works because get() on a BfModItems entry returns the
		// single registered instance of that item. The chain is else-if, so at most one procedure
		// runs, and if two entries ever resolved to the same Item the earlier branch would win. An
		// Item not listed falls through every branch and the message then has no effect. Each
		// branch passes the same five arguments. Supporting another weapon means adding a branch
		// here and its import above.
		if (item == BfModItems.ANNIHILATORNOAMMO.get())
			AnnihilatornoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.ARISAKANOAMMO.get())
			ArisakanoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.ARTILLERYNOAMMO.get())
			ArtillerynoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.AUTOMATICONOAMMO.get())
			AutomaticonoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.AUTONOAMMO.get())
			AutonoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.AUTOREVOLVERNOAMMO.get())
			AutorevolvernoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.BARNOAMMO.get())
			BarnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.BENETNOAMMO.get())
			BenetnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.BODEONOAMMO.get())
			BodeonoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.BULLDOGNOAMMO.get())
			BulldognoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.BURTONNOAMMO.get())
			BurtonnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.CHAUCHATNOAMMO.get())
			ChauchatnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.C_93CARBINENOAMMO.get())
			C93carbinenoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.C_93WITHAMMO.get())
			C93withammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.C_96CARBINENOAMMO.get())
			C96carbinenoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.EINFIELDNOAMMO.get())
			EinfieldnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.EXTENDETNOAMMO.get())
			ExtendetnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.FARQUHARNOAMMO.get())
			FarquharnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.FEDORNOAMMO.get())
			FedornoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.FNMAUSERNOAMMO.get())
			FnmausernoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.FROMMERNOAMMO.get())
			FrommernoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.FROMMERSTOPAUTONOAMMO.get())
			FrommerstopautonoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.GASSERNOAMMO.get())
			GassernoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.GEWEHR_95NOAMMO.get())
			Gewehr95noammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.GEWEHR_98NOAMMO.get())
			Gewehr98noammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.G_12NOAMMO.get())
			G12noammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.HELLRIGELNOAMMO.get())
			HellrigelnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.HOWDAHNOAMMO.get())
			HowdahnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.HOWELLAMMO.get())
			HowellammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.HUOTNOAMMO.get())
			HuotnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.KOLLIBRINOAMMO.get())
			KollibrinoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.KRNKANOAMMO.get())
			KrnkanoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.LEBELNOAMMO.get())
			LebelnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.LEWISNOAMMO.get())
			LewisnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.LIUNOAMMO.get())
			LiunoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.LMGNOAMMO.get())
			LmgnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.MADSENNOAMMO.get())
			MadsennoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.MARSNOAMMO.get())
			MarsnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.MARTINI.get())
			MartiniPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.MARTINILAUNCHERNOAMMO.get())
			MartinilaunchernoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.MAUSERNOAMMO.get())
			MausernoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.MG_1417NOAMMO.get())
			Mg1417noammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.MG_15NOAMMO.get())
			Mg15noammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.MODELLONOAMMO.get())
			ModellonoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.MODEL_1900.get())
			Model1900PriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.MONDRAGONNOAMMO.get())
			MondragonnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.MOSINNOAMMO.get())
			MosinnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.MP_18NOAMMO.get())
			Mp18noammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.M_1903.get())
			M1903PriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.M_1911NOAMMO.get())
			M1911noammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.M_191216NOAMMO.get())
			M191216noammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.M_1912NOAMMO.get())
			M1912noammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.M_1917MGNOAMMO.get())
			M1917mgnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.M_1917NOAMMO.get())
			M1917noammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.M_91NOAMMO.get())
			M91noammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.NAGANTNOAMMO.get())
			NagantnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.NO_3NOAMMO.get())
			No3noammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.OBREZNOAMMO.get())
			ObreznoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.PERINONOAMMO.get())
			PerinonoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.PIPERNOAMMO.get())
			PipernoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.P_08NOAMMO.get())
			P08noammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.RIGOTTINOAMMO.get())
			RigottinoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.ROSSNOAMMO.get())
			RossnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.RSCNOAMMO.get())
			RscnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.RSCSMGNOAMMO.get())
			RscsmgnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.RUSSIANOAMMO.get())
			RussianoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.SAWEDOFFNOAMMO.get())
			SawedoffnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.SELBSLADER_1916NOAMMO.get())
			Selbslader1916noammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.SMLENOAMMO.get())
			SmlenoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.SPRINGFELDNOAMMO.get())
			SpringfeldnoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.S_1906NOAMMO.get())
			S1906noammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.TANKGEWEHR.get())
			TankgewehrPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.TASCHENOAMMO.get())
			TaschenoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.TRENCHGUN.get())
			TrenchgunPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.VETTERLINOAMMO.get())
			VetterlinoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.VILLAR.get())
			VillarPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
		else if (item == BfModItems.ZASTAVANOAMMO.get())
			ZastavanoammoPriShchielchkiePKMProcedure.execute(world, x, y, z, entity);
	}

	/**
	 * Forge calls this once during common setup because of the class-level subscriber annotation.
	 * Setup comes before play, so the message type is registered before any ReloadMessage can be
	 * sent.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Passes the encoder, the FriendlyByteBuf constructor as decoder, and the handler to
		// BfMod.addNetworkMessage. The three references must stay consistent, since the decoder
		// has to read exactly what buffer writes.
		BfMod.addNetworkMessage(ReloadMessage.class, ReloadMessage::buffer, ReloadMessage::new, ReloadMessage::handler);
	}
}
