/*
 * Defines the client reload key, bound to R by default. Each press-and-release is reported to the
 * server and to the local player as a ReloadMessage carrying how long the key was held, in
 * milliseconds.
 */
package net.mcreator.bf.init;

import org.lwjgl.glfw.GLFW;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.network.ReloadMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class BfModKeyMappings {
	public static final KeyMapping RELOAD = new KeyMapping("key.bf.reload", GLFW.GLFW_KEY_R, "key.categories.misc") {
		// Holds the previous down state, so repeated calls with an unchanged state send nothing.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				RELOAD_LASTPRESS = System.currentTimeMillis();

			} else if (this.isDownOld != isDown && !isDown) {
				// Hold time from press to release: pressed at 1000 ms and released at 1250 ms
				// gives dt 250, sent with 1 as the first argument.
				int dt = (int) (System.currentTimeMillis() - RELOAD_LASTPRESS);
				BfMod.PACKET_HANDLER.sendToServer(new ReloadMessage(1, dt));
				ReloadMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);

			}
			this.isDownOld = isDown;
		}
	};
	private static long RELOAD_LASTPRESS = 0;

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(RELOAD);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (Minecraft.m_91087_().f_91080_ == null) {
				RELOAD.m_90859_();
			}
		}
	}
}
