/*
 * Integration tests that boot a Host through Launcher, spawn the mod's tanks on the server and
 * check what its client mirror shows. Helpers spawn a tank from an item or at the player's
 * position, turn the rider's view, and run a client renderer's animations to read a bone. Each
 * test feeds GLFW key presses and view angles through the host, ticks it, then reads entity
 * positions, gun angles, health, camera position and the sound manager's played and playing lists.
 */
package net.mcreator.bf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import host.Host;
import host.Launcher;
import net.mcreator.bf.client.ClientA7VCameraHandler;
import net.mcreator.bf.client.ClientHoltCameraHandler;
import net.mcreator.bf.entity.A7VTankEntity;
import net.mcreator.bf.entity.AlligatorTankEntity;
import net.mcreator.bf.entity.BurstynTankEntity;
import net.mcreator.bf.entity.Ft17TankEntity;
import net.mcreator.bf.entity.GoebelTankEntity;
import net.mcreator.bf.entity.HoltTankEntity;
import net.mcreator.bf.init.BfModEntities;
import net.mcreator.bf.init.BfModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TanksTest {
	/**
	 * Puts the item in the server player's main hand, uses it and ticks around each step, then
	 * returns the first server entity of the requested class; fails if the server has none or the
	 * client mirror is not that class.
	 */
	static <T extends Entity> T spawnFromItem(Host host, Item item, Class<T> type) {
		host.serverPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
		host.tick();
		host.useItem(InteractionHand.MAIN_HAND);
		host.tick();
		// orElse(null) lets the assertion below fail with its message instead of throwing from the
		// stream.
		T tank = host.serverLevel.entities.values().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
		assertNotNull(tank, "the item spawns its tank on the server");
		assertInstanceOf(type, host.clientMirror(tank), "the client mirror appears");
		return tank;
	}

	/**
	 * Spawns the tank at the server player's coordinates, ticks once, calls m_20329_ with it, then
	 * ticks twice more before returning the server-side tank.
	 */
	static <T extends Entity> T ride(Host host, EntityType<T> type) {
		T tank = host.spawn(type, host.serverPlayer.m_20185_(), host.serverPlayer.m_20186_(), host.serverPlayer.m_20189_());
		host.tick();
		host.serverPlayer.m_20329_(tank);
		host.tick(2);
		return tank;
	}

	@Test
	public void spawnMountAndDrive() {
		Host host = Launcher.boot();
		// The yaw is set before the item is used so the test can check that the spawned tank takes
		// it.
		host.serverPlayer.m_146922_(90f);
		A7VTankEntity tank = spawnFromItem(host, BfModItems.STURMPANZERWAGEN_A_7_V.get(), A7VTankEntity.class);
		assertEquals(90f, tank.m_146908_(), 0.01f, "faces the player's yaw");

		tank.m_6071_(host.serverPlayer, InteractionHand.MAIN_HAND);
		host.tick(2);
		assertSame(tank, host.serverPlayer.m_20202_());
		assertSame(host.clientMirror(tank), host.localPlayer.m_20202_());
		assertEquals(90f, host.clientMirror(tank).m_146908_(), 0.01f, "the client shows the parked tank facing the same way");

		Vec3 start = tank.m_20182_();
		host.key(GLFW.GLFW_KEY_W, true);
		host.tick(40);
		host.key(GLFW.GLFW_KEY_W, false);
		Vec3 moved = tank.m_20182_().m_82546_(start);
		// At yaw 90 forward points to negative x, so 40 ticks of W must move more than 3 blocks in
		// x while drifting under 0.5 in z.
		assertTrue(moved.f_82479_ < -3 && Math.abs(moved.f_82481_) < 0.5, "drives forward (west at yaw 90): " + moved);
		host.key(GLFW.GLFW_KEY_S, true);
		host.tick(80);
		host.key(GLFW.GLFW_KEY_S, false);
		assertEquals(90f, host.clientMirror(tank).m_146908_(), 1f, "reversing keeps the hull facing forward");
		// Only sound names starting with bf:engine are kept; get(0) throws if the list is empty,
		// which also fails the test.
		List<String> engine = Minecraft.m_91087_().m_91106_().played.stream().map(sound -> ((AbstractSoundInstance) sound).event.m_11660_().toString()).filter(name -> name.startsWith("bf:engine")).toList();
		assertTrue(engine.get(0).equals("bf:enginestart") && engine.contains("bf:enginemoving"), "the rider hears the engine start, then move: " + engine);

		// Each further check boots its own host, so tanks and key states from the first part do
		// not carry over.
		Host again = Launcher.boot();
		spawnFromItem(again, BfModItems.RENAULT_FT_75_BS.get(), Ft17TankEntity.class);

		Host burstyn = Launcher.boot();
		Entity b = ride(burstyn, BfModEntities.BURSTYN_TANK.get());
		Vec3 from = b.m_20182_();
		burstyn.key(GLFW.GLFW_KEY_W, true);
		burstyn.tick(40);
		burstyn.key(GLFW.GLFW_KEY_W, false);
		// Only the length of the move is checked here, so any heading passes once it exceeds 3
		// blocks.
		assertTrue(b.m_20182_().m_82546_(from).m_82553_() > 3, "the Burstyn drives too");
	}

	// what the renderer does each frame: the model's animations, then the named bone
	@SuppressWarnings({"unchecked", "rawtypes"})
	static CoreGeoBone renderedBone(Entity clientTank, String name) {
		// The renderer is cast to the raw type because the client tank's concrete type is not
		// known here, which is why unchecked warnings are suppressed.
		GeoEntityRenderer renderer = (GeoEntityRenderer) Minecraft.m_91087_().m_91290_().m_114382_(clientTank);
		renderer.getGeoModel().handleAnimations((GeoAnimatable) clientTank, clientTank.m_19879_(), renderer.createAnimationState(clientTank, 1f));
		return renderer.getGeoModel().getAnimationProcessor().getBone(name);
	}

	@Test
	public void fixedCameraTankTurnsItsDrawnGun() {
		Host host = Launcher.boot();
		Entity client = host.clientMirror(ride(host, BfModEntities.GOEBEL_TANK.get()));
		look(host, client, 0f, 10f);
		// A pitch of 10 degrees must appear as a gun bone x rotation of about -0.1745 radians.
		assertEquals(-Math.toRadians(10), renderedBone(client, "gun").getRotX(), 1e-3);
	}

	@Test
	public void onlookersHearTheEngineLoop() {
		Host host = Launcher.boot();
		GoebelTankEntity tank = host.spawn(BfModEntities.GOEBEL_TANK.get(), 5, 0, 0);
		// A second server player drives, so the local player only listens as an onlooker.
		ServerPlayer driver = new ServerPlayer(host.serverLevel, "Driver");
		host.serverLevel.m_8834_(driver);
		host.tick();
		driver.m_20329_(tank);
		SoundManager sounds = Minecraft.m_91087_().m_91106_();
		// Sounds are counted from this index so only those played after the input is set are
		// searched.
		int before = sounds.played.size();
		tank.setInput(true, false, false, false); // as the driver's control packet
		host.tick(5);
		SoundInstance loop = sounds.played.subList(before, sounds.played.size()).stream()
				.filter(s -> ((AbstractSoundInstance) s).event.m_11660_().toString().equals("bf:enginemoving")).findFirst().orElseThrow();
		assertTrue(sounds.playing.contains(loop), "the onlooker hears it move");
		tank.setInput(false, false, false, false);
		// After 20 ticks with no input the same loop instance must have left the playing list.
		host.tick(20);
		assertFalse(sounds.playing.contains(loop), "and stop");
	}

	// the rider looks yaw to the side of the tank and pitch down for a few ticks; the host mirrors the look to the client
	static void look(Host host, Entity tank, float yaw, float pitch) {
		// The rider's yaw is recomputed from the tank's current yaw on each of the four ticks.
		for (int i = 0; i < 4; i++) {
			host.serverPlayer.m_5616_(tank.m_146908_() + yaw);
			host.serverPlayer.m_146926_(pitch);
			host.tick();
		}
	}

	@Test
	public void mouseLookAimsTheGun() {
		Host host = Launcher.boot();
		// Both types are ridden on the same host; each pass ends with m_8127_ and a tick before
		// the next tank is spawned.
		for (EntityType<? extends Entity> type : new EntityType<?>[] {BfModEntities.A_7_V_TANK.get(), BfModEntities.ALLIGATOR_TANK.get()}) {
			Entity tank = ride(host, type);
			look(host, tank, 30f, 10f);
			// The two classes are read through separate casts because the test names no common
			// type with getGunYaw.
			float yaw = tank instanceof A7VTankEntity a ? a.getGunYaw() : ((AlligatorTankEntity) tank).getGunYaw();
			float pitch = tank instanceof A7VTankEntity a ? a.getGunPitch() : ((AlligatorTankEntity) tank).getGunPitch();
			// A 30 degree look must give a gun yaw within 1 degree and a pitch within 0.01 degree.
			assertEquals(30f, yaw, 1f);
			assertEquals(10f, pitch, 0.01f);
			host.serverPlayer.m_8127_();
			host.tick();
		}
		BurstynTankEntity burstyn = (BurstynTankEntity) ride(host, BfModEntities.BURSTYN_TANK.get());
		look(host, burstyn, 0f, 10f);
		assertEquals(10f, burstyn.getGunPitch(), 0.01f, "the Burstyn's gun elevates too");
	}

	@Test
	public void firstPersonViewSitsAtTheCameraBone() {
		Host host = Launcher.boot();
		HoltTankEntity client = (HoltTankEntity) host.clientMirror(ride(host, BfModEntities.HOLT_TANK.get()));
		host.tick(5);
		Vec3 bone = ClientHoltCameraHandler.calculateBoneWorldPos(client, 1f);
		// A squared distance over 0.01 means the bone sits more than 0.1 blocks from the eye.
		assertTrue(bone.m_82557_(host.localPlayer.m_20299_(1f)) > 0.01, "the bone is away from the eye");
		assertEquals(0, Minecraft.m_91087_().f_91063_.m_109153_().m_90583_().m_82557_(bone), 1e-6, "the camera is moved to the bone");
	}

	@Test
	public void key2SwitchesTheCameraBone() {
		Host host = Launcher.boot();
		A7VTankEntity client = (A7VTankEntity) host.clientMirror(ride(host, BfModEntities.A_7_V_TANK.get()));
		// Press and release happen before any tick, so the switch must take effect from a single
		// key event.
		host.key(GLFW.GLFW_KEY_2, true);
		host.key(GLFW.GLFW_KEY_2, false);
		look(host, client, 30f, 0f);
		assertEquals("camera_point_left", client.getActiveCameraBone(), "still chosen a few ticks later");
		assertNotNull(ClientA7VCameraHandler.calculateBoneWorldPos(client, 0f), "the renderer gives the camera bone");
		// With the left camera chosen the gun bone stays at 0 despite the 30 degree look; after
		// key 1 it must reach about 0.5236 radians.
		assertEquals(0f, renderedBone(client, "gun").getRotY(), "the main gun rests while another camera is chosen");
		host.key(GLFW.GLFW_KEY_1, true);
		host.key(GLFW.GLFW_KEY_1, false);
		look(host, client, 30f, 0f);
		assertEquals(Math.toRadians(30), renderedBone(client, "gun").getRotY(), 1e-3);
	}

	@Test
	public void repairWhileXHeld() throws InterruptedException {
		Host host = Launcher.boot();
		for (EntityType<? extends Entity> type : new EntityType<?>[] {BfModEntities.A_7_V_TANK.get(), BfModEntities.FT_17_TANK.get()}) {
			Entity e = ride(host, type);
			net.minecraft.world.entity.LivingEntity tank = (net.minecraft.world.entity.LivingEntity) e;
			// Health is set to 20 below maximum, so there is room to heal; a maximum of 100 gives
			// 80.
			tank.m_21153_(tank.m_21233_() - 20f);
			float damaged = tank.m_21223_();
			host.key(GLFW.GLFW_KEY_X, true);
			for (int i = 0; i < 6; i++) {
				// Sleeping 100 ms before each of six ticks lets about 600 ms of wall-clock time
				// pass while X is held.
				Thread.sleep(100);
				host.tick();
			}
			host.key(GLFW.GLFW_KEY_X, false);
			host.tick();
			assertTrue(tank.m_21223_() > damaged, "regains health while X is held");
			float healed = tank.m_21223_();
			host.tick(10);
			// Exact equality: ten ticks after release must not change health at all.
			assertEquals(healed, tank.m_21223_(), "no repair after release");
			host.serverPlayer.m_8127_();
			host.tick();
		}
	}
}
