package net.mcreator.bf.client.entity;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.client.ClientCameraTreffasClient;
import net.mcreator.bf.entity.TreffasTankEntity;
import net.mcreator.bf.network.GunRotatePacketTreffas;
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

// Клиентская логика танка: камера/прицел, расчёт smoothYaw с отправкой серверу, звуки двигателя.
// + Частицы выхлопа (не спавнятся в first-person).
// + Частицы гусениц под гусеницей — спавнятся только пока танк движется.

public class TreffasTankEntityClient {

	// WeakHashMap — записи автоматически вычищаются GC, если Entity больше нигде не держится
	private static final Map<TreffasTankEntity, ClientState> CLIENTS = new WeakHashMap<>();
	private static final Map<Integer, AbstractTickableSoundInstance> LOOP_SOUNDS = new ConcurrentHashMap<>();

	private static ClientState getState(TreffasTankEntity e) {
		// A new state is seeded with the entity's current yaw, so the first tick does not swing
		// the hull from 0.
		return CLIENTS.computeIfAbsent(e, k -> { ClientState s = new ClientState(); s.smoothYaw = s.prevSmoothYaw = k.m_146908_(); return s; });
	}

	private enum EngineState {
		OFF, STARTING, IDLE, MOVING;
	}

	private static class ClientState {
		AbstractTickableSoundInstance engineStartInstance;
		AbstractTickableSoundInstance engineLoopInstance;
		AbstractTickableSoundInstance engineTracksInstance; // инстанс для tracks
		EngineState engineState = EngineState.OFF;

		// --- для GunRot пакета ---
		float lastSentGunYaw = Float.NaN;
		float lastSentGunPitch = Float.NaN;
		int sendThrottleTicks = 0;
		int gearShiftTicks = 0; // счетчик для звука смены передачи

		// Клиент-сторонний raw и плавный yaw
		float prevGunYawRaw = 0.0f; // raw accumulator (degrees)
		float smoothYaw = 0.0f; // сглаженный yaw корпуса (degrees)
		float prevSmoothYaw = 0.0f; // предыдущее значение smoothYaw для интерполяции рендера
	}

	/**
	 * Клиентский тик танка:
	 * - вычисляет smoothYaw по horizontal velocity
	 * - вызывает ent.setSmoothYaw(value)
	 * - ведёт звуки двигателя и наводку орудия локальным игроком
	 */
	public static void tickClient(TreffasTankEntity ent) {
		if (ent == null || ent.m_9236_() == null)
			return;
		Minecraft mc = Minecraft.m_91087_();
		if (mc == null)
			return;

		// Local state for this entity
		SoundManager sm = mc.m_91106_();
		ClientState st = getState(ent);

		// reset hurt time as before
		ent.resetHurtTime();

		// --- Compute smoothYaw based on motion ---
		try {
			// snapshot previous smooth yaw for rendering interpolation
			st.prevSmoothYaw = st.smoothYaw;

			Vec3 vel = ent.m_20184_();
			double horiz = Math.sqrt(vel.f_82479_ * vel.f_82479_ + vel.f_82481_ * vel.f_82481_);
			float targetYaw = st.smoothYaw; // default to current if very slow
			// Below 0.03 horizontal speed the target stays at the current yaw, so the hull stops
			// turning and does not jitter from tiny velocities.
			if (horiz > 0.03) {
				// convert velocity to yaw degrees
				targetYaw = (float) Math.toDegrees(Math.atan2(-vel.f_82479_, vel.f_82481_));
			}
			// moving backwards: keep the hull facing forward instead of turning around
			if (Math.abs(Mth.m_14177_(targetYaw - st.smoothYaw)) > 90f) targetYaw += 180f;
			// shortest angular delta
			float delta = Mth.m_14177_(targetYaw - st.smoothYaw);
			// smoothing factor — adjust 0.03..0.15 for different responsiveness
			float SMOOTH_ALPHA = 0.05f;
			// Moves a fixed 5% of the remaining gap each tick. Example: a 40° gap turns the hull
			// 2° this tick and 1.9° the next, so large turns take several seconds.
			st.smoothYaw += delta * SMOOTH_ALPHA;
			ent.m_146922_(st.smoothYaw);
			ent.m_5618_(st.smoothYaw);
			// propagate to passengers
			for (Entity passenger : ent.m_20197_()) {
				passenger.m_146922_(st.smoothYaw);
				if (passenger instanceof LivingEntity living) {
					if (passenger instanceof Player p && p.m_7578_()) {
						living.m_5618_(st.smoothYaw);

					} else {
						living.m_5616_(st.smoothYaw);
						living.m_5618_(st.smoothYaw);
					}
				}
			}

			// синхронизируем кузов
			try {
				ent.setPrevSmoothYaw(st.prevSmoothYaw);
				ent.setSmoothYaw(st.smoothYaw);
			} catch (Throwable ignored) {
			}
		} catch (Throwable ignored) {
		}

		// --- spawn exhaust and track/dust particles (client-side visual effects) ---
		try {
			spawnExhaustClient(ent);
			spawnTrackBlockParticlesClient(ent);
		} catch (Throwable ignored) {
		}

		try {
			// determine if local player is among passengers
			boolean localIsDriver = ent.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_);

			double dx = ent.m_20184_().m_7096_();
			double dz = ent.m_20184_().m_7094_();
			double horizSpeed = Math.sqrt(dx * dx + dz * dz);

			if (localIsDriver) {
				// local driver: drive the state machine and play sounds
				switch (st.engineState) {
				case OFF:
					var startSE2 = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginestart"));
					if (startSE2 != null) {
						st.engineStartInstance = new StartSound(ent, startSE2, 3.0f, 1.0f);
						sm.m_120367_(st.engineStartInstance);
						st.engineState = EngineState.STARTING;
					} else {
						// With no start sound registered, this skips straight to a loop state. It
						// uses the same 0.1 speed threshold as the other transitions.
						st.engineState = horizSpeed > 0.1 ? EngineState.MOVING : EngineState.IDLE;
					}
					break;

				case STARTING:
					// Stays in STARTING until the start instance is no longer playing. A null
					// instance counts as finished.
					boolean startPlaying = st.engineStartInstance != null && sm.m_120403_(st.engineStartInstance);
					if (!startPlaying) {
						if (horizSpeed > 0.1) {
							var moving = ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("bf:enginemoving"));
							if (moving != null) {
								st.engineLoopInstance = new LoopSound(ent, moving, 4.0f, 1.0f);
								sm.m_120367_(st.engineLoopInstance);
								st.engineState = EngineState.MOVING;
							} else
								st.engineState = EngineState.OFF;
						} else {
							var idle = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:engineidle"));
							if (idle != null) {
								st.engineLoopInstance = new LoopSound(ent, idle, 3.0f, 1.0f);
								sm.m_120367_(st.engineLoopInstance);
								st.engineState = EngineState.IDLE;
							} else
								st.engineState = EngineState.OFF;
						}
						st.engineStartInstance = null;
					}
					break;

				case IDLE:
					// IDLE and MOVING switch at the same 0.1 boundary, so the loop sound is
					// stopped and recreated on every crossing.
					if (horizSpeed > 0.1) {
						if (st.engineLoopInstance != null) {
							sm.m_120399_(st.engineLoopInstance);
							st.engineLoopInstance = null;
						}
						var moving = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginemoving"));
						if (moving != null) {
							st.engineLoopInstance = new LoopSound(ent, moving, 4.0f, 1.0f);
							sm.m_120367_(st.engineLoopInstance);
							st.engineState = EngineState.MOVING;
						} else
							st.engineState = EngineState.OFF;
					}
					break;

				case MOVING:
					if (horizSpeed <= 0.1) {
						if (st.engineLoopInstance != null) {
							sm.m_120399_(st.engineLoopInstance);
							st.engineLoopInstance = null;
						}
						var idle = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:engineidle"));
						if (idle != null) {
							st.engineLoopInstance = new LoopSound(ent, idle, 3.0f, 1.0f);
							sm.m_120367_(st.engineLoopInstance);
							st.engineState = EngineState.IDLE;
						} else
							st.engineState = EngineState.OFF;
					}
					break;
				}

				// --- управляем "tracks" инстансом ---
				if (st.engineState == EngineState.MOVING) {
					if (st.engineTracksInstance == null) {
						var tracksSE = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:tracks"));
						if (tracksSE != null) {
							// создаём и играем новый LoopSound
							st.engineTracksInstance = new LoopSound(ent, tracksSE, 1.5f, 1.0f);
							sm.m_120367_(st.engineTracksInstance);
						}
					}
				} else {
					// если перешли в другое состояние — останавливаем tracks
					if (st.engineTracksInstance != null) {
						sm.m_120399_(st.engineTracksInstance);
						st.engineTracksInstance = null;
					}
				}

			} else {
				// non-driver: ensure engine & tracks stopped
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
				st.engineState = EngineState.OFF;
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}

		try {
			// локальная проверка: игрок — пассажир этой машины?
			boolean localDriver = ent.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_);

			double dxG = ent.m_20184_().m_7096_();
			double dzG = ent.m_20184_().m_7094_();
			double horizG = Math.sqrt(dxG * dxG + dzG * dzG);

			// если игрок НЕ водитель и двигатель "двигается"
			if (!localDriver && horizG > 0.1) {
				st.gearShiftTicks++;
				// 200 тиков = 10 секунд при 20 TPS
				if (st.gearShiftTicks >= 200) {
					var gearSE = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:gearshift"));
					if (gearSE != null) {
						var gearSound = new StartSound(ent, gearSE, 0.4f, 1.0f); // короткий звук
						mc.m_91106_().m_120367_(gearSound);
					}
					st.gearShiftTicks = 0; // ресет таймера
				}
			} else {
				st.gearShiftTicks = 0; // сброс, если водитель или двигатель не в MOVING
			}

		} catch (Throwable ignored) {
		}

		// Водителю ничего не делаем если не first-person (чтобы не ломать third-person сценарии)
		if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON
				&& ent.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_))
			return;

		try {
			// --- Если локальный игрок — пассажир, наводим орудие по его взгляду ---
			boolean localDriver = (mc.f_91074_ != null)
					&& ent.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_);

			if (localDriver) {
				// Only the first passenger passing m_7578_ aims the gun. The break below ends the
				// loop.
				for (Entity p : ent.m_20197_()) {
					if (p instanceof Player player && player.m_7578_()) {
						// ограничиваем собственный pitch игрока
						float clampedPitch = Mth.m_14036_(player.m_146909_(), -19.3f, 19.3f);
						player.m_146926_(clampedPitch);

						// yaw головы относительно корпуса; копим без скачков через ±180
						float limit = 90f;
						// Unwraps the head-minus-hull angle so it grows smoothly past ±180.
						// Example: prev 170 and raw -175 give diff -345, corrected to +15, so
						// newRaw is 185 and the clamp yields 90.
						float raw = Mth.m_14177_(player.m_6080_() - ent.m_146908_());
						float prev = st.prevGunYawRaw;
						float diff = raw - prev;
						if (diff > 180f)
							diff -= 360f;
						if (diff < -180f)
							diff += 360f;
						float newRaw = prev + diff;
						float clamped = Mth.m_14036_(newRaw, -limit, limit);
						// The accumulator keeps the unclamped value, so turning the head past the
						// ±90 limit and back must first unwind the excess before the gun moves
						// again. Only the output is clamped.
						st.prevGunYawRaw = newRaw;

						float newYaw = clamped;
						float newPitch = Mth.m_14036_(player.m_146909_(), -20f, 20f);
						ent.gunYaw = newYaw;
						ent.gunPitch = newPitch;

						float clientSmooth = st.smoothYaw;

						// --- сетевой троттлинг ---
						st.sendThrottleTicks++;
						boolean significantChange = Float.isNaN(st.lastSentGunYaw)
								|| Math.abs(st.lastSentGunYaw - newYaw) > 0.5f
								|| Math.abs(st.lastSentGunPitch - newPitch) > 0.5f
								|| Math.abs(st.lastSentGunYaw - clientSmooth) > 0.5f;
						// Sends when a value moved more than 0.5°, or at least every third tick.
						// The NaN start value forces a send on the first tick.
						if (significantChange || st.sendThrottleTicks >= 3) {
							try {
								BfMod.PACKET_HANDLER.sendToServer(
										new GunRotatePacketTreffas(ent.m_19879_(), newYaw, newPitch, clientSmooth));
								st.lastSentGunYaw = newYaw;
								st.lastSentGunPitch = newPitch;
								st.lastSentGunYaw = clientSmooth; // record body yaw
								st.sendThrottleTicks = 0;
							} catch (Throwable ignored) {
							}
						}

						// Поворот головы задаём как сумму body + clamped yaw,
						// плавно, чтобы убрать дерганое движение камеры
						float targetHeadYaw = ent.m_146908_() + clamped;
						float headDiff = Mth.m_14177_(targetHeadYaw - player.m_6080_());
						float factor = 0.28f;
						// Closes 28% of the gap per tick. Example: a 10° gap moves 2.8°.
						float newHead = player.m_6080_() + headDiff * factor;

						// если разница маленькая — просто дожимаем
						if (Math.abs(headDiff) < 0.4f)
							newHead = targetHeadYaw;

						player.m_5616_(newHead);
						player.m_5618_(newHead);
						break;
					}
				}
			} else {
				// Non-passenger clients ease the gun toward the synced values at 20% per tick. A
				// NaN from sync is treated as 0.
				float targetYaw = ent.getGunYaw();
				float targetPitch = ent.getGunPitch();

				if (Float.isNaN(targetYaw))
					targetYaw = 0.0f;
				if (Float.isNaN(targetPitch))
					targetPitch = 0.0f;

				// вёдный интерп для yaw (shortest path)
				float cur = ent.gunYaw;
				float diff = Mth.m_14177_(targetYaw - cur);
				float YAW_INTERP = 0.2f;
				ent.gunYaw = cur + diff * YAW_INTERP;

				// плавный интерп pitch
				float PITCH_INTERP = 0.2f;
				ent.gunPitch += (targetPitch - ent.gunPitch) * PITCH_INTERP;

				// --- Небольшой фильтр для smoothYaw (чтобы не прыгал от сетевых сообщений) ---
				try {
					// The synced hull yaw overwrites the motion-based smoothYaw computed earlier
					// this tick. Both prev and current are handed to the entity for render
					// interpolation.
					float targetSmooth = ent.getSyncedSmoothYaw(); // значение, полученное с сервера
					if (Float.isNaN(targetSmooth))
						targetSmooth = 0.0f;
					// вёдный интерп, shortest path
					float cur2 = st.smoothYaw;
					float diff2 = Mth.m_14177_(targetSmooth - cur2);
					float SMOOTH_SYNC_INTERP = 0.20f; // подбирай 0.1..0.4
					cur2 += diff2 * SMOOTH_SYNC_INTERP;
					st.prevSmoothYaw = st.smoothYaw;
					st.smoothYaw = cur2;
					try {
						ent.setPrevSmoothYaw(st.prevSmoothYaw);
						ent.setSmoothYaw(st.smoothYaw);

					} catch (Throwable ignored) {
					}

					// Присваиваем к body yaw
					ent.m_146922_(cur2);
					ent.m_5618_(cur2);
				} catch (Throwable ignored) {
				}

			}

		} catch (Throwable t) {
		}

		// Ничего не делаем если не first-person (чтобы не ломать third-person
		// сценарии)
		if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON)
			return;

		// Найдём локального игрока-пассажира и, если выбрана камера
		// camera_point_left/right — применим pitch/yaw на клиенте (визуально)
		for (Entity p : ent.m_20197_()) {
			if (p instanceof Player player) {
				if (!player.m_7578_())
					continue;

				String cam = ClientCameraTreffasClient.getCurrentCameraBone();

				// используем только поля vicker* танка
				if ("camera_point_left".equals(cam)) {
					float clampedPitch = Mth.m_14036_(ent.vickerLeftPitch, -25.0f, 25.0f);
					float yaw = ent.m_146908_() + ent.vickerLeftYaw;

					player.m_146926_(clampedPitch);
					player.m_146922_(yaw);
					player.m_5616_(yaw);
					player.m_5618_(yaw);
				} else if ("camera_point_right".equals(cam)) {
					float clampedPitch = Mth.m_14036_(ent.vickerRightPitch, -25.0f, 25.0f);
					float yaw = ent.m_146908_() + ent.vickerRightYaw;

					player.m_146926_(clampedPitch);
					player.m_146922_(yaw);
					player.m_5616_(yaw);
					player.m_5618_(yaw);
				}

				break; // нашли игрока — выходим
			}
		}
	}

	/**
	 * Drops the per-entity state and any loop registered by id. Engine sounds held in the state
	 * are not touched here.
	 */
	public static void removeEntity(TreffasTankEntity e) {
		CLIENTS.remove(e);
		var inst = LOOP_SOUNDS.remove(e.m_19879_());
		if (inst != null) {
			var mc = Minecraft.m_91087_();
			if (mc != null)
				mc.m_91106_().m_120399_(inst);
		}
	}

	private abstract static class EntitySound extends AbstractTickableSoundInstance {
		protected final TreffasTankEntity entity;

		protected EntitySound(SoundEvent event, SoundSource source, TreffasTankEntity entity) {
			super(event, source, RandomSource.m_216327_());
			this.entity = entity;
		}

		@Override
		public void m_7788_() {
			if (entity != null) {
				// Copies the entity coordinates into the instance every tick so the sound follows
				// the tank.
				this.f_119575_ = (float) entity.m_20185_();
				this.f_119576_ = (float) entity.m_20186_();
				this.f_119577_ = (float) entity.m_20189_();
			}
		}
	}

	/**
	 * Same as LoopSound but with f_119578_ false, and it does not stop itself when the entity goes
	 * away.
	 */
	private static class StartSound extends EntitySound {
		public StartSound(TreffasTankEntity ent, SoundEvent event, float volume, float pitch) {
			super(event, SoundSource.NEUTRAL, ent);
			this.f_119573_ = volume;
			this.f_119574_ = pitch;
			this.f_119578_ = false;
		}
	}

	private static class LoopSound extends EntitySound {
		public LoopSound(TreffasTankEntity ent, SoundEvent event, float volume, float pitch) {
			super(event, SoundSource.NEUTRAL, ent);
			this.f_119573_ = volume;
			this.f_119574_ = pitch;
			this.f_119578_ = true;
		}

		@Override
		public void m_7788_() {
			super.m_7788_();
			// The loop stops itself once the entity is null or m_213877_ returns true. This covers
			// cases where no stop message arrives.
			if (entity == null || entity.m_213877_()) {
				var mc = Minecraft.m_91087_();
				if (mc != null) {
					mc.m_91106_().m_120399_(this);
				}
			}
		}
	}

	public static void handleStartLoop(int entityId, String soundName, float volume, float pitch) {
		var mc = Minecraft.m_91087_();
		if (mc == null || mc.f_91073_ == null)
			return;
		Entity e = mc.f_91073_.m_6815_(entityId);
		if (!(e instanceof TreffasTankEntity ent))
			return;

		// prevent duplicates
		if (LOOP_SOUNDS.containsKey(entityId))
			return;

		var se = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(soundName));
		if (se == null)
			return;

		AbstractTickableSoundInstance inst = new LoopSound(ent, se, volume, pitch);
		mc.m_91106_().m_120367_(inst);
		LOOP_SOUNDS.put(entityId, inst);
	}

	public static void handleStopLoop(int entityId, String soundName) {
		// soundName is not checked. Whatever loop is registered for this id is stopped.
		var inst = LOOP_SOUNDS.remove(entityId);
		if (inst != null) {
			var mc = Minecraft.m_91087_();
			if (mc != null)
				mc.m_91106_().m_120399_(inst);
		}
	}

	private static Vec3 localToWorld(TreffasTankEntity ent, Vec3 local) {
		double yawRad = Math.toRadians(ent.m_146908_());
		double sin = Math.sin(yawRad);
		double cos = Math.cos(yawRad);

		// Forward is (-sin, cos) and right is (cos, sin) for the hull yaw. Example: at yaw 90,
		// local (1, 0, 2) moves world x by -2 and z by +1. Y adds half the entity height plus
		// local y.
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

	private static void spawnExhaustClient(TreffasTankEntity ent) {
		var mc = Minecraft.m_91087_();
		if (mc == null)
			return;
		// No exhaust for a local first-person player passing m_7578_, even if they are not riding
		// this tank.
		if (mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON
				&& mc.f_91074_ != null
				&& mc.f_91074_.m_7578_())
			return;

		Level lvl = ent.m_9236_();
		if (lvl == null)
			return;

		var back = new Vec3(-1.6, -0.2, 2.4);
		var back2 = new Vec3(1.6, -0.2, 2.4);
		float yawRad = (float) Math.toRadians(ent.m_146908_());
		// The exhaust offsets are rotated by the hull yaw so both points stay at the same spots
		// relative to the hull.
		back = back.m_82524_(-yawRad);
		back2 = back2.m_82524_(-yawRad);

		// немного поднимаем точку появления, чтобы частицы не "лопались" в текстуре
		Vec3 p1 = new Vec3(ent.m_20185_() + back.f_82479_, ent.m_20186_() + back.f_82480_ + 0.5,
				ent.m_20189_() + back.f_82481_);
		Vec3 p2 = new Vec3(ent.m_20185_() + back2.f_82479_, ent.m_20186_() + back2.f_82480_ + 0.5,
				ent.m_20189_() + back2.f_82481_);

		double vx = Math.sin(yawRad) * 0.02; // small sideways/back component
		double vz = -Math.cos(yawRad) * 0.02; // forward component reversed to backwards
		// Vertical speed adds 10% of the tank's absolute vertical velocity, so exhaust rises
		// faster on slopes and drops.
		double vy = 0.05 + Math.abs(ent.m_20184_().m_7098_()) * 0.1;

		if (lvl.f_46443_) {
			lvl.m_7106_(ParticleTypes.f_123777_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy, vz);
			lvl.m_7106_(ParticleTypes.f_123777_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy, vz);
			// rare extra particle
			if (lvl.f_46441_.m_188501_() < 0.08f) {
				lvl.m_7106_(ParticleTypes.f_123755_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy * 0.6, vz);
				lvl.m_7106_(ParticleTypes.f_123755_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy * 0.6, vz);
			}
		}
	}

	/**
	 * Частицы гусениц под гусеницей — спавнятся только если танк движется.
	 * Используем BlockParticleOption с blockState поверхности под гусеницей.
	 */
	private static void spawnTrackBlockParticlesClient(TreffasTankEntity ent) {
		Level lvl = ent.m_9236_();
		if (lvl == null)
			return;

		// Проверяем движение — только если скорость горизонтальная больше порога
		double horiz = Math.sqrt(ent.m_20184_().m_7096_() * ent.m_20184_().m_7096_()
				+ ent.m_20184_().m_7094_() * ent.m_20184_().m_7094_());
		// Track particles use a 0.02 threshold, lower than the 0.1 used for engine sounds, so slow
		// creeping still throws dirt.
		if (horiz < 0.02)
			return;

		// Локальные точки под корпусом (по Z). Можно подкорректировать взависимости от
		// модели.
		double[] zOffsets = new double[] { 1.6, -0.2, 2.4 };
		// Поперечное смещение для левой/правой гусеницы
		double trackX = 1.3;

		// Небольшой вертикальный сдвиг, чтобы частицы появлялись чуть выше блока (чтобы
		// они "поднимались")
		double spawnYOffset = 0.05;

		// Определяем интенсивность по скорости
		double speedFactor = Math.min(1.0, horiz / 0.5); // 0..1
		// Example: horiz 0.25 gives speedFactor 0.5 and 2 particles per point. horiz 0.1 gives
		// 0.2, which rounds 1.4 to 1. At 0.5 and above it is always 3.
		int baseCount = Math.max(1, (int) Math.round(1 + speedFactor * 2)); // 1..3

		// ищем твёрдую поверхность под точкой: стартуем на уровне entity - bb/2 + 0.5
		// и идём вниз до 8 блоков
		Function<Vec3, BlockPos> findSurfacePos = worldPos -> {
			int bx = Mth.m_14107_(worldPos.f_82479_);
			int bz = Mth.m_14107_(worldPos.f_82481_);
			int startY = Mth.m_14107_(ent.m_20186_() - ent.m_20206_() * 0.5 + 0.5);
			int localYFloor = Mth.m_14107_(worldPos.f_82480_);
			// If local floor is very different from startY, take the midpoint
			if (Math.abs(localYFloor - startY) > 2)
				startY = (startY + localYFloor) / 2;

			// Checks 9 blocks downward, from startY to startY - 8, and takes the first one that is
			// not air.
			for (int dy = 0; dy <= 8; dy++) {
				BlockPos check = new BlockPos(bx, startY - dy, bz);
				if (!lvl.m_46859_(check) && !lvl.m_8055_(check).m_60795_()) {
					return check;
				}
			}

			// fallback: try local entity ground floor
			return new BlockPos(bx, Mth.m_14107_(ent.m_20186_() - 1.0), bz);
		};

		// Для каждой стороны и каждой точки на корпусе
		for (int side = -1; side <= 1; side += 2) {
			double sx = side * trackX;
			for (int zi = 0; zi < zOffsets.length; zi++) {
				double lz = zOffsets[zi];
				// локальная точка — у(=0 высота), x в стороне, z вдоль корпуса
				Vec3 local = new Vec3(sx, 0.0, lz);
				Vec3 world = localToWorld(ent, local);

				BlockPos st = findSurfacePos.apply(world);

				BlockState state = lvl.m_8055_(st);
				if (state.m_60795_())
					continue;

				// позиция спавна: центр блока + лёгкое смещение по высоте
				double px = st.m_123341_() + 0.5;
				double py = st.m_123342_() + 1.0 + spawnYOffset;
				double pz = st.m_123343_() + 0.5;

				// скорость частиц — следуем движению танка (небольшая случайность по XZ)
				float yawRad = (float) Math.toRadians(ent.m_146908_());
				double vx = Math.sin(yawRad) * 0.02; // base lateral/back push
				double vz = -Math.cos(yawRad) * 0.02; // forward push
				double vy = 0.02 + Math.abs(ent.m_20184_().m_7098_()) * 0.05; // signature vertical

				// спавним несколько частиц блока под гусеницей
				if (lvl.f_46443_) {
					BlockParticleOption d = new BlockParticleOption(ParticleTypes.f_123794_, state);
					for (int k = 0; k < baseCount; k++) {
						// диапазон скоростей с небольшой случайностью
						double jx = lvl.f_46441_.m_188583_() * 0.02;
						double jy = vy * (0.6 + 0.4 * speedFactor); // быстрее — выше
						double jz = lvl.f_46441_.m_188583_() * 0.02;
						lvl.m_7106_(d, px, py, pz, vx + jx, jy, vz + jz);
					}
				}
			}
		}
	}
}
