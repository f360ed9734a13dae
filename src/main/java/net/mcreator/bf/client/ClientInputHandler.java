/*
 * Turns client mouse and number-key input into fire requests sent to the server for whichever tank
 * entity the local player's m_20202_() returns. onMouseClick keeps mouseDown in step with the left
 * button and sends single shots for a few main guns. onKeyInput writes the chosen camera bone name
 * into every per-tank camera handler. onClientTick reads that bone back at the end of each tick
 * and, while mouseDown is set and the shared cooldown has passed, builds a spawn position and a
 * direction and sends the packet that matches the tank and bone. The private helpers turn the tank
 * yaw plus the player pitch into a direction, adding an angle offset for side or rear guns, and
 * all automatic fire shares the single lastAutoSend timestamp.
 */
package net.mcreator.bf.client;

import net.mcreator.bf.BfMod;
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
import net.mcreator.bf.network.ShootBurstynPacket;
import net.mcreator.bf.network.ShootFirePacket;
import net.mcreator.bf.network.ShootHoltPacket;
import net.mcreator.bf.network.ShootMarlinPacket;
import net.mcreator.bf.network.ShootPerinoPacket;
import net.mcreator.bf.network.ShootSalinasPacket;
import net.mcreator.bf.network.ShootVickerPacket;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus for the client side only, so the static handlers below receive
 * input and tick events without the class ever being instantiated.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientInputHandler {

	/**
	 * Captured once when the class loads, through Minecraft.m_91087_(). Every handler and helper
	 * reads its f_ fields through this one reference.
	 */
	private static final Minecraft mc = Minecraft.m_91087_();
	/**
	 * Set on a left-button press and cleared on release by onMouseClick. onClientTick only fires
	 * automatically while this is true, so holding the button keeps the guns firing until release.
	 */
	private static boolean mouseDown = false;
	/**
	 * Wall-clock milliseconds of the last automatic send. Every tank branch in onClientTick reads
	 * and writes this same value, so changing bone or vehicle does not reset the cooldown. It
	 * starts at 0, so the first check always passes because now minus 0 is far above 80.
	 */
	private static long lastAutoSend = 0L;
	/**
	 * Minimum gap in milliseconds between automatic sends. With client ticks 50 ms apart, a send
	 * at 0 ms blocks the tick at 50 ms (50 < 80) and allows the one at 100 ms, so held fire goes
	 * out about every 100 ms.
	 */
	private static final long CLIENT_VICKER_SEND_COOLDOWN = 80L;

	/**
	 * Handles the Pre phase of a mouse button event. Button 0 and actions 1 and 0 follow the GLFW
	 * convention for the left button and for press and release.
	 */
	@SubscribeEvent
	public static void onMouseClick(InputEvent.MouseButton.Pre event) {
		// Only the left button changes mouseDown; other buttons leave it untouched.
		if (event.getButton() == 0) {
			// A press counts only while mc.f_91080_ is null, but a release always clears the flag.
			// A release that arrives while f_91080_ is set therefore still stops automatic fire.
			if (event.getAction() == 1 && mc.f_91080_ == null)
				mouseDown = true;
			else if (event.getAction() == 0)
				mouseDown = false;
		}
		// Single-shot fire for main guns that the tick loop does not handle. It fires once per
		// press and ignores the lastAutoSend cooldown.
		if (event.getButton() == 0 && event.getAction() == 1 && mc.f_91080_ == null) {

			// The checks below dereference mc.f_91074_, so the method returns first if it or
			// mc.f_91073_ is null.
			if (mc.f_91074_ == null || mc.f_91073_ == null)
				return;

			// Salinas main gun: this sends only when the camera type is first person and the
			// Salinas camera handler reports the maingun bone. The packet is built with no
			// arguments.
			if (mc.f_91074_.m_20202_() instanceof SalinasTankEntity tank) {
				if (mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON) {
					String cam = ClientCameraHandler.getCurrentCameraBone();
					// Calling equals on the literal keeps this false instead of throwing when
					// getCurrentCameraBone returns null.
					if ("camera_point_maingun".equals(cam))
						BfMod.PACKET_HANDLER.sendToServer(new ShootSalinasPacket());
				}
			}

			if (mc.f_91074_ == null || mc.f_91073_ == null)
				return;

			// Burstyn fires on any bone. The origin comes from the player's m_20299_(1.0F), and
			// the yaw and pitch come from the player's m_6080_() and m_146909_(), not from the
			// tank. The tank is identified by btank.m_19879_().
			if (mc.f_91074_.m_20202_() instanceof BurstynTankEntity btank) {
				if (mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON) {
					Vec3 eyePos = mc.f_91074_.m_20299_(1.0F);
					float turretYaw = mc.f_91074_.m_6080_();
					float turretPitch = mc.f_91074_.m_146909_();
					BfMod.PACKET_HANDLER.sendToServer(new ShootBurstynPacket(btank.m_19879_(), eyePos.f_82479_, eyePos.f_82480_, eyePos.f_82481_, turretYaw, turretPitch));
				}
			}

			if (mc.f_91074_ == null || mc.f_91073_ == null)
				return;

			// The Treffas main gun reuses the no-argument ShootSalinasPacket. It is gated on the
			// Treffas handler's own bone value, not on ClientCameraHandler's.
			if (mc.f_91074_.m_20202_() instanceof TreffasTankEntity treff) {
				if (mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON) {
					String cam = ClientCameraTreffasClient.getCurrentCameraBone();
					if ("camera_point_maingun".equals(cam))
						BfMod.PACKET_HANDLER.sendToServer(new ShootSalinasPacket());
				}
			}

			if (mc.f_91074_ == null || mc.f_91073_ == null)
				return;

			// The Holt main gun sends the no-argument ShootHoltPacket. Holt side, front and rear
			// guns are fired from onClientTick instead.
			if (mc.f_91074_.m_20202_() instanceof HoltTankEntity holt) {
				if (mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON) {
					String cam = ClientHoltCameraHandler.getCurrentCameraBone();
					if ("camera_point_maingun".equals(cam))
						BfMod.PACKET_HANDLER.sendToServer(new ShootHoltPacket());
				}
			}
		}
	}

	/**
	 * Returns when there is no player or while mc.f_91080_ is set. It acts only on action 1 (GLFW
	 * press), so key repeats (action 2) and releases change nothing.
	 */
	@SubscribeEvent
	public static void onKeyInput(InputEvent.Key event) {
		if (mc.f_91074_ == null || mc.f_91080_ != null)
			return;
		if (event.getAction() != 1)
			return;

		// Number keys 1-5 select the camera bone
		int key = event.getKey();
		String bone;
		// Key codes 49 to 53 are the GLFW codes for the top-row digits. Any other key returns
		// before the camera handlers are touched, so the current bone stays as it was.
		if (key == 49) {
			bone = "camera_point_maingun";
		} else if (key == 50) {
			bone = "camera_point_left";
		} else if (key == 51) {
			bone = "camera_point_right";
		} else if (key == 52) {
			// Keys 4 and 5 select names without the camera_point prefix. onClientTick compares
			// against these exact strings, so renaming one here means changing every comparison
			// below as well.
			bone = "frontgun1";
		} else if (key == 53) {
			bone = "backgun1";
		} else {
			return;
		}

		// The same bone goes to every handler whichever tank is ridden, so the handlers always
		// agree. A bone that a tank's gun check does not list, such as backgun1 on Pomilio, leaves
		// that tank's automatic fire idle.
		ClientCameraHandler.setCurrentCameraBone(bone);
		ClientCameraTreffasClient.setCurrentCameraBone(bone);
		ClientCameraLauterburClient.setCurrentCameraBone(bone);
		ClientHoltCameraHandler.setCurrentCameraBone(bone);
		ClientFrotCameraHandler.setCurrentCameraBone(bone);
		ClientAlligatorCameraHandler.setCurrentCameraBone(bone);
		ClientMacfieCameraHandler.setCurrentCameraBone(bone);
		ClientPomilioCameraHandler.setCurrentCameraBone(bone);
		ClientCameraFt17Handler.setCurrentCameraBone(bone);
		ClientA7VCameraHandler.setCurrentCameraBone(bone);
	}

	/**
	 * Runs twice per client tick, once per phase. The END test lets the fire logic run only once
	 * per tick.
	 */
	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		if (mc.f_91074_ == null || mc.f_91073_ == null)
			return;
		if (event.phase != TickEvent.Phase.END)
			return;

		// One timestamp serves the whole tick, so every branch compares against the same now and
		// stores the same value.
		long now = System.currentTimeMillis();

		// Salinas side guns: only the left and right bones fire automatically here; its main gun
		// is click-fired in onMouseClick.
		if (mc.f_91074_.m_20202_() instanceof SalinasTankEntity tank && mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON) {
			String cam = ClientCameraHandler.getCurrentCameraBone();
			boolean isVickerCam = "camera_point_left".equals(cam) || "camera_point_right".equals(cam);
			// All three must hold: a gun bone, the button held, and at least 80 ms since the last
			// send by any branch.
			if (isVickerCam && mouseDown && now - lastAutoSend >= CLIENT_VICKER_SEND_COOLDOWN) {
				boolean left = "camera_point_left".equals(cam);
				// The origin is the bone's world position at partial tick 0.0. When the handler
				// returns null, the shot starts 1.25 above the tank's m_20186_(), at its
				// m_20185_() and m_20189_().
				Vec3 spawnPos = ClientCameraHandler.calculateBoneWorldPos(tank, 0.0f);
				if (spawnPos == null)
					spawnPos = new Vec3(tank.m_20185_(), tank.m_20186_() + 1.25D, tank.m_20189_());
				Vec3 look = mc.f_91074_.m_20252_(1.0F);
				// The direction follows the player's m_20252_(1.0F) vector, falling back to
				// (0,0,1) when it is null. The left flag tells the packet which side fired.
				Vec3 dir = look == null ? new Vec3(0.0D, 0.0D, 1.0D) : look.m_82541_();
				BfMod.PACKET_HANDLER.sendToServer(new ShootVickerPacket(left, spawnPos, dir));
				// The timestamp is written only after a send, so idle ticks never push the next
				// shot back.
				lastAutoSend = now;
			}
		}

		// Pomilio has four firing bones. maingun sends ShootVickerPacket aimed forward, frontgun1
		// sends ShootPerinoPacket aimed to the rear, and left or right send ShootHoltPacket aimed
		// forward. frontShot is true for maingun and frontgun1.
		if (mc.f_91074_.m_20202_() instanceof PomilioTankEntity pom && mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON) {
			String cam = ClientPomilioCameraHandler.getCurrentCameraBone();
			boolean isPomilioGunCam = "camera_point_left".equals(cam) || "camera_point_maingun".equals(cam) || "camera_point_right".equals(cam) || "frontgun1".equals(cam);
			if (isPomilioGunCam && mouseDown && now - lastAutoSend >= CLIENT_VICKER_SEND_COOLDOWN) {
				Vec3 spawnPos = ClientPomilioCameraHandler.calculateBoneWorldPos(pom, 0.0f);
				if (spawnPos == null)
					spawnPos = new Vec3(pom.m_20185_(), pom.m_20186_() + 1.25D, pom.m_20189_());
				boolean leftCam = "camera_point_left".equals(cam);
				boolean mainCam = "camera_point_maingun".equals(cam);
				boolean rightCam = "camera_point_right".equals(cam);
				// backCam is true for the frontgun1 bone, and that bone receives the rear
				// direction. At tank yaw 0 and pitch 0 this gives roughly (0,0,-1).
				boolean backCam = "frontgun1".equals(cam);
				boolean frontShot = mainCam || backCam;
				Vec3 dir = backCam ? getPomilioBackViewDir(pom) : getPomilioFrontViewDir(pom);
				if (mainCam) {
					BfMod.PACKET_HANDLER.sendToServer(new ShootVickerPacket(frontShot, spawnPos, dir));
				} else if (backCam) {
					BfMod.PACKET_HANDLER.sendToServer(new ShootPerinoPacket(spawnPos, dir, frontShot));
				} else {
					BfMod.PACKET_HANDLER.sendToServer(new ShootHoltPacket(frontShot, spawnPos, dir));
				}

				lastAutoSend = now;
			}
		}

		// Macfie uses the same four bones, but left and right aim with getMacfieSideViewDir.
		// maingun sends the no-argument ShootSalinasPacket, frontgun1 sends ShootHoltPacket aimed
		// to the rear, and the sides send ShootPerinoPacket.
		if (mc.f_91074_.m_20202_() instanceof MacfieTankEntity macfie && mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON) {
			String cam = ClientMacfieCameraHandler.getCurrentCameraBone();
			boolean isMacfieGunCam = "camera_point_left".equals(cam) || "camera_point_maingun".equals(cam) || "camera_point_right".equals(cam) || "frontgun1".equals(cam);
			if (isMacfieGunCam && mouseDown && now - lastAutoSend >= CLIENT_VICKER_SEND_COOLDOWN) {
				Vec3 spawnPos = ClientMacfieCameraHandler.calculateBoneWorldPos(macfie, 0.0f);
				if (spawnPos == null)
					spawnPos = new Vec3(macfie.m_20185_(), macfie.m_20186_() + 1.25D, macfie.m_20189_());
				boolean leftCam = "camera_point_left".equals(cam);
				boolean mainCam = "camera_point_maingun".equals(cam);
				boolean rightCam = "camera_point_right".equals(cam);
				boolean backCam = "frontgun1".equals(cam);
				boolean frontShot = mainCam || backCam;
				// Side bones are checked first, then frontgun1 for the rear; anything else faces
				// forward. At yaw 0 and pitch 0, left gives (1,0,0) and right gives (-1,0,0).
				Vec3 dir = leftCam || rightCam ? getMacfieSideViewDir(macfie, leftCam) : (backCam ? getMacfieBackViewDir(macfie) : getMacfieFrontViewDir(macfie));
				if (mainCam) {
					BfMod.PACKET_HANDLER.sendToServer(new ShootSalinasPacket());
				} else if (backCam) {
					BfMod.PACKET_HANDLER.sendToServer(new ShootHoltPacket(frontShot, spawnPos, dir));
				} else {
					BfMod.PACKET_HANDLER.sendToServer(new ShootPerinoPacket(spawnPos, dir, frontShot));
				}

				lastAutoSend = now;
			}
		}

		// Ft17 has no bone check, so any bone fires while the button is held in first person. It
		// sends the no-argument ShootHoltPacket.
		if (mc.f_91074_.m_20202_() instanceof Ft17TankEntity ft) {
			if (mouseDown && mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON && now - lastAutoSend >= CLIENT_VICKER_SEND_COOLDOWN) {
				Vec3 spawnPos = null;
				// Catching Throwable turns any failure in the bone lookup, errors included, into
				// the same fallback used for a null result.
				try {
					spawnPos = ClientCameraFt17Handler.calculateBoneWorldPos(ft, 0.0f);
				} catch (Throwable t) {
					spawnPos = null;
				}
				if (spawnPos == null)
					spawnPos = new Vec3(ft.m_20185_(), ft.m_20186_() + 1.25D, ft.m_20189_());
				Vec3 look = mc.f_91074_.m_20252_(1.0F);
				Vec3 dir = look == null ? new Vec3(0.0D, 0.0D, 1.0D) : look.m_82541_();
				BfMod.PACKET_HANDLER.sendToServer(new ShootHoltPacket());
				lastAutoSend = now;
			}
		}

		// Holt: left and right send ShootFirePacket, while frontgun1 and backgun1 send
		// ShootVickerPacket. frontShot is true for left and frontgun1. right and backgun1 aim to
		// the rear, so at yaw 90° and pitch 0 they get about (1,0,0) while the others get
		// (-1,0,0).
		if (mc.f_91074_.m_20202_() instanceof HoltTankEntity htank && mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON) {
			String cam = ClientHoltCameraHandler.getCurrentCameraBone();
			boolean isHoltGunCam = "camera_point_left".equals(cam) || "camera_point_right".equals(cam) || "frontgun1".equals(cam) || "backgun1".equals(cam);
			if (isHoltGunCam && mouseDown && now - lastAutoSend >= CLIENT_VICKER_SEND_COOLDOWN) {
				Vec3 spawnPos = ClientHoltCameraHandler.calculateBoneWorldPos(htank, 0.0f);
				if (spawnPos == null)
					spawnPos = new Vec3(htank.m_20185_(), htank.m_20186_() + 1.25D, htank.m_20189_());
				boolean leftCam = "camera_point_left".equals(cam);
				boolean rightCam = "camera_point_right".equals(cam);
				boolean frontCam = "frontgun1".equals(cam);
				boolean backCam = "backgun1".equals(cam);
				boolean frontShot = leftCam || frontCam;
				Vec3 dir = rightCam || backCam ? getHoltBackViewDir(htank) : getHoltFrontViewDir(htank);
				if (leftCam || rightCam) {
					BfMod.PACKET_HANDLER.sendToServer(new ShootFirePacket(frontShot, spawnPos, dir));
				} else {
					BfMod.PACKET_HANDLER.sendToServer(new ShootVickerPacket(frontShot, spawnPos, dir));
				}

				lastAutoSend = now;
			}
		}

		// Alligator follows the same pattern as Pomilio. maingun sends Vicker forward, frontgun1
		// sends Perino aimed with getAllBackViewDir, and left or right send Holt forward.
		if (mc.f_91074_.m_20202_() instanceof AlligatorTankEntity all && mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON) {
			String cam = ClientAlligatorCameraHandler.getCurrentCameraBone();
			boolean isAlligatorGunCam = "camera_point_left".equals(cam) || "camera_point_maingun".equals(cam) || "camera_point_right".equals(cam) || "frontgun1".equals(cam);
			if (isAlligatorGunCam && mouseDown && now - lastAutoSend >= CLIENT_VICKER_SEND_COOLDOWN) {
				Vec3 spawnPos = ClientAlligatorCameraHandler.calculateBoneWorldPos(all, 0.0f);
				if (spawnPos == null)
					spawnPos = new Vec3(all.m_20185_(), all.m_20186_() + 1.25D, all.m_20189_());
				boolean leftCam = "camera_point_left".equals(cam);
				boolean mainCam = "camera_point_maingun".equals(cam);
				boolean rightCam = "camera_point_right".equals(cam);
				boolean backCam = "frontgun1".equals(cam);
				boolean frontShot = mainCam || backCam;
				Vec3 dir = backCam ? getAllBackViewDir(all) : getAllFrontViewDir(all);
				if (mainCam) {
					BfMod.PACKET_HANDLER.sendToServer(new ShootVickerPacket(frontShot, spawnPos, dir));
				} else if (backCam) {
					BfMod.PACKET_HANDLER.sendToServer(new ShootPerinoPacket(spawnPos, dir, frontShot));
				} else {
					BfMod.PACKET_HANDLER.sendToServer(new ShootHoltPacket(frontShot, spawnPos, dir));
				}

				lastAutoSend = now;
			}
		}

		// Frot takes its angle from the bone name through getFrotGunViewDir. maingun and frontgun1
		// send ShootVickerPacket, and left and right send ShootPerinoPacket with frontShot false.
		// frontShot is true only for maingun.
		if (mc.f_91074_.m_20202_() instanceof FrotTankEntity ftank && mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON) {
			String cam = ClientFrotCameraHandler.getCurrentCameraBone();
			boolean isFrotGunCam = "camera_point_maingun".equals(cam) || "camera_point_left".equals(cam) || "camera_point_right".equals(cam) || "frontgun1".equals(cam);
			if (isFrotGunCam && mouseDown && now - lastAutoSend >= CLIENT_VICKER_SEND_COOLDOWN) {
				Vec3 spawnPos = ClientFrotCameraHandler.calculateBoneWorldPos(ftank, 0.0f);
				if (spawnPos == null)
					spawnPos = new Vec3(ftank.m_20185_(), ftank.m_20186_() + 1.25D, ftank.m_20189_());
				Vec3 dir = getFrotGunViewDir(ftank, cam);
				boolean frontShot = "camera_point_maingun".equals(cam);
				// The gun-bone check above limits cam to these four names, so one of the two sends
				// always runs before the timestamp is updated.
				if ("camera_point_maingun".equals(cam) || "frontgun1".equals(cam)) {
					BfMod.PACKET_HANDLER.sendToServer(new ShootVickerPacket(frontShot, spawnPos, dir));
				} else if ("camera_point_left".equals(cam) || "camera_point_right".equals(cam)) {
					BfMod.PACKET_HANDLER.sendToServer(new ShootPerinoPacket(spawnPos, dir, false));
				}

				lastAutoSend = now;
			}
		}

		// A7V: maingun sends ShootHoltPacket with frontShot true, the sides send ShootFirePacket,
		// and frontgun1 sends ShootVickerPacket. All are aimed by getA7VGunViewDir, which points
		// frontgun1 to the rear.
		if (mc.f_91074_.m_20202_() instanceof A7VTankEntity a7v && mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON) {
			String cam = ClientA7VCameraHandler.getCurrentCameraBone();
			boolean isA7VGunCam = "camera_point_maingun".equals(cam) || "camera_point_left".equals(cam) || "camera_point_right".equals(cam) || "frontgun1".equals(cam);
			if (isA7VGunCam && mouseDown && now - lastAutoSend >= CLIENT_VICKER_SEND_COOLDOWN) {
				Vec3 spawnPos = ClientA7VCameraHandler.calculateBoneWorldPos(a7v, 0.0f);
				if (spawnPos == null)
					spawnPos = new Vec3(a7v.m_20185_(), a7v.m_20186_() + 1.25D, a7v.m_20189_());
				Vec3 dir = getA7VGunViewDir(a7v, cam);
				boolean frontShot = "camera_point_maingun".equals(cam);
				if ("camera_point_maingun".equals(cam)) {
					BfMod.PACKET_HANDLER.sendToServer(new ShootHoltPacket(frontShot, spawnPos, dir));
				} else if ("camera_point_left".equals(cam) || "camera_point_right".equals(cam)) {
					BfMod.PACKET_HANDLER.sendToServer(new ShootFirePacket(false, spawnPos, dir));
				} else {
					BfMod.PACKET_HANDLER.sendToServer(new ShootVickerPacket(false, spawnPos, dir));
				}

				lastAutoSend = now;
			}
		}

		// Treffas side guns fire the way Salinas's do, but the direction comes from
		// getTreffasSideViewDir. The horizontal aim is fixed to the tank's side and only the pitch
		// follows the player.
		if (mc.f_91074_.m_20202_() instanceof TreffasTankEntity tank1 && mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON) {
			String cam = ClientCameraTreffasClient.getCurrentCameraBone();
			boolean isVickerCam = "camera_point_left".equals(cam) || "camera_point_right".equals(cam);
			if (isVickerCam && mouseDown && now - lastAutoSend >= CLIENT_VICKER_SEND_COOLDOWN) {
				boolean left = "camera_point_left".equals(cam);
				Vec3 spawnPos = ClientCameraTreffasClient.calculateBoneWorldPos(tank1, 0.0f);
				if (spawnPos == null)
					spawnPos = new Vec3(tank1.m_20185_(), tank1.m_20186_() + 1.25D, tank1.m_20189_());
				Vec3 dir = getTreffasSideViewDir(tank1, left);
				BfMod.PACKET_HANDLER.sendToServer(new ShootVickerPacket(left, spawnPos, dir));
				lastAutoSend = now;
			}
		}

		// Lauterburg: left and right send ShootVickerPacket along the tank-side direction. maingun
		// sends ShootPerinoPacket with the player's m_20252_(1.0F) vector as it is returned.
		if (mc.f_91074_.m_20202_() instanceof LauterburTankEntity tank2 && mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON) {
			String cam = ClientCameraLauterburClient.getCurrentCameraBone();
			boolean isVickerCam = "camera_point_left".equals(cam) || "camera_point_right".equals(cam) || "camera_point_maingun".equals(cam);
			if (isVickerCam && mouseDown && now - lastAutoSend >= CLIENT_VICKER_SEND_COOLDOWN) {
				boolean left = "camera_point_left".equals(cam);
				Vec3 spawnPos = ClientCameraLauterburClient.calculateBoneWorldPos(tank2, 0.0f);
				if (spawnPos == null)
					spawnPos = new Vec3(tank2.m_20185_(), tank2.m_20186_() + 1.25D, tank2.m_20189_());
				Vec3 dir = getLauterburSideViewDir(tank2, left);
				Vec3 look = mc.f_91074_.m_20252_(1.0F);
				if ("camera_point_left".equals(cam) || "camera_point_right".equals(cam)) {
					BfMod.PACKET_HANDLER.sendToServer(new ShootVickerPacket(left, spawnPos, dir));
				} else if ("camera_point_maingun".equals(cam)) {
					BfMod.PACKET_HANDLER.sendToServer(new ShootPerinoPacket(spawnPos, look, false));
				}

				lastAutoSend = now;
			}
		}

		// Gussalli fires ShootPerinoPacket along the player's look vector on any bone, with
		// frontShot false. It uses the same try/catch and height fallback as Ft17.
		if (mc.f_91074_.m_20202_() instanceof GussalliTankEntity guss) {
			if (mouseDown && mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON && now - lastAutoSend >= CLIENT_VICKER_SEND_COOLDOWN) {
				Vec3 spawnPos = null;
				try {
					spawnPos = ClientCameraGussalliHandler.calculateBoneWorldPos(guss, 0.0f);
				} catch (Throwable t) {
					spawnPos = null;
				}
				if (spawnPos == null)
					spawnPos = new Vec3(guss.m_20185_(), guss.m_20186_() + 1.25D, guss.m_20189_());
				Vec3 look = mc.f_91074_.m_20252_(1.0F);
				Vec3 dir = look == null ? new Vec3(0.0D, 0.0D, 1.0D) : look.m_82541_();
				BfMod.PACKET_HANDLER.sendToServer(new ShootPerinoPacket(spawnPos, dir, false));
				lastAutoSend = now;
			}
		}

		// Same pattern as Gussalli, but the origin comes from the Pedrail camera handler.
		if (mc.f_91074_.m_20202_() instanceof PedrailTankEntity guss) {
			if (mouseDown && mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON && now - lastAutoSend >= CLIENT_VICKER_SEND_COOLDOWN) {
				Vec3 spawnPos = null;
				try {
					spawnPos = ClientCameraPedrailHandler.calculateBoneWorldPos(guss, 0.0f);
				} catch (Throwable t) {
					spawnPos = null;
				}
				if (spawnPos == null)
					spawnPos = new Vec3(guss.m_20185_(), guss.m_20186_() + 1.25D, guss.m_20189_());
				Vec3 look = mc.f_91074_.m_20252_(1.0F);
				Vec3 dir = look == null ? new Vec3(0.0D, 0.0D, 1.0D) : look.m_82541_();
				BfMod.PACKET_HANDLER.sendToServer(new ShootPerinoPacket(spawnPos, dir, false));
				lastAutoSend = now;
			}
		}

		// Same pattern again, with the origin from the Goebel camera handler.
		if (mc.f_91074_.m_20202_() instanceof GoebelTankEntity gob) {
			if (mouseDown && mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON && now - lastAutoSend >= CLIENT_VICKER_SEND_COOLDOWN) {
				Vec3 spawnPos = null;
				try {
					spawnPos = ClientCameraGoebelHandler.calculateBoneWorldPos(gob, 0.0f);
				} catch (Throwable t) {
					spawnPos = null;
				}
				if (spawnPos == null)
					spawnPos = new Vec3(gob.m_20185_(), gob.m_20186_() + 1.25D, gob.m_20189_());
				Vec3 look = mc.f_91074_.m_20252_(1.0F);
				Vec3 dir = look == null ? new Vec3(0.0D, 0.0D, 1.0D) : look.m_82541_();
				BfMod.PACKET_HANDLER.sendToServer(new ShootPerinoPacket(spawnPos, dir, false));
				lastAutoSend = now;
			}
		}

		// Ford sends ShootMarlinPacket, which takes only an origin and a direction, with no side
		// or front flag.
		if (mc.f_91074_.m_20202_() instanceof FordTankEntity ford) {
			if (mouseDown && mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON && now - lastAutoSend >= CLIENT_VICKER_SEND_COOLDOWN) {
				Vec3 spawnPos = null;
				try {
					spawnPos = ClientCameraFordClient.calculateBoneWorldPos(ford, 0.0f);
				} catch (Throwable t) {
					spawnPos = null;
				}
				if (spawnPos == null)
					spawnPos = new Vec3(ford.m_20185_(), ford.m_20186_() + 1.25D, ford.m_20189_());
				Vec3 look = mc.f_91074_.m_20252_(1.0F);
				Vec3 dir = look == null ? new Vec3(0.0D, 0.0D, 1.0D) : look.m_82541_();
				BfMod.PACKET_HANDLER.sendToServer(new ShootMarlinPacket(spawnPos, dir));
				lastAutoSend = now;
			}
		}
	}

	/**
	 * Side-gun direction: the tank yaw is turned by -90° for the left side or +90° for the right,
	 * then pitched by the player's m_146909_(). With x = -sin(angle)·cos(pitch), y = -sin(pitch)
	 * and z = cos(angle)·cos(pitch), yaw 0 and pitch 0 give (1,0,0) for left and (-1,0,0) for
	 * right. Without a player it returns (0,0,1).
	 */
	private static Vec3 getTreffasSideViewDir(TreffasTankEntity tank, boolean left) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, 1.0D);
		double yawRad = Math.toRadians(tank.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double sideOffset = left ? -Math.PI / 2.0D : Math.PI / 2.0D;
		double angle = yawRad + sideOffset;
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		// Positive pitch gives negative y. At pitch 30°, y = -0.5 and the horizontal part is
		// scaled by cos 30° ≈ 0.866.
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		// The components already have length 1 in exact arithmetic, because
		// cos²p·(sin²a+cos²a)+sin²p = 1. An m_82556_() of exactly 0.0 selects the fixed fallback;
		// otherwise m_82541_() is returned.
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, 1.0D) : dir.m_82541_();
	}

	/**
	 * Same formula as getTreffasSideViewDir, reading the Lauterburg tank's yaw. It aims the left
	 * and right Lauterburg guns.
	 */
	private static Vec3 getLauterburSideViewDir(LauterburTankEntity tank, boolean left) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, 1.0D);
		double yawRad = Math.toRadians(tank.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double sideOffset = left ? -Math.PI / 2.0D : Math.PI / 2.0D;
		double angle = yawRad + sideOffset;
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, 1.0D) : dir.m_82541_();
	}

	/**
	 * Same side-gun formula, reading the Frot tank's yaw.
	 */
	private static Vec3 getFrotSideViewDir(FrotTankEntity frot, boolean left) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, 1.0D);
		double yawRad = Math.toRadians(frot.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double sideOffset = left ? -Math.PI / 2.0D : Math.PI / 2.0D;
		double angle = yawRad + sideOffset;
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, 1.0D) : dir.m_82541_();
	}

	/**
	 * Same side-gun formula, reading the Holt tank's yaw.
	 */
	private static Vec3 getHoltSideViewDir(HoltTankEntity tank, boolean left) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, 1.0D);
		double yawRad = Math.toRadians(tank.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double sideOffset = left ? -Math.PI / 2.0D : Math.PI / 2.0D;
		double angle = yawRad + sideOffset;
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, 1.0D) : dir.m_82541_();
	}

	/**
	 * Same side-gun formula, reading the Alligator tank's yaw.
	 */
	private static Vec3 getAllSideViewDir(AlligatorTankEntity tank, boolean left) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, 1.0D);
		double yawRad = Math.toRadians(tank.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double sideOffset = left ? -Math.PI / 2.0D : Math.PI / 2.0D;
		double angle = yawRad + sideOffset;
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, 1.0D) : dir.m_82541_();
	}

	/**
	 * Front or rear direction in one call: the angle is the tank yaw, plus π when front is false.
	 * Yaw 0 and pitch 0 give (0,0,1) for front and about (0,0,-1) for rear. The fallback is
	 * (0,0,1) either way.
	 */
	private static Vec3 getHoltFrontBackViewDir(HoltTankEntity tank, boolean front) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, 1.0D);
		double yawRad = Math.toRadians(tank.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double angle = yawRad + (front ? 0.0D : Math.PI);
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, 1.0D) : dir.m_82541_();
	}

	/**
	 * Same front-or-rear formula for an Alligator tank.
	 */
	private static Vec3 getAllFrontBackViewDir(AlligatorTankEntity tank, boolean front) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, 1.0D);
		double yawRad = Math.toRadians(tank.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double angle = yawRad + (front ? 0.0D : Math.PI);
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, 1.0D) : dir.m_82541_();
	}

	/**
	 * Rear direction: tank yaw plus π. At yaw 90° and pitch 0 the angle is 3π/2, giving x =
	 * -sin(3π/2) = 1 and z ≈ 0, so about (1,0,0). Both fallbacks are (0,0,-1), the reverse of the
	 * front default.
	 */
	private static Vec3 getHoltBackViewDir(HoltTankEntity tank) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, -1.0D);
		double yawRad = Math.toRadians(tank.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double angle = yawRad + Math.PI;
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, -1.0D) : dir.m_82541_();
	}

	/**
	 * Same rear formula for Alligator. onClientTick uses it for that tank's frontgun1 bone.
	 */
	private static Vec3 getAllBackViewDir(AlligatorTankEntity tank) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, -1.0D);
		double yawRad = Math.toRadians(tank.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double angle = yawRad + Math.PI;
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, -1.0D) : dir.m_82541_();
	}

	/**
	 * Frot forward: the angle is the tank yaw unchanged, so yaw 0 and pitch 0 give (0,0,1).
	 */
	private static Vec3 getFrotFrontViewDir(FrotTankEntity frot) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, 1.0D);
		double yawRad = Math.toRadians(frot.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double angle = yawRad;
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, 1.0D) : dir.m_82541_();
	}

	/**
	 * Frot rear: yaw plus π, with (0,0,-1) as the fallback.
	 */
	private static Vec3 getFrotBackViewDir(FrotTankEntity frot) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, -1.0D);
		double yawRad = Math.toRadians(frot.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double angle = yawRad + Math.PI;
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, -1.0D) : dir.m_82541_();
	}

	/**
	 * Holt forward, used for the left and frontgun1 bones. At yaw 90° and pitch 0 the angle is
	 * π/2, giving (-1,0,0).
	 */
	private static Vec3 getHoltFrontViewDir(HoltTankEntity tank) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, 1.0D);
		double yawRad = Math.toRadians(tank.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double angle = yawRad;
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, 1.0D) : dir.m_82541_();
	}

	/**
	 * Alligator forward, used for the maingun, left and right bones.
	 */
	private static Vec3 getAllFrontViewDir(AlligatorTankEntity tank) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, 1.0D);
		double yawRad = Math.toRadians(tank.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double angle = yawRad;
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, 1.0D) : dir.m_82541_();
	}

	/**
	 * Maps the bone name to an angle offset: left -π/2, right +π/2, maingun 0, frontgun1 and
	 * backgun1 π, and any other name 0. cam must not be null, since a string switch on null
	 * throws. onClientTick calls this only after cam matched a literal.
	 */
	private static Vec3 getFrotGunViewDir(FrotTankEntity tank, String cam) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, 1.0D);
		double yawRad = Math.toRadians(tank.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double angle = (switch (cam) {
			case "camera_point_left" -> yawRad - Math.PI / 2.0D;
			case "camera_point_right" -> yawRad + Math.PI / 2.0D;
			case "camera_point_maingun" -> yawRad;
			// At yaw 0 and pitch 0, frontgun1 gives angle π, so x = -sin π ≈ 0 and z = cos π = -1;
			// the gun fires toward -z.
			case "frontgun1" -> yawRad + Math.PI;
			case "backgun1" -> yawRad + Math.PI;
			default -> yawRad;
		});
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, 1.0D) : dir.m_82541_();
	}

	/**
	 * Macfie forward: the angle is the tank yaw unchanged.
	 */
	private static Vec3 getMacfieFrontViewDir(MacfieTankEntity tank) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, 1.0D);
		double yawRad = Math.toRadians(tank.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double angle = yawRad;
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, 1.0D) : dir.m_82541_();
	}

	/**
	 * Macfie rear, used for the frontgun1 bone. It falls back to (0,0,-1).
	 */
	private static Vec3 getMacfieBackViewDir(MacfieTankEntity tank) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, -1.0D);
		double yawRad = Math.toRadians(tank.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double angle = yawRad + Math.PI;
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, -1.0D) : dir.m_82541_();
	}

	/**
	 * Macfie front or rear in one call, adding π when front is false. The fallback is (0,0,1) in
	 * both cases.
	 */
	private static Vec3 getMacfieFrontBackViewDir(MacfieTankEntity tank, boolean front) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, 1.0D);
		double yawRad = Math.toRadians(tank.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double angle = yawRad + (front ? 0.0D : Math.PI);
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, 1.0D) : dir.m_82541_();
	}

	/**
	 * Same bone-to-angle mapping as getFrotGunViewDir, except that there is no backgun1 case, so
	 * backgun1 falls to the default offset of 0.
	 */
	private static Vec3 getMacfieGunViewDir(MacfieTankEntity tank, String cam) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, 1.0D);
		double yawRad = Math.toRadians(tank.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double angle = (switch (cam) {
			case "camera_point_left" -> yawRad - Math.PI / 2.0D;
			case "camera_point_right" -> yawRad + Math.PI / 2.0D;
			case "camera_point_maingun" -> yawRad;
			case "frontgun1" -> yawRad + Math.PI;
			default -> yawRad;
		});
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, 1.0D) : dir.m_82541_();
	}

	/**
	 * A7V bone mapping. onClientTick calls it only for maingun, left, right or frontgun1, so the
	 * default offset is not reached from there.
	 */
	private static Vec3 getA7VGunViewDir(A7VTankEntity tank, String cam) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, 1.0D);
		double yawRad = Math.toRadians(tank.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double angle = (switch (cam) {
			case "camera_point_left" -> yawRad - Math.PI / 2.0D;
			case "camera_point_right" -> yawRad + Math.PI / 2.0D;
			case "camera_point_maingun" -> yawRad;
			case "frontgun1" -> yawRad + Math.PI;
			default -> yawRad;
		});
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, 1.0D) : dir.m_82541_();
	}

	/**
	 * Macfie side direction, used for the left and right bones. At yaw 180° the left offset brings
	 * the angle to π/2, giving (-1,0,0) at pitch 0.
	 */
	private static Vec3 getMacfieSideViewDir(MacfieTankEntity tank, boolean left) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, 1.0D);
		double yawRad = Math.toRadians(tank.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double sideOffset = left ? -Math.PI / 2.0D : Math.PI / 2.0D;
		double angle = yawRad + sideOffset;
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, 1.0D) : dir.m_82541_();
	}

	/**
	 * Pomilio forward, used for the maingun, left and right bones.
	 */
	private static Vec3 getPomilioFrontViewDir(PomilioTankEntity tank) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, 1.0D);
		double yawRad = Math.toRadians(tank.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double angle = yawRad;
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, 1.0D) : dir.m_82541_();
	}

	/**
	 * Pomilio rear, used for the frontgun1 bone. At yaw 0 and pitch 0 it gives about (0,0,-1),
	 * which is also its fallback.
	 */
	private static Vec3 getPomilioBackViewDir(PomilioTankEntity tank) {
		if (mc.f_91074_ == null)
			return new Vec3(0.0D, 0.0D, -1.0D);
		double yawRad = Math.toRadians(tank.m_146908_());
		double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
		double angle = yawRad + Math.PI;
		double cosPitch = Math.cos(pitchRad);
		double x = -Math.sin(angle) * cosPitch;
		double y = -Math.sin(pitchRad);
		double z = Math.cos(angle) * cosPitch;
		Vec3 dir = new Vec3(x, y, z);
		return dir.m_82556_() == 0.0D ? new Vec3(0.0D, 0.0D, -1.0D) : dir.m_82541_();
	}
}
