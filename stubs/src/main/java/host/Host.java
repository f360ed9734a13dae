// Stand-in for Forge 47: the running game of the launcher: an integrated server and its client in one process, ticked on demand. Not the real library.
package host;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.PlayMessages;

public final class Host {
	private static Host current;
	private final MinecraftServer server = new MinecraftServer();
	public ServerLevel serverLevel;
	public ClientLevel clientLevel;
	public ServerPlayer serverPlayer;
	public LocalPlayer localPlayer;
	public GuiGraphics gui;
	private final Set<Integer> keysDown = new HashSet<>();

	private Host() {
		serverLevel = new ServerLevel(server);
		serverPlayer = new ServerPlayer(serverLevel, "Player");
		serverLevel.m_8834_(serverPlayer);
		clientLevel = new ClientLevel();
		localPlayer = new LocalPlayer(clientLevel, serverPlayer.m_19879_());
		localPlayer.m_20084_(serverPlayer.m_20148_());
		clientLevel.m_104630_(serverPlayer.m_19879_(), localPlayer);
		Minecraft mc = Minecraft.m_91087_();
		mc.f_91074_ = localPlayer;
		mc.f_91073_ = clientLevel;
		mc.f_91080_ = null;
		mc.particleEngine.particles.clear();
		mirror();
	}

	static Host open() {
		if (current != null) {
			for (int k : current.keysDown) {
				GLFW.setKey(k, false);
				KeyMapping.set(k, false);
			}
		}
		current = new Host();
		return current;
	}

	public static Host get() {
		return current;
	}

	public void tick(int n) {
		for (int i = 0; i < n; i++)
			tick();
	}

	/**
	 * One call runs a server tick, copies server state to the client, then runs a client tick and
	 * one render, all in sequence on the calling thread. The game instead runs its integrated
	 * server on its own thread and draws frames apart from ticks.
	 */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
		serverLevel.tickEntities();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
		mirror();
		Minecraft mc = Minecraft.m_91087_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		clientLevel.tickEntities();
		clientLevel.animateTick(localPlayer.m_20183_());
		mc.particleEngine.tick();
		mc.m_91106_().tick();
		PlayerAnimationAccess.getPlayerAnimLayer(localPlayer).tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		// The partial tick is always 1.0 in this stub. The game renders with a value between 0 and
		// 1 that changes from frame to frame.
		render(mc, 1.0F);
	}

	private void render(Minecraft mc, float partialTick) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTick));
		Camera camera = mc.f_91063_.m_109153_();
		camera.position = localPlayer.m_20299_(partialTick);
		MinecraftForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles(camera, partialTick, localPlayer.m_146908_(), localPlayer.m_146909_(), 0));
		PoseStack poseStack = new PoseStack();
		for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values())
			MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, poseStack, partialTick, camera));
		gui = new GuiGraphics();
		MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(mc.m_91268_(), gui, partialTick));
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTick));
	}

	// the least of the server's entity tracking: every server entity has a client copy with the same id, given all its data when made and then what the server changed
	private void mirror() {
		for (Entity s : new ArrayList<>(serverLevel.entities.values())) {
			Entity c = clientLevel.m_6815_(s.m_19879_());
			List<SynchedEntityData.DataValue<?>> changed = s.m_20088_().m_135378_();
			if (c == null) {
				c = s.m_6095_().customClientSpawn(new PlayMessages.SpawnEntity(s), clientLevel);
				if (c == null)
					continue;
				c.m_20084_(s.m_20148_());
				clientLevel.m_104627_(s.m_19879_(), c);
				changed = s.m_20088_().m_252804_();
			}
			c.m_6034_(s.m_20185_(), s.m_20186_(), s.m_20189_());
			c.f_19854_ = s.f_19854_;
			c.f_19855_ = s.f_19855_;
			c.f_19856_ = s.f_19856_;
			c.m_146922_(s.m_146908_());
			c.m_146926_(s.m_146909_());
			c.f_19859_ = s.f_19859_;
			c.f_19860_ = s.f_19860_;
			c.m_20256_(s.m_20184_());
			if (s instanceof LivingEntity sl && c instanceof LivingEntity cl) {
				cl.f_20883_ = sl.f_20883_;
				cl.f_20885_ = sl.f_20885_;
			}
			c.m_6853_(s.m_20096_());
			if (changed != null)
				c.m_20088_().m_135356_(changed);
		}
		for (Entity c : new ArrayList<>(clientLevel.entities.values())) {
			Entity s = serverLevel.m_6815_(c.m_19879_());
			if (s == null || s.m_213877_()) {
				clientLevel.m_171642_(c.m_19879_(), Entity.RemovalReason.DISCARDED);
				continue;
			}
			Entity vehicle = s.m_20202_() == null ? null : clientLevel.m_6815_(s.m_20202_().m_19879_());
			if (c.m_20202_() != vehicle) {
				if (vehicle == null)
					c.m_8127_();
				else
					c.m_7998_(vehicle, true);
			}
		}
		serverLevel.blocks.forEach((pos, state) -> {
			if (clientLevel.m_8055_(pos) != state)
				clientLevel.m_7731_(pos, state, 3);
		});
		for (BlockPos pos : new ArrayList<>(clientLevel.blocks.keySet()))
			if (!serverLevel.blocks.containsKey(pos))
				clientLevel.m_7471_(pos, false);
		Inventory from = serverPlayer.m_150109_(), to = localPlayer.m_150109_();
		copyStacks(from.f_35974_, to.f_35974_);
		copyStacks(from.f_35975_, to.f_35975_);
		copyStacks(from.f_35976_, to.f_35976_);
		to.f_35977_ = from.f_35977_;
	}

	private static void copyStacks(NonNullList<ItemStack> from, NonNullList<ItemStack> to) {
		for (int i = 0; i < from.size(); i++) {
			ItemStack s = from.get(i), c = to.get(i);
			if (!ItemStack.m_150942_(s, c) || s.m_41613_() != c.m_41613_())
				to.set(i, s.m_41777_());
		}
	}

	public void key(int glfwKey, boolean down) {
		GLFW.setKey(glfwKey, down);
		if (down)
			keysDown.add(glfwKey);
		else
			keysDown.remove(glfwKey);
		KeyMapping.set(glfwKey, down);
		MinecraftForge.EVENT_BUS.post(new InputEvent.Key(glfwKey, down ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE));
	}

	public void mouse(int button, boolean down) {
		MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(button, down ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE));
	}

	public void useItem(InteractionHand hand) {
		use(localPlayer, clientLevel, hand);
		use(serverPlayer, serverLevel, hand);
	}

	/**
	 * Calls the item's use on the given side directly. No packet is sent, and none of the game's
	 * cooldown or spectator checks are made.
	 */
	private static void use(Player player, Level level, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (stack.m_41619_())
			return;
		ItemStack result = stack.m_41682_(level, player, hand).m_19095_();
		if (result != stack)
			player.m_21008_(hand, result);
	}

	/**
	 * Only the server player attacks here. In the game the client player also runs the attack
	 * locally after sending it to the server.
	 */
	public void attack(Entity serverTarget) {
		serverPlayer.m_5706_(serverTarget);
	}

	public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
		T entity = type.m_20615_(serverLevel);
		entity.m_7678_(x, y, z, 0.0F, 0.0F);
		serverLevel.m_7967_(entity);
		return entity;
	}

	public Entity clientMirror(Entity serverEntity) {
		return clientLevel.m_6815_(serverEntity.m_19879_());
	}
}
