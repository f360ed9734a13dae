/*
 * Rides each tank through a booted host and works its weapons with simulated keys and mouse: the
 * Salinas cannon and side guns, the Holt flamethrower, the Gussalli and Pedrail specials, the
 * Treffas pigeon, the Frot crushing wire and the Ford's spyglass. `ride` mounts the player before
 * any input, `press` taps a key, and `hold` keeps the left button down over real-time ticks.
 * `count` and `played` tally entities and recorded sounds, so repeated shots add up.
 */
package net.mcreator.bf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import host.Host;
import host.Launcher;
import net.mcreator.bf.entity.FireParticleEntity;
import net.mcreator.bf.entity.FrotTankEntity;
import net.mcreator.bf.entity.GasgrenadeammoEntity;
import net.mcreator.bf.entity.GussalliTankEntity;
import net.mcreator.bf.entity.PedrailTankEntity;
import net.mcreator.bf.entity.Shell37mmEntity;
import net.mcreator.bf.entity.Shell57mmEntity;
import net.mcreator.bf.init.BfModBlocks;
import net.mcreator.bf.init.BfModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class TankWeaponsTest {
	static long count(Level level, Class<?> type) {
		return level.entities.values().stream().filter(type::isInstance).count();
	}

	static long played(Level level, String id) {
		return level.sounds.stream().filter(s -> s.location().toString().equals(id)).count();
	}

	/**
	 * One tick lets the spawned tank exist before mounting, and two more give the mount time to
	 * reach the client.
	 */
	static <T extends Entity> T ride(Host host, EntityType<T> type) {
		T tank = host.spawn(type, host.serverPlayer.m_20185_(), host.serverPlayer.m_20186_(), host.serverPlayer.m_20189_());
		host.tick();
		host.serverPlayer.m_20329_(tank);
		host.tick(2);
		return tank;
	}

	static void press(Host host, int key) {
		host.key(key, true);
		host.key(key, false);
	}

	// client ticks at the game's pace, so the 80 ms fire throttle of ClientInputHandler lets shots through
	static long hold(Host host, int ticks) throws InterruptedException {
		// The elapsed real time is returned so callers can bound the number of shots by it.
		long start = System.currentTimeMillis();
		host.mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
		for (int i = 0; i < ticks; i++) {
			// Sleeping 50 ms per tick keeps ticks at about 20 per second of wall-clock time.
			Thread.sleep(50);
			host.tick();
		}
		host.mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, false);
		return System.currentTimeMillis() - start;
	}

	@Test
	public void salinasMainGunAndSideGuns() throws InterruptedException {
		Host host = Launcher.boot();
		ride(host, BfModEntities.SALINAS_TANK.get());
		// Key 1 picks the main gun; key 2 picks the side guns later.
		press(host, GLFW.GLFW_KEY_1);
		// An open screen is installed for one click and removed afterwards.
		Minecraft.m_91087_().f_91080_ = new Screen() {
		};
		host.mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
		host.mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, false);
		host.tick();
		Minecraft.m_91087_().f_91080_ = null;
		assertEquals(0, count(host.serverLevel, Shell37mmEntity.class), "a click in an open screen does not fire");
		host.mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
		host.mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, false);
		host.tick();
		assertEquals(1, count(host.serverLevel, Shell37mmEntity.class));
		assertEquals(1, played(host.serverLevel, "bf:maingunfire"));
		host.mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
		host.mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, false);
		host.tick();
		// A second click straight after the first must not fire again.
		assertEquals(1, played(host.serverLevel, "bf:maingunfire"), "the cannon waits for its reload");

		press(host, GLFW.GLFW_KEY_2);
		long millis = hold(host, 20);
		long shots = played(host.serverLevel, "bf:falregunfires");
		// The upper bound is one shot per 80 ms plus one: for 1040 ms that is 13 + 1 = 14 shots.
		assertTrue(shots >= 5 && shots <= millis / 80 + 1, "machine-gun rounds at most one per 80 ms: " + shots + " in " + millis + " ms");
		// The cannon count stays at one, so side-gun fire does not trigger the cannon.
		assertEquals(1, played(host.serverLevel, "bf:maingunfire"));
	}

	@Test
	public void holtSideGunsThrowFlames() throws InterruptedException {
		Host host = Launcher.boot();
		ride(host, BfModEntities.HOLT_TANK.get());
		press(host, GLFW.GLFW_KEY_2);
		hold(host, 6);
		assertTrue(count(host.serverLevel, FireParticleEntity.class) > 0);
		assertTrue(played(host.serverLevel, "bf:firegun") > 0);
		assertEquals(0, count(host.serverLevel, Shell57mmEntity.class), "a side-seat click does not fire the main gun");
	}

	@Test
	public void gussalliGasGrenadeOnlyForItsRider() {
		Host host = Launcher.boot();
		GussalliTankEntity tank = host.spawn(BfModEntities.GUSSALLI_TANK.get(), host.serverPlayer.m_20185_(), host.serverPlayer.m_20186_(),
				host.serverPlayer.m_20189_());
		host.tick();
		// The packet names the tank while the player is not riding it, and no gas grenade may
		// appear.
		BfMod.PACKET_HANDLER.sendToServer(new UniqueFunctionPacket(tank.m_19879_()));
		host.tick(2);
		assertEquals(0, count(host.serverLevel, GasgrenadeammoEntity.class));

		host.serverPlayer.m_20329_(tank);
		host.tick(2);
		// Holding key 0 for two ticks while riding must yield exactly one grenade.
		host.key(GLFW.GLFW_KEY_0, true);
		host.tick(2);
		host.key(GLFW.GLFW_KEY_0, false);
		assertEquals(1, count(host.serverLevel, GasgrenadeammoEntity.class));
	}

	@Test
	public void pedrailLaysItsMineJustOutsideItself() {
		// Two of the yaws do not point along an axis.
		for (float yaw : new float[] {0f, 45f, 150f}) {
			Host host = Launcher.boot();
			PedrailTankEntity tank = ride(host, BfModEntities.PEDRAIL_TANK.get());
			tank.m_146922_(yaw);
			host.key(GLFW.GLFW_KEY_0, true);
			host.tick(2);
			host.key(GLFW.GLFW_KEY_0, false);
			host.tick(2);
			assertTrue(host.serverLevel.blocks.values().stream().anyMatch(b -> b.m_60713_(BfModBlocks.ANTI_TANK_MINE.get())), "the mine stays laid at yaw " + yaw);
			// The tank must still be at full health after laying the mine.
			assertEquals(tank.m_21233_(), tank.m_21223_());
		}
	}

	@Test
	public void treffasPigeonArrivesAfter25s() {
		Host host = Launcher.boot();
		ride(host, BfModEntities.TREFFAS_TANK.get());
		int before = host.serverPlayer.messages.size();
		host.key(GLFW.GLFW_KEY_0, true);
		host.tick();
		host.key(GLFW.GLFW_KEY_0, false);
		// 480 ticks are 24 s, still before the pigeon arrives; 40 more ticks reach 26 s, past 25
		// s.
		host.tick(480);
		assertEquals(before, host.serverPlayer.messages.size());
		host.tick(40);
		BlockPos pos = host.serverPlayer.m_20202_().m_20183_();
		// The message must contain the vehicle's block coordinates written as "x y z".
		assertTrue(host.serverPlayer.messages.stream().anyMatch(m -> m.getString().contains(pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_())));
	}

	@Test
	public void frotCrushesBarbedWire() {
		Host host = Launcher.boot();
		FrotTankEntity tank = ride(host, BfModEntities.FROT_TANK.get());
		BlockPos at = tank.m_20183_();
		// The wire sits five blocks along +z from the tank, and W is held for 60 ticks.
		BlockPos wire = new BlockPos(at.m_123341_(), at.m_123342_(), at.m_123343_() + 5);
		host.serverLevel.m_46597_(wire, BfModBlocks.BARBED_WIRE_1.get().m_49966_());
		host.key(GLFW.GLFW_KEY_W, true);
		host.tick(60);
		host.key(GLFW.GLFW_KEY_W, false);
		assertFalse(host.serverLevel.m_8055_(wire).m_60713_(BfModBlocks.BARBED_WIRE_1.get()));
	}

	@Test
	public void fordIssuesASpyglassToItsRiderAndTakesItBack() {
		Host host = Launcher.boot();
		Entity ford = host.spawn(BfModEntities.FORD_TANK.get(), 0, 0, 0);
		host.tick();
		host.serverPlayer.m_36157_(ford, InteractionHand.MAIN_HAND);
		ItemStack spyglass = new ItemStack(Items.f_151059_);
		assertTrue(host.serverPlayer.m_150109_().m_36063_(spyglass), "issued on mount");
		// One item is dropped from the selected slot, and the spyglass must still be found in the
		// inventory afterwards.
		host.serverPlayer.m_36176_(host.serverPlayer.m_150109_().m_7407_(host.serverPlayer.m_150109_().f_35977_, 1), true);
		assertTrue(host.serverPlayer.m_150109_().m_36063_(spyglass), "kept when dropped");
		// Dismounting must remove the spyglass.
		host.serverPlayer.m_8127_();
		assertFalse(host.serverPlayer.m_150109_().m_36063_(spyglass), "taken back on dismount");
	}
}
