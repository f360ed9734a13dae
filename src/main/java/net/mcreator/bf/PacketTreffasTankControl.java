/*
 * Carries four movement flags for a TreffasTankEntity from a client to the server. The buffer
 * constructor reads them in the order toBytes writes them, and handle passes them to setInput on
 * the main thread.
 */
package net.mcreator.bf;

import java.util.function.Supplier;

import net.mcreator.bf.entity.TreffasTankEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PacketTreffasTankControl {
	private final boolean forward, backward, left, right;

	public PacketTreffasTankControl(boolean forward, boolean backward, boolean left, boolean right) {
		this.forward = forward;
		this.backward = backward;
		this.left = left;
		this.right = right;
	}

	public PacketTreffasTankControl(FriendlyByteBuf buf) {
		// The read order must match toBytes exactly; swapping two reads would swap those two
		// controls.
		this(buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean());
	}

	public void toBytes(FriendlyByteBuf buf) {
		buf.writeBoolean(forward);
		buf.writeBoolean(backward);
		buf.writeBoolean(left);
		buf.writeBoolean(right);
	}

	public void handle(Supplier<NetworkEvent.Context> ctx) {
		NetworkEvent.Context context = ctx.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			// Input is applied only when the sender's m_20202_ is a TreffasTankEntity whose
			// m_146895_ is that same player; any other packet is dropped without effect.
			if (player != null && player.m_20202_() instanceof TreffasTankEntity tank && tank.m_146895_() == player)
				tank.setInput(forward, backward, left, right);
		});
		context.setPacketHandled(true);
	}
}
