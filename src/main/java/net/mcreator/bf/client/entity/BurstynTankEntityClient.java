package net.mcreator.bf.client.entity;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.entity.BurstynTankEntity;
import net.mcreator.bf.network.GunRotatePacket;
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

public class BurstynTankEntityClient {
	private static final Map<BurstynTankEntity, ClientState> CLIENTS = new WeakHashMap<>();

	// Client-side per-entity state container
	private static class ClientState {
		AbstractTickableSoundInstance engineStartInstance;
		AbstractTickableSoundInstance engineLoopInstance;
		AbstractTickableSoundInstance engineTracksInstance;
		EngineState engineState = EngineState.OFF;
		int gearShiftTicks = 0;
		// smooth visual yaw used for interpolation when client not driving
		float smoothYaw = 0.0F;
		float prevSmoothYaw = 0.0F;
		// last raw local gunner yaw (stabilization base)
		float prevGunYawRaw = 0.0F;
		// throttle network send
		float lastSentGunYaw = Float.NaN;
		float lastSentGunPitch = Float.NaN;
		float lastSentSmoothYaw = Float.NaN;
		int sendThrottleTicks = 0;
	}

	private static ClientState getState(BurstynTankEntity e) {
		return CLIENTS.computeIfAbsent(e, k -> { ClientState s = new ClientState(); s.smoothYaw = s.prevSmoothYaw = k.m_146908_(); return s; });
	}

	private enum EngineState {
		OFF, STARTING, IDLE, MOVING
	}

	private abstract static class EntitySound extends AbstractTickableSoundInstance {
		protected final BurstynTankEntity entity;

		protected EntitySound(SoundEvent event, SoundSource source, BurstynTankEntity entity) {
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

	private static class StartSound extends EntitySound {
		public StartSound(BurstynTankEntity ent, SoundEvent event, float volume, float pitch) {
			super(event, SoundSource.NEUTRAL, ent);
			this.f_119573_ = volume;
			this.f_119574_ = pitch;
			this.f_119578_ = false;
		}
	}

	private static class LoopSound extends EntitySound {
		public LoopSound(BurstynTankEntity ent, SoundEvent event, float volume, float pitch) {
			super(event, SoundSource.NEUTRAL, ent);
			this.f_119573_ = volume;
			this.f_119574_ = pitch;
			this.f_119578_ = true;
		}
	}

	// Main per-entity client tick
	public static void tickClient(BurstynTankEntity ent) {
		if (ent == null || ent.m_9236_() == null)
			return;
		Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
		if (mc == null)
			return;
		Level level = ent.m_9236_();
		SoundManager sm = mc.m_91106_();
		ClientState st = getState(ent);

		// Clear hurt visual timer on client
		ent.resetHurtTime();

		// Chassis yaw + passenger yaw (client authoritative smoothing)
		try {
			// Compute chassis yaw from entity motion
			st.prevSmoothYaw = st.smoothYaw;
			Vec3 motion = ent.m_20184_();
			double horizontalSpeed = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
			float targetYaw;
			if (horizontalSpeed > 0.03)
				targetYaw = (float) Math.toDegrees(Math.atan2(-motion.f_82479_, motion.f_82481_));
			else
				targetYaw = st.smoothYaw; // maintain heading when nearly stationary
			// moving backwards: keep the hull facing forward instead of turning around
			if (Math.abs(Mth.m_14177_(targetYaw - st.smoothYaw)) > 90f) targetYaw += 180f;
			float delta = Mth.m_14177_(targetYaw - st.smoothYaw);
			// Smoothing factor (client-only)
			float smoothingFactor = 0.03f;
			st.smoothYaw += delta * smoothingFactor;
			// apply chassis yaw to the entity visually
			ent.m_146922_(st.smoothYaw);
			ent.m_5618_(st.smoothYaw);
			// Apply chassis yaw to passenger(s) for local player and non-local passengers
			// Local player body should follow chassis yaw; camera can still pan/zoom freely
			// Non-local passengers receive the same chassis yaw to keep rendering/attachment in sync
			for (Entity passenger : ent.m_20197_()) {
				if (passenger instanceof Player p && p.m_7578_()) {
					// local player: set body yaw to chassis yaw but don't block camera control
					p.m_5618_(st.smoothYaw);
				} else {
					// non-local passenger: keep them oriented with chassis
					passenger.m_146922_(st.smoothYaw);
					if (passenger instanceof LivingEntity living) {
						living.m_5616_(st.smoothYaw);
						living.m_5618_(st.smoothYaw);
					}
				}
			}

			// Store the smoothed yaw on the entity for rendering
			try {
				ent.setPrevSmoothYaw(st.prevSmoothYaw);
				ent.setSmoothYaw(st.smoothYaw);
			} catch (Throwable ignored) {
			}
		} catch (Throwable ignored) {
		}
		// Exhaust & tracks
		try {
			spawnExhaustClient(ent);
			spawnTrackBlockParticlesClient(ent);
		} catch (Throwable ignored) {
		}
		// Engine audio
		try {
			boolean localIsDriver = (mc.f_91074_ != null) && ent.m_20197_().stream().anyMatch(candidate -> candidate == mc.f_91074_);
			double dx = ent.m_20184_().m_7096_();
			double dz = ent.m_20184_().m_7094_();
			double horizSpeed = Math.sqrt(dx * dx + dz * dz);
			if (localIsDriver) {
				switch (st.engineState) {
					case OFF -> {
						SoundEvent start = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginestart"));
						if (start != null) {
							st.engineStartInstance = new StartSound(ent, start, 3.0f, 1.0f);
							sm.m_120367_(st.engineStartInstance);
							st.engineState = EngineState.STARTING;
						} else {
							st.engineState = (horizSpeed > 0.1) ? EngineState.MOVING : EngineState.IDLE;
						}
					}
					case STARTING -> {
						boolean playing = st.engineStartInstance != null && sm.m_120403_(st.engineStartInstance);
						if (!playing) {
							if (horizSpeed > 0.1) {
								SoundEvent move = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginemoving"));
								if (move != null) {
									st.engineLoopInstance = new LoopSound(ent, move, 4.0f, 1.0f);
									sm.m_120367_(st.engineLoopInstance);
									st.engineState = EngineState.MOVING;
								} else
									st.engineState = EngineState.OFF;
							} else {
								SoundEvent idle = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:engineidle"));
								if (idle != null) {
									st.engineLoopInstance = new LoopSound(ent, idle, 3.0f, 1.0f);
									sm.m_120367_(st.engineLoopInstance);
									st.engineState = EngineState.IDLE;
								} else
									st.engineState = EngineState.OFF;
							}
							st.engineStartInstance = null;
						}
					}
					case IDLE -> {
						if (horizSpeed > 0.1) {
							if (st.engineLoopInstance != null) {
								sm.m_120399_(st.engineLoopInstance);
								st.engineLoopInstance = null;
							}
							SoundEvent move = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginemoving"));
							if (move != null) {
								st.engineLoopInstance = new LoopSound(ent, move, 4.0f, 1.0f);
								sm.m_120367_(st.engineLoopInstance);
								st.engineState = EngineState.MOVING;
							} else
								st.engineState = EngineState.OFF;
						}
					}
					case MOVING -> {
						if (horizSpeed <= 0.1) {
							if (st.engineLoopInstance != null) {
								sm.m_120399_(st.engineLoopInstance);
								st.engineLoopInstance = null;
							}
							SoundEvent idle = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:engineidle"));
							if (idle != null) {
								st.engineLoopInstance = new LoopSound(ent, idle, 3.0f, 1.0f);
								sm.m_120367_(st.engineLoopInstance);
								st.engineState = EngineState.IDLE;
							} else
								st.engineState = EngineState.OFF;
						}
					}
				}
			} else {
				if (st.engineStartInstance != null) {
					sm.m_120399_(st.engineStartInstance);
					st.engineStartInstance = null;
				}
				if (st.engineLoopInstance != null) {
					sm.m_120399_(st.engineLoopInstance);
					st.engineLoopInstance = null;
				}
				if (st.engineTracksInstance != null && horizSpeed <= 0.1) {
					sm.m_120399_(st.engineTracksInstance);
					st.engineTracksInstance = null;
				}
				st.engineState = EngineState.OFF;
			}
			// Tracks for non-local while moving
			if (horizSpeed > 0.1 && !localIsDriver) {
				if (st.engineTracksInstance == null) {
					SoundEvent tracksSE = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:tracks"));
					if (tracksSE != null) {
						st.engineTracksInstance = new LoopSound(ent, tracksSE, 1.5f, 1.0f);
						sm.m_120367_(st.engineTracksInstance);
					}
				}
			} else {
				if (st.engineTracksInstance != null) {
					sm.m_120399_(st.engineTracksInstance);
					st.engineTracksInstance = null;
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		// Gear shift sound
		try {
			boolean localDriver = (mc.f_91074_ != null) && ent.m_20197_().stream().anyMatch(candidate -> candidate == mc.f_91074_);
			double dxG = ent.m_20184_().m_7096_();
			double dzG = ent.m_20184_().m_7094_();
			double horizSpeedG = Math.sqrt(dxG * dxG + dzG * dzG);
			if (!localDriver && horizSpeedG > 0.1) {
				st.gearShiftTicks++;
				if (st.gearShiftTicks >= 200) {
					SoundEvent gearSE = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:gearshift"));
					if (gearSE != null) {
						StartSound gearSound = new StartSound(ent, gearSE, 0.4f, 1.0f);
						mc.m_91106_().m_120367_(gearSound);
					}
					st.gearShiftTicks = 0;
				}
			} else {
				st.gearShiftTicks = 0;
			}
		} catch (Throwable ignored) {
		}
		// Gunner client visuals
		try {
			boolean localDriver = (mc.f_91074_ != null) && ent.m_20197_().stream().anyMatch(candidate -> candidate == mc.f_91074_);
			if (localDriver) {
				// Local control
				for (Entity p : ent.m_20197_()) {
					if (p instanceof Player player && player.m_7578_()) {
						// clamp player pitch (client-side only) - do NOT change position
						float clampedPitch = Mth.m_14036_(player.m_146909_(), -19.3f, 19.3f);
						player.m_146926_(clampedPitch);
						// Muzzle rotation follows the player's yaw relative to the chassis
						float limit = 110f; // turret traverse limit
						// compute local player's yaw relative to chassis
						float raw = Mth.m_14177_(player.m_6080_() - ent.m_146908_());
						// unwrap to continuous space around previous raw to avoid discontinuities
						float prev = st.prevGunYawRaw;
						float diff = raw - prev;
						if (diff > 180f)
							diff -= 360f;
						if (diff < -180f)
							diff += 360f;
						float newRaw = prev + diff;
						// clamp to turret traverse limits and store
						float clamped = Mth.m_14036_(newRaw, -limit, limit);
						st.prevGunYawRaw = newRaw;
						// INVERT once here to compensate inverted player yaw -> use this final inverted value for local visuals, send and prediction
						float newYaw = -clamped;
						// client-side clamp for safety and snappy feeling
						float newPitch = Mth.m_14036_(player.m_146909_(), -20f, 20f);
						// predict locally for immediate responsiveness
						ent.gunYaw = newYaw;
						ent.gunPitch = newPitch;
	
						// Current smoothed chassis yaw, sent along with the gun rotation
						float clientSmoothYaw = st.smoothYaw;
	
						// send to server (throttled) - send final inverted value and client's smoothed chassis yaw
						st.sendThrottleTicks++;
						boolean significant = Float.isNaN(st.lastSentGunYaw) || Math.abs(st.lastSentGunYaw - newYaw) > 0.5f
								|| Math.abs(st.lastSentGunPitch - newPitch) > 0.5f;
						significant = significant || Float.isNaN(st.lastSentSmoothYaw) || Math.abs(st.lastSentSmoothYaw - clientSmoothYaw) > 0.5f;
	
						if (significant || st.sendThrottleTicks >= 3) {
							try {
								BfMod.PACKET_HANDLER.sendToServer(new net.mcreator.bf.network.GunRotatePacket(ent.m_19879_(), newYaw, newPitch, clientSmoothYaw));
								st.lastSentGunYaw = newYaw;
								st.lastSentGunPitch = newPitch;
								st.lastSentSmoothYaw = clientSmoothYaw;
								st.sendThrottleTicks = 0;
							} catch (Throwable ignored) {
							}
						}
	
						// World-space smoothing: turn the player's head toward the clamped turret direction for camera follow
						float targetHead = ent.m_146908_() + clamped; // uses the non-inverted value (intentional)
						float headDiff = Mth.m_14177_(targetHead - player.m_6080_());
						float newHead = player.m_6080_() + headDiff * 0.28f;
						if (Math.abs(headDiff) < 0.4f)
							newHead = targetHead;
						player.m_5616_(newHead);
						player.m_5618_(newHead);
						return;
					}
				}
			} else {
				// Non-local smoothing: mutate underlying fields only
				float targetYaw = ent.getGunYaw();
				float targetPitch = ent.getGunPitch();
				if (Float.isNaN(targetYaw))
					targetYaw = 0.0f;
				if (Float.isNaN(targetPitch))
					targetPitch = 0.0f;
				float currentYaw = ent.gunYaw;
				float yawDiff = Mth.m_14177_(targetYaw - currentYaw);
				float yawSpeed = 0.2f;
				ent.gunYaw = currentYaw + (yawDiff * yawSpeed);
				float pitchSpeed = 0.2f;
				// simple lerp for pitch
				ent.gunPitch += (targetPitch - ent.gunPitch) * pitchSpeed;
				// Also smooth chassis yaw for non-local clients using authoritative/synced smoothYaw
				try {
					float targetSmooth = ent.getSyncedSmoothYaw();
					if (Float.isNaN(targetSmooth)) targetSmooth = 0.0f;
					// interpolate smoothYaw client-side to avoid snapping
					float cur = st.smoothYaw;
					float d = Mth.m_14177_(targetSmooth - cur);
					cur += d * 0.2f;
					st.prevSmoothYaw = st.smoothYaw;
					st.smoothYaw = cur;
					// write back to entity and attempt to keep horizontal rotation consistent
					try { ent.setPrevSmoothYaw(st.prevSmoothYaw); ent.setSmoothYaw(st.smoothYaw); } catch (Throwable ignored) {}
					ent.m_146922_(cur);
					ent.m_5618_(cur);
				} catch (Throwable ignored) {
				}
			}
		} catch (Throwable ignored) {
		}
	}

	// Client-side handlers for looping sounds
	private static final Map<Integer, AbstractTickableSoundInstance> LOOP_SOUNDS = new ConcurrentHashMap<>();

	private abstract static class EntityLoopSound extends AbstractTickableSoundInstance {
		protected final Entity entity;

		protected EntityLoopSound(SoundEvent event, SoundSource source, Entity entity) {
			super(event, source, RandomSource.m_216327_());
			this.entity = entity;
			this.f_119578_ = true;
		}

		@Override
		public void m_7788_() {
			if (this.entity != null) {
				// position sound to the entity each tick
				this.f_119575_ = (float) this.entity.m_20185_();
				this.f_119576_ = (float) this.entity.m_20186_();
				this.f_119577_ = (float) this.entity.m_20189_();
			}
		}
	}

	public static void handleStartLoop(int entityId, String soundName, float volume, float pitch) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc == null || mc.f_91073_ == null)
			return;
		Entity e = mc.f_91073_.m_6815_(entityId);
		if (!(e instanceof BurstynTankEntity))
			return;
		// Avoid duplicates per-entity
		if (LOOP_SOUNDS.containsKey(entityId))
			return;
		SoundEvent se = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(soundName));
		if (se == null)
			return;
		AbstractTickableSoundInstance inst = new EntityLoopSound(se, SoundSource.NEUTRAL, e) {
			{
				this.f_119573_ = volume;
				this.f_119574_ = pitch;
				this.f_119578_ = true;
			}

			@Override
			public void m_7788_() {
				super.m_7788_();
				if (e.m_213877_()) {
					// entity removed -> stop
					Minecraft.m_91087_().m_91106_().m_120399_(this);
				}
			}
		};
		mc.m_91106_().m_120367_(inst);
		LOOP_SOUNDS.put(entityId, inst);
	}

	public static void handleStopLoop(int entityId, String soundName) {
		AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(entityId);
		if (inst != null) {
			Minecraft.m_91087_().m_91106_().m_120399_(inst);
		}
	}

	// Called when an entity is removed or killed to clear all client-side state
	public static void removeEntity(BurstynTankEntity e) {
		try {
			ClientState st = CLIENTS.remove(e);
			if (st != null) {
				SoundManager sm = Minecraft.m_91087_().m_91106_();
				if (st.engineStartInstance != null) sm.m_120399_(st.engineStartInstance);
				if (st.engineLoopInstance != null) sm.m_120399_(st.engineLoopInstance);
				if (st.engineTracksInstance != null) sm.m_120399_(st.engineTracksInstance);
			}
		} catch (Throwable ignored) {
		}
		AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(e.m_19879_());
		if (inst != null) {
			Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
			if (mc != null) mc.m_91106_().m_120399_(inst);
		}
	}

	// ---------------- Exhaust & Tracks (client visuals) ----------------
	// Maps a local offset (X lateral, Y up, Z along facing) to world space around the entity center
	private static Vec3 localToWorld(BurstynTankEntity ent, Vec3 local) {
		double yawRad = Math.toRadians(ent.m_146908_());
		double sin = Math.sin(yawRad), cos = Math.cos(yawRad);
		double fx = -sin, fz = cos; // forward
		double rx = cos, rz = sin;   // lateral
		double centerOffsetY = ent.m_20206_() * 0.5;
		double wx = ent.m_20185_() + rx * local.f_82479_ + fx * local.f_82481_;
		double wy = ent.m_20186_() + centerOffsetY + local.f_82480_;
		double wz = ent.m_20189_() + rz * local.f_82479_ + fz * local.f_82481_;
		return new Vec3(wx, wy, wz);
	}

	private static void spawnExhaustClient(BurstynTankEntity ent) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc == null)
			return;
		// don't spawn in first-person by default
		if (mc.f_91066_.m_92176_() == net.minecraft.client.CameraType.FIRST_PERSON && mc.f_91074_ != null && mc.f_91074_.m_7578_())
			return;
		Level lvl = ent.m_9236_();
		if (lvl == null)
			return;
		// Exhaust positions behind the hull (local offsets)
		Vec3 backLocal1 = new Vec3(-0.90, -0.40, -3.10);
		Vec3 backLocal2 = new Vec3(0.90, -0.40, -3.10);
		float yawRad = (float) Math.toRadians(ent.m_146908_());
		backLocal1 = backLocal1.m_82524_(-yawRad);
		backLocal2 = backLocal2.m_82524_(-yawRad);
		Vec3 p1 = new Vec3(ent.m_20185_() + backLocal1.f_82479_, ent.m_20186_() + backLocal1.f_82480_ + 0.5, ent.m_20189_() + backLocal1.f_82481_);
		Vec3 p2 = new Vec3(ent.m_20185_() + backLocal2.f_82479_, ent.m_20186_() + backLocal2.f_82480_ + 0.5, ent.m_20189_() + backLocal2.f_82481_);

		// velocity with slight backward kick; upward speed grows with vertical motion
		double vx = Math.sin(yawRad) * 0.02;
		double vz = -Math.cos(yawRad) * 0.02;
		double vy = 0.05 + Math.abs(ent.m_20184_().m_7098_()) * 0.1;

		if (lvl.f_46443_) {
			lvl.m_7106_(net.minecraft.core.particles.ParticleTypes.f_123777_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy, vz);
			lvl.m_7106_(net.minecraft.core.particles.ParticleTypes.f_123777_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy, vz);
			if (lvl.f_46441_.m_188501_() < 0.08f) {
				lvl.m_7106_(net.minecraft.core.particles.ParticleTypes.f_123755_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy * 0.6, vz);
				lvl.m_7106_(net.minecraft.core.particles.ParticleTypes.f_123755_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy * 0.6, vz);
			}
		}
	}

	private static void spawnTrackBlockParticlesClient(BurstynTankEntity ent) {
		Level lvl = ent.m_9236_();
		if (lvl == null)
			return;
		double horizontalSpeed = Math.sqrt(ent.m_20184_().m_7096_() * ent.m_20184_().m_7096_() + ent.m_20184_().m_7094_() * ent.m_20184_().m_7094_());
		if (horizontalSpeed < 0.02)
			return;
		// Three contact points per side: behind, center, front (local Z)
		double[] zOffsets = new double[]{+1.6, 0.0, -3.8};
		double trackXOffset = 1.6; // lateral offset from center
		double particleSpawnHeightOffset = 0.05; // slightly above block surface by default
		double speedFactor = Math.min(1.0, horizontalSpeed / 0.5);
		int perPointCount = Math.max(1, (int) Math.round(1.0 + speedFactor * 2.0));

		// Helper to find surface at world location using vertical snap near entity height
		java.util.function.Function<Vec3, BlockPos> findSurfacePos = worldPos -> {
			int x = Mth.m_14107_(worldPos.f_82479_);
			int z = Mth.m_14107_(worldPos.f_82481_);
			int yStart = Mth.m_14107_(ent.m_20186_() - ent.m_20206_() * 0.5 + 0.5);
			int localY = Mth.m_14107_(worldPos.f_82480_);
			if (Math.abs(localY - yStart) > 2)
				yStart = (yStart + localY) / 2;
			for (int step = 0; step <= 8; step++) {
				BlockPos pos = new BlockPos(x, yStart - step, z);
				if (!lvl.m_46859_(pos) && !lvl.m_8055_(pos).m_60795_())
					return pos;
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
				if (state.m_60795_())
					continue;
				double px = surfacePos.m_123341_() + 0.5;
				double py = (surfacePos.m_123342_() + 1.0) + particleSpawnHeightOffset;
				double pz = surfacePos.m_123343_() + 0.5;
				float yawRad = (float) Math.toRadians(ent.m_146908_());
				double vx = Math.sin(yawRad) * 0.02;
				double vz = -Math.cos(yawRad) * 0.02;
				double vy = 0.02 + Math.abs(ent.m_20184_().m_7098_()) * 0.05;
				if (lvl.f_46443_) {
					BlockParticleOption opt = new net.minecraft.core.particles.BlockParticleOption(net.minecraft.core.particles.ParticleTypes.f_123794_, state);
					for (int i = 0; i < perPointCount; i++) {
						lvl.m_7106_(opt, px, py, pz, vx + (lvl.f_46441_.m_188583_() * 0.02), vy * (0.6 + 0.4 * speedFactor), vz + (lvl.f_46441_.m_188583_() * 0.02));
					}
				}
			}
		}
	}
}
