/*
 * Runs the client side of the Lauterbur tank once per tick through tickClient. Each tick it eases
 * the hull yaw toward the heading of travel, spawns exhaust and track particles, and drives an
 * engine sound state machine for the local rider. It then aims the gun from the local rider's view
 * and sends throttled GunRotatePacketLauterbur updates, or for other viewers blends toward the
 * synced gun and hull values. Per-tank state lives in CLIENTS, and the loops started by the server
 * live separately in LOOP_SOUNDS. removeEntity, handleStartLoop and handleStopLoop are separate
 * entry points that share those maps.
 */
package net.mcreator.bf.client.entity;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.client.ClientCameraLauterburClient;
import net.mcreator.bf.entity.LauterburTankEntity;
import net.mcreator.bf.network.GunRotatePacketLauterbur;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class LauterburTankEntityClient {
	/**
	 * Per-tank client state, created lazily by getState. The keys are weak, so an entry can vanish
	 * once the tank object is no longer referenced elsewhere; removeEntity also drops it
	 * explicitly.
	 */
	private static final Map<LauterburTankEntity, ClientState> CLIENTS = new WeakHashMap<>();
	/**
	 * Looping sounds started by server instructions, keyed by entity id. They are kept apart from
	 * the engine sounds in ClientState, so both sets can play at once, and at most one entry
	 * exists per id.
	 */
	private static final Map<Integer, AbstractTickableSoundInstance> LOOP_SOUNDS = new ConcurrentHashMap<>();

	private static ClientState getState(LauterburTankEntity e) {
		// The first lookup seeds both smoothYaw and prevSmoothYaw from k.m_146908_(), so the first
		// interpolation starts from the tank's current value rather than sweeping in from 0.
		return CLIENTS.computeIfAbsent(e, k -> { ClientState s = new ClientState(); s.smoothYaw = s.prevSmoothYaw = k.m_146908_(); return s; });
	}
	private static class ClientState {
		AbstractTickableSoundInstance engineStartInstance;
		AbstractTickableSoundInstance engineLoopInstance;
		AbstractTickableSoundInstance engineTracksInstance;
		EngineState engineState = EngineState.OFF;
		/**
		 * NaN means nothing has been sent yet; the Float.isNaN check in the significance test then
		 * forces the first packet.
		 */
		float lastSentGunYaw = Float.NaN;
		float lastSentGunPitch = Float.NaN;
		float lastSentSmoothYaw = Float.NaN;
		/**
		 * Ticks since the last gun packet; reaching 3 forces a resend even when nothing changed by
		 * more than 0.5.
		 */
		int sendThrottleTicks = 0;
		/**
		 * Counts consecutive ticks in which a non-local tank reads as MOVING, and resets whenever
		 * that stops.
		 */
		int gearShiftTicks = 0;
		/**
		 * Unwrapped, unclamped relative gun yaw from the previous tick; it can grow past ±180 so
		 * turning never jumps at the seam.
		 */
		float prevGunYawRaw = 0.0F;
		// smooth body yaw for visual interpolation
		float smoothYaw = 0.0F;
		float prevSmoothYaw = 0.0F;
	}

	/**
	 * States of the local rider's engine sound machine; for other viewers only OFF and MOVING are
	 * ever set.
	 */
	private enum EngineState {
		OFF, STARTING, IDLE, MOVING
	}
	/**
	 * Base class for sounds attached to a tank: every tick m_7788_ copies the entity's three
	 * coordinates into the sound's position fields, so the sound follows the tank.
	 */
	private abstract static class EntitySound extends AbstractTickableSoundInstance {
		protected final LauterburTankEntity entity;
		protected EntitySound(SoundEvent event, SoundSource source, LauterburTankEntity entity) {
			super(event, source, RandomSource.m_216327_());
			this.entity = entity;
		}
		@Override
		public void m_7788_() {
			if (this.entity != null) {
				this.f_119575_ = (float) this.entity.m_20185_();
				this.f_119576_ = (float) this.entity.m_20186_();
				this.f_119577_ = (float) this.entity.m_20189_();
			}
		}
	}

					/**
					 * One-shot variant (f_119578_ false), used for the engine start and for the
					 * gear shift.
					 */
					private static class StartSound extends EntitySound {
						public StartSound(LauterburTankEntity ent, SoundEvent event, float volume, float pitch) {
							super(event, SoundSource.NEUTRAL, ent);
							this.f_119573_ = volume;
							this.f_119574_ = pitch;
							this.f_119578_ = false;
						}
					}

	/**
	 * Repeating variant (f_119578_ true). Beyond following the tank, it passes itself to the sound
	 * manager's m_120399_ once the entity is null or m_213877_ reports true, so a loop cannot
	 * outlive its tank.
	 */
	private static class LoopSound extends EntitySound {
		public LoopSound(LauterburTankEntity ent, SoundEvent event, float volume, float pitch) {
			super(event, SoundSource.NEUTRAL, ent);
			this.f_119573_ = volume;
			this.f_119574_ = pitch;
			this.f_119578_ = true;
		}
		@Override
		public void m_7788_() {
			super.m_7788_();
			if (entity == null || entity.m_213877_()) {
				Minecraft mc = Minecraft.m_91087_();
				if (mc != null) mc.m_91106_().m_120399_(this);
			}
		}
	}

    /**
     * Each stage sits in its own try block, so a failure in one skips only that stage. Order
     * matters: the hull yaw is set before the particles and gun aim read ent.m_146908_(), and the
     * engine state is set before the gear-shift check reads it.
     */
    public static void tickClient(LauterburTankEntity ent) {
    	if (ent == null || ent.m_9236_() == null) return;
    	Minecraft mc = Minecraft.m_91087_();
        if (mc == null) return;
		Level lvl = ent.m_9236_();
        SoundManager sm = mc.m_91106_();
        ClientState st = getState(ent);
		// Ensure clients remove any lingering hurt tint
		ent.resetHurtTime();
		// Smooth and apply body yaw for client-side visual interpolation
		try {
			// store previous smooth yaw for partial-tick interpolation on client
			st.prevSmoothYaw = st.smoothYaw;
			Vec3 motion = ent.m_20184_();
			// Only the x and z motion count, so falling or climbing never turns the hull.
			double horizontalSpeed = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
			float targetYaw;
			if (horizontalSpeed > 0.03) {
				// moving: target follows movement heading
				targetYaw = (float) Math.toDegrees(Math.atan2(-motion.f_82479_, motion.f_82481_));
			} else {
				// stationary: freeze at last smooth yaw
				targetYaw = st.smoothYaw;
			}
			// moving backwards: keep the hull facing forward instead of turning around
			if (Math.abs(Mth.m_14177_(targetYaw - st.smoothYaw)) > 90f) targetYaw += 180f;
			float delta = Mth.m_14177_(targetYaw - st.smoothYaw);
			float smoothingFactor = 0.05F;
			// The hull covers 5% of the remaining gap per tick; a 20 degree gap gives a 1 degree
			// step, so turns ease in and never overshoot.
			st.smoothYaw += delta * smoothingFactor;
			ent.m_146922_(st.smoothYaw);
			ent.m_5618_(st.smoothYaw);
			// sync smooth yaw to passengers
			for (Entity passenger : ent.m_20197_()) {
				passenger.m_146922_(st.smoothYaw);
				if (passenger instanceof LivingEntity living) {
					// A Player for whom m_7578_ is true gets only m_5618_ here, so its m_5616_
					// value stays free for the gun-aim head blending below; every other living
					// passenger gets both.
					if (passenger instanceof Player p && p.m_7578_()) {
						living.m_5618_(st.smoothYaw);
					} else {
						living.m_5616_(st.smoothYaw);
						living.m_5618_(st.smoothYaw);
					}
				}
			}
			// store smoothed values on the entity
			try { ent.setPrevSmoothYaw(st.prevSmoothYaw); ent.setSmoothYaw(st.smoothYaw); } catch (Throwable ignored) {}
		} catch (Throwable ignored) {}

			// Show visual particles while driving (client-side effects) and tank tracks
			try { spawnExhaustClient(ent); spawnTrackBlockParticlesClient(ent); } catch (Throwable ignored) {}

		// pokusaj reprodukcije zvuka motora: lokalni igrač vozač -> petlje (start, loop, tracks) prema stanju motora
		try {
			// True when the local player is any passenger, not only the first seat.
			boolean localIsDriver = ent.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_);
			double dx = ent.m_20184_().m_7096_();
			double dz = ent.m_20184_().m_7094_();
			double horizSpeed = Math.sqrt(dx * dx + dz * dz);
			// Higher than the 0.03 yaw threshold, so between 0.03 and 0.10 the hull turns while
			// the sound stays idle.
			final double MOVE_THRESH = 0.10;
			if (localIsDriver) {
				// local driver: play start/loop/tracks based on state
				switch (st.engineState) {
					case OFF -> {
						SoundEvent start = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginestart"));
						if (start != null) {
							st.engineStartInstance = new StartSound(ent, start, 3.0F, 1.0F);
							sm.m_120367_(st.engineStartInstance);
							st.engineState = EngineState.STARTING;
						} else {
							st.engineState = horizSpeed > MOVE_THRESH ? EngineState.MOVING : EngineState.IDLE;
						}
					}
					case STARTING -> {
						boolean playing = st.engineStartInstance != null && sm.m_120403_(st.engineStartInstance);
						if (!playing) {
							if (horizSpeed > MOVE_THRESH) {
								SoundEvent move = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginemoving"));
								if (move != null) {
									st.engineLoopInstance = new LoopSound(ent, move, 4.0F, 1.0F);
									sm.m_120367_(st.engineLoopInstance);
									st.engineState = EngineState.MOVING;
								} else st.engineState = EngineState.OFF;
							} else {
								SoundEvent idle = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:engineidle"));
								if (idle != null) {
									st.engineLoopInstance = new LoopSound(ent, idle, 3.0F, 1.0F);
									sm.m_120367_(st.engineLoopInstance);
									st.engineState = EngineState.IDLE;
								} else st.engineState = EngineState.OFF;
							}
							st.engineStartInstance = null;
						}
					}
					case IDLE -> {
						if (horizSpeed > MOVE_THRESH) {
							// The old loop is stopped before it is replaced, so at most one engine
							// loop is referenced per tank.
							if (st.engineLoopInstance != null) { sm.m_120399_(st.engineLoopInstance); st.engineLoopInstance = null; }
							SoundEvent move = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginemoving"));
							if (move != null) {
								st.engineLoopInstance = new LoopSound(ent, move, 4.0F, 1.0F);
								sm.m_120367_(st.engineLoopInstance);
								st.engineState = EngineState.MOVING;
							} else st.engineState = EngineState.OFF;
						}
					}
					case MOVING -> {
						if (horizSpeed <= MOVE_THRESH) {
							if (st.engineLoopInstance != null) { sm.m_120399_(st.engineLoopInstance); st.engineLoopInstance = null; }
							SoundEvent idle = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:engineidle"));
							if (idle != null) {
								st.engineLoopInstance = new LoopSound(ent, idle, 3.0F, 1.0F);
								sm.m_120367_(st.engineLoopInstance);
								st.engineState = EngineState.IDLE;
							} else st.engineState = EngineState.OFF;
						}
					}
				}

				// manage tracks sound for local driver: play when MOVING, otherwise stop
				if (st.engineState == EngineState.MOVING) {
					if (st.engineTracksInstance == null) {
						SoundEvent tracksSE = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:tracks"));
						if (tracksSE != null) {
							st.engineTracksInstance = new LoopSound(ent, tracksSE, 1.5F, 1.0F);
							sm.m_120367_(st.engineTracksInstance);
						}
					}
				} else {
					if (st.engineTracksInstance != null) {
						sm.m_120399_(st.engineTracksInstance);
						st.engineTracksInstance = null;
					}
				}
			} else {
				// non-local (other players): stop all loops to prevent stale sounds
				if (st.engineStartInstance != null) {
					sm.m_120399_(st.engineStartInstance);
					st.engineStartInstance = null;
				}
				if (st.engineLoopInstance != null) {
					sm.m_120399_(st.engineLoopInstance);
					st.engineLoopInstance = null;
				}
				if (st.engineTracksInstance != null) {
					sm.m_120399_(st.engineTracksInstance);
					st.engineTracksInstance = null;
				}
				// This coarse state feeds only the gear-shift counter below; without a start
				// phase, these ticks never see STARTING or IDLE.
				st.engineState = horizSpeed > MOVE_THRESH ? EngineState.MOVING : EngineState.OFF;
			}
		} catch (Throwable t) {
			// ne rušimo render; ipak logirajte ako želite
			t.printStackTrace();
		}

		// Gear shifting sound handling (only when not local driver and engine moving)
		try {
		 // local-driver check
			boolean localDriver = ent.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_);
			// Any tick that fails the condition resets the counter, so the gear shift sounds only
			// after 200 unbroken moving ticks.
			if (!localDriver && st.engineState == EngineState.MOVING) {
				st.gearShiftTicks++;
			if (st.gearShiftTicks >= 200) { // every ~10 seconds
				SoundEvent gearSE = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:gearshift"));
				if (gearSE != null) {
					StartSound gearSound = new StartSound(ent, gearSE, 0.4F, 1.0F);
					mc.m_91106_().m_120367_(gearSound);
					}
					st.gearShiftTicks = 0;
				}
			} else {
				st.gearShiftTicks = 0;
			}
		} catch (Throwable ignored) {}

		// Ako nije first-person, ostavlja se default player rendering: return (ne implementiramo general camera logic ovdje)
		if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON && ent.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_)) return;

		try {
			// prepoznaj da li je lokalni igrač vozač/putnik
			boolean localDriver = mc.f_91074_ != null && ent.m_20197_().stream().anyMatch(rider -> (rider == mc.f_91074_));
			if (localDriver) {
				// pronađi tog player objekt
				for (Entity p : ent.m_20197_()) {
					if (p instanceof Player player && player.m_7578_()) {
						// clamp pitch na +/-19.3
						float clampedPitch = Mth.m_14036_(player.m_146909_(), -19.3F, 19.3F);
						player.m_146926_(clampedPitch);
						// clamp lokalne yaw razlike na min/max
						float limit = 90.0F;
						// compute local yaw delta relative to tank
						float raw = Mth.m_14177_(player.m_6080_() - ent.m_146908_());
						// unwrap raw relative to previous stored raw so angles accumulate continuously
						float prev = st.prevGunYawRaw;
						// compute shortest signed delta then apply to prev to get continuous unwrapped value
						float diff = raw - prev;
						// Example: prev 170 and raw -175 give a diff of -345, then +360 = 15, so
						// newRaw is 185. That clamps to 90 for the gun, yet 185 is stored, so the
						// view has to come back past 90 before the gun moves off the limit.
						if (diff > 180.0F) diff -= 360.0F;
						if (diff < -180.0F) diff += 360.0F;
						float newRaw = prev + diff;
						// clamp unwrapped value to limits
						float clamped = Mth.m_14036_(newRaw, -limit, limit);
						// store for next frame
						st.prevGunYawRaw = newRaw;
						// store desired rotations on the tank
						float newYaw = clamped; // relative to tank
						// clamp pitch
						float newPitch = Mth.m_14036_(player.m_146909_(), -20.0F, 20.0F);
						// update entity-side target fields
						ent.gunYaw = newYaw;
						ent.gunPitch = newPitch;
						// include current smooth world yaw in the packet so the server knows the tank yaw
						float clientSmoothYaw = st.smoothYaw;
						// throttle outgoing gun-rotate packets
						st.sendThrottleTicks++;
						// Example: last sent yaw 10.0 and new yaw 10.3 is not significant, so this
						// packet waits until the third tick; a yaw of 10.6 would send at once.
						boolean significant = Float.isNaN(st.lastSentGunYaw) || Math.abs(st.lastSentGunYaw - newYaw) > 0.5F || Math.abs(st.lastSentGunPitch - newPitch) > 0.5F || Math.abs(st.lastSentSmoothYaw - clientSmoothYaw) > 0.5F;
						if (significant || st.sendThrottleTicks >= 3) {
							try {
								BfMod.PACKET_HANDLER.sendToServer(new GunRotatePacketLauterbur(ent.m_19879_(), newYaw, newPitch, clientSmoothYaw));
								st.lastSentGunYaw = newYaw;
								st.lastSentGunPitch = newPitch;
								st.lastSentSmoothYaw = clientSmoothYaw;
								st.sendThrottleTicks = 0;
							} catch (Throwable ignored) {}
						}
						// compute target head world yaw and smoothly blend toward it so camera can rotate to gun
						float targetHead = ent.m_146908_() + clamped;
						float headDiff = Mth.m_14177_(targetHead - player.m_6080_());
						// blend factor (0..1) controls how fast the head follows
						float blendFactor = 0.28F;
						float newHead = player.m_6080_() + headDiff * blendFactor;
						// if difference small, snap to target to avoid drift
						if (Math.abs(headDiff) < 0.4F) newHead = targetHead;
						player.m_5616_(newHead);
						player.m_5618_(newHead);
						// Only the first passenger that passes the m_7578_ check is aimed.
						break;
					}
				}
			} else {
				// Remote passengers: try to apply smoothed/synced values if entity provides them.
				try {
					float targetYaw = ent.getGunYaw();
					float targetPitch = ent.getGunPitch();
					// NaN from the getters is treated as 0 so the blending below never spreads
					// NaN.
					if (Float.isNaN(targetYaw)) targetYaw = 0.0F;
					if (Float.isNaN(targetPitch)) targetPitch = 0.0F;
					float currentYaw = ent.gunYaw;
					float yawDelta = Mth.m_14177_(targetYaw - currentYaw);
					float smoothFactor = 0.20F;
					// The gun eases 20% of the remaining gap per tick toward the synced target;
					// the yaw uses the wrapped difference so it crosses ±180 the short way.
					ent.gunYaw = currentYaw + yawDelta * smoothFactor;
					float pitchSmooth = 0.20F;
					ent.gunPitch = ent.gunPitch + (targetPitch - ent.gunPitch) * pitchSmooth;
					// apply smoothed yaw from server (if provided) to client's smoothYaw and to visible yaw
					try {
						float targetSmooth = ent.getSyncedSmoothYaw();
						if (Float.isNaN(targetSmooth)) targetSmooth = 0.0F;
						float cur = st.smoothYaw;
						float d = Mth.m_14177_(targetSmooth - cur);
						cur += d * 0.20F; // gentler blending for remote passengers
						// This overwrites prevSmoothYaw and smoothYaw, which were already advanced
						// at the top of the tick. For these viewers the synced value therefore
						// replaces the locally derived heading.
						st.prevSmoothYaw = st.smoothYaw; st.smoothYaw = cur;
						try { ent.setPrevSmoothYaw(st.prevSmoothYaw); ent.setSmoothYaw(st.smoothYaw); } catch (Throwable ignored) {}
						ent.m_146922_(cur);
						ent.m_5618_(cur);
					} catch (Throwable ignored) {}
				} catch (Throwable ignored) {}
			}
		} catch (Throwable ignored) {}

		// Override passenger head yaw to follow camera_point_left or camera_point_right bones
		if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON) return;
		for (Entity p : ent.m_20197_()) {
			if (p instanceof Player player && player.m_7578_()) {
				// Only the two named bones change anything; any other value leaves the rider's
				// angles untouched, and the break still limits this to the first matching player.
				String cam = ClientCameraLauterburClient.getCurrentCameraBone();
				if ("camera_point_left".equals(cam)) {
					// Limit pitch to fit in small window
					float maxPitch = 25F;
					float minPitch = -25F;
					// Pitch is limited to ±25, and yaw is the hull value plus the left turret
					// offset, written to all three player angles.
					float finalPitch = Mth.m_14036_(ent.vickerLeftPitch, minPitch, maxPitch);
					// Combine tank body yaw and turret (vicker) yaw
					float finalYaw = ent.m_146908_() + ent.vickerLeftYaw;
					player.m_146926_(finalPitch);
					player.m_146922_(finalYaw);
					player.m_5616_(finalYaw);
					player.m_5618_(finalYaw);
				} else if ("camera_point_right".equals(cam)) {
					float maxPitch = 25F;
					float minPitch = -25F;
					float finalPitch = Mth.m_14036_(ent.vickerRightPitch, minPitch, maxPitch);
					float finalYaw = ent.m_146908_() + ent.vickerRightYaw;
					player.m_146926_(finalPitch);
					player.m_146922_(finalYaw);
					player.m_5616_(finalYaw);
					player.m_5618_(finalYaw);
				}
				break;
			}
		}
    }

	/**
	 * Clears both the ClientState entry and any server-started loop for this tank. Engine sounds
	 * held in ClientState are not stopped here; LoopSound stops itself once its entity reports
	 * m_213877_.
	 */
	public static void removeEntity(LauterburTankEntity e) {
		CLIENTS.remove(e);
		AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(e.m_19879_());
		if (inst != null) {
			Minecraft mc = Minecraft.m_91087_();
			if (mc != null) mc.m_91106_().m_120399_(inst);
		}
	}

	// client: handle server instruction to start a looping sound
	public static void handleStartLoop(int entityId, String soundName, float volume, float pitch) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc == null || mc.f_91073_ == null) return;
		Entity e = mc.f_91073_.m_6815_(entityId);
		if (!(e instanceof LauterburTankEntity ent)) return;
		// If already have a loop instance for this entity, don't create another
		if (LOOP_SOUNDS.containsKey(entityId)) return;
		// Resolve sound event by id
		SoundEvent se = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(soundName));
		if (se == null) return;
		AbstractTickableSoundInstance inst = new LoopSound(ent, se, volume, pitch);
		mc.m_91106_().m_120367_(inst);
		LOOP_SOUNDS.put(entityId, inst);
	}

	// client: handle server instruction to stop a looping sound
	public static void handleStopLoop(int entityId, String soundName) {
		AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(entityId);
		if (inst != null) {
			Minecraft mc = Minecraft.m_91087_();
			if (mc != null) mc.m_91106_().m_120399_(inst);
		}
	}

	// helper za client-side efekte
	private static Vec3 localToWorld(LauterburTankEntity ent, Vec3 local) {
		double yawRad = Math.toRadians(ent.m_146908_());
		double sin = Math.sin(yawRad);
		double cos = Math.cos(yawRad);
		double fx = -sin;
		double fz = cos;
		double rx = cos;
		double rz = sin;
		double centerOffsetY = ent.m_20206_() * 0.5;
		double wx = ent.m_20185_() + rx * local.f_82479_ + fx * local.f_82481_;
		double wy = ent.m_20186_() + centerOffsetY + local.f_82480_;
		double wz = ent.m_20189_() + rz * local.f_82479_ + fz * local.f_82481_;
		return new Vec3(wx, wy, wz);
	}

	private static void spawnExhaustClient(LauterburTankEntity ent) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc == null) return;
		// Skipped whenever the view is first person and the local player passes m_7578_, whether
		// or not that player is on this tank.
		if (mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON && mc.f_91074_ != null && mc.f_91074_.m_7578_()) return;
		Level lvl = ent.m_9236_();
		if (lvl == null) return;
		// Two exhaust points at the rear corners in local space, rotated by the negated yaw and
		// lifted 0.5.
		Vec3 backLocal1 = new Vec3(-1.6, -0.2, 2.4);
		Vec3 backLocal2 = new Vec3(1.6, -0.2, 2.4);
		float yawRad = (float) Math.toRadians(ent.m_146908_());
		backLocal1 = backLocal1.m_82524_(-yawRad);
		backLocal2 = backLocal2.m_82524_(-yawRad);
		Vec3 pos1 = new Vec3(ent.m_20185_() + backLocal1.f_82479_, ent.m_20186_() + backLocal1.f_82480_ + 0.5, ent.m_20189_() + backLocal1.f_82481_);
		Vec3 pos2 = new Vec3(ent.m_20185_() + backLocal2.f_82479_, ent.m_20186_() + backLocal2.f_82480_ + 0.5, ent.m_20189_() + backLocal2.f_82481_);
		// A small drift of 0.02 along the rotated axis, plus an upward speed of 0.05 that grows by
		// a tenth of the vertical motion.
		double vx = Math.sin(yawRad) * 0.02;
		double vz = -Math.cos(yawRad) * 0.02;
		double vy = 0.05 + Math.abs(ent.m_20184_().m_7098_()) * 0.1;
		if (lvl.f_46443_) {
			lvl.m_7106_(ParticleTypes.f_123777_, pos1.f_82479_, pos1.f_82480_, pos1.f_82481_, vx, vy, vz);
			lvl.m_7106_(ParticleTypes.f_123777_, pos2.f_82479_, pos2.f_82480_, pos2.f_82481_, vx, vy, vz);
			// On average about one tick in twelve (8%) also adds a slower second particle at each
			// point.
			if (lvl.f_46441_.m_188501_() < 0.08F) {
				lvl.m_7106_(ParticleTypes.f_123755_, pos1.f_82479_, pos1.f_82480_, pos1.f_82481_, vx, vy * 0.6, vz);
				lvl.m_7106_(ParticleTypes.f_123755_, pos2.f_82479_, pos2.f_82480_, pos2.f_82481_, vx, vy * 0.6, vz);
			}
		}
	}

					/**
					 * Example: a speed of 0.25 gives speedFactor 0.5 and round(1 + 1) = 2
					 * particles per point; 0.5 or more gives 3; just above 0.02 gives 1.
					 */
					private static void spawnTrackBlockParticlesClient(LauterburTankEntity ent) {
						Level lvl = ent.m_9236_();
						if (lvl == null) return;
						double horizontalSpeed = Math.sqrt(ent.m_20184_().m_7096_() * ent.m_20184_().m_7096_() + ent.m_20184_().m_7094_() * ent.m_20184_().m_7094_());
						if (horizontalSpeed < 0.02) return;
				 
								// Three z offsets on each of two sides give six sample points
								// under the tracks.
								double[] zOffsets = {1.6, -0.2, 2.4};
								double trackXOffset = 1.3;
								double particleSpawnHeightOffset = 0.05;
								// scale count by speed, clamp to reasonable range
								double speedFactor = Math.min(1.0, horizontalSpeed / 0.5); // normalize
								int perPointCount = Math.max(1, (int)Math.round(1 + speedFactor * 2));
				 
						// Scans down from about the tank's lower body through nine blocks and
						// returns the first one that fails both checks. If the sample's own y is
						// more than 2 away, the start height is averaged with it; if nothing is
						// found, the block one below the entity is used.
						Function<Vec3, BlockPos> findSurfacePos = worldPos -> {
							int x = Mth.m_14107_(worldPos.f_82479_);
							int z = Mth.m_14107_(worldPos.f_82481_);
							int yStart = Mth.m_14107_(ent.m_20186_() - ent.m_20206_() * 0.5 + 0.5);
							int localY = Mth.m_14107_(worldPos.f_82480_);
							if (Math.abs(localY - yStart) > 2) yStart = (yStart + localY) / 2;
							for (int j = 0; j <= 8; j++) {
								BlockPos p = new BlockPos(x, yStart - j, z);
								if (!lvl.m_46859_(p) && !lvl.m_8055_(p).m_60795_()) return p;
							}
							return new BlockPos(x, Mth.m_14107_(ent.m_20186_() - 1.0), z);
						};
				 
						for (int side = -1; side <= 1; side += 2) {
							double localX = side * trackXOffset;
							for (double zOff : zOffsets) {
								Vec3 local = new Vec3(localX, 0.0, zOff);
								Vec3 world = localToWorld(ent, local);
								BlockPos surfacePos = findSurfacePos.apply(world);
								BlockState state = lvl.m_8055_(surfacePos);
								// That fallback position can still satisfy m_60795_, so those
								// points spawn nothing.
								if (state.m_60795_()) continue;
								double px = surfacePos.m_123341_() + 0.5;
								double py = surfacePos.m_123342_() + 1.0 + particleSpawnHeightOffset;
								double pz = surfacePos.m_123343_() + 0.5;
								float yawRad = (float) Math.toRadians(ent.m_146908_());
								// slight backward push
								double vx = Math.sin(yawRad) * 0.02;
								double vz = -Math.cos(yawRad) * 0.02;
								// upward bias proportional to vertical motion
								double vy = 0.02 + Math.abs(ent.m_20184_().m_7098_()) * 0.05;
								if (lvl.f_46443_) {
									BlockParticleOption opt = new BlockParticleOption(ParticleTypes.f_123794_, state);
									for (int i = 0; i < perPointCount; i++) {
										// Each particle gets its own random x and z offset from
										// m_188583_, and its upward speed scales from 60% to 100%
										// of vy with speed.
										lvl.m_7106_(opt, px, py, pz, vx + (lvl.f_46441_.m_188583_() * 0.02), vy * (0.6 + 0.4 * speedFactor), vz + (lvl.f_46441_.m_188583_() * 0.02));
									}
								}
							}
						}
					}
}
