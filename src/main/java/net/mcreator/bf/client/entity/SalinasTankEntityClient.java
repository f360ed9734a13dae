/*
 * Runs the client-side behaviour of a tank entity once per tick: it turns the hull toward its
 * direction of travel, spawns exhaust and track dust particles, drives an engine sound state
 * machine for a local rider, plays periodic gear-shift sounds for onlookers, and handles turret
 * aim and a side-gun camera lock. tickClient reads and writes a per-tank ClientState held in a
 * weak map, so every stage sees the values the earlier stages left that tick. Turret aim flows in
 * two directions. A riding local player sends it to the server through GunRotatePacketSalinas, and
 * other clients ease toward the values the entity reports as synced. Separate loop sounds that are
 * not part of that state machine are kept by entity id in LOOP_SOUNDS, started and stopped through
 * handleStartLoop and handleStopLoop and cleared by removeEntity.
 */
package net.mcreator.bf.client.entity;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.client.ClientCameraHandler;
import net.mcreator.bf.entity.SalinasTankEntity;
import net.mcreator.bf.network.GunRotatePacketSalinas;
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

public class SalinasTankEntityClient {
   /**
    * Per-tank client state. Weak keys let an entry go once the tank object is no longer referenced
    * elsewhere, and removeEntity also drops it explicitly.
    */
   private static final Map<SalinasTankEntity, SalinasTankEntityClient.ClientState> CLIENTS = new WeakHashMap<>();
   /**
    * Holds at most one loop sound per entity id, started by handleStartLoop. These are separate
    * from the engine, idle and track sounds held in ClientState.
    */
   private static final Map<Integer, AbstractTickableSoundInstance> LOOP_SOUNDS = new ConcurrentHashMap<>();

   /**
    * Creates state lazily. Seeding both smoothYaw fields from m_146908_ keeps the first smoothing
    * step from swinging the hull from 0 toward its real heading.
    */
   private static SalinasTankEntityClient.ClientState getState(SalinasTankEntity e) {
      return CLIENTS.computeIfAbsent(e, k -> { SalinasTankEntityClient.ClientState s = new SalinasTankEntityClient.ClientState(); s.smoothYaw = s.prevSmoothYaw = k.m_146908_(); return s; });
   }

   /**
    * Stages run in a fixed order: hull heading, particles, engine sounds, gear shift, turret aim,
    * then camera lock. The two early returns skip the last stages, and each stage except the
    * camera lock sits in its own try so a failure in one still lets the next run.
    */
   public static void tickClient(SalinasTankEntity ent) {
      if (ent != null && ent.m_9236_() != null) {
         Minecraft mc = Minecraft.m_91087_();
         if (mc != null) {
            ent.m_9236_();
            SoundManager sm = mc.m_91106_();
            SalinasTankEntityClient.ClientState st = getState(ent);
            ent.resetHurtTime();

            try {
               // Keeps last tick's heading before it changes, so setPrevSmoothYaw below gets the
               // pair of old and new values.
               st.prevSmoothYaw = st.smoothYaw;
               Vec3 motion = ent.m_20184_();
               double horizontalSpeed = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
               float targetYaw;
               // Below 0.03 blocks per tick the motion direction is treated as unreliable. The
               // target then equals smoothYaw, so delta is 0 and the hull holds its heading.
               // Example: motion (0, 0, 0.2) gives atan2(-0, 0.2) = 0 degrees, and (0.2, 0, 0)
               // gives -90.
               if (horizontalSpeed > 0.03) {
                  targetYaw = (float)Math.toDegrees(Math.atan2(-motion.f_82479_, motion.f_82481_));
               } else {
                  targetYaw = st.smoothYaw;
               }
               // moving backwards: keep the hull facing forward instead of turning around
               if (Math.abs(Mth.m_14177_(targetYaw - st.smoothYaw)) > 90.0F) targetYaw += 180.0F;

               // Example for reversing: with smoothYaw 0 and motion (0, 0, -0.2) the target is
               // about ±180. Its wrapped difference exceeds 90, so 180 is added, which wraps to 0,
               // and the hull does not turn.
               float delta = Mth.m_14177_(targetYaw - st.smoothYaw);
               float smoothingFactor = 0.05F;
               // Closes 5% of the wrapped gap each tick, an exponential approach. A 40 degree gap
               // moves 2 degrees this tick, then 1.9 on the next, and so on.
               st.smoothYaw += delta * smoothingFactor;
               ent.m_146922_(st.smoothYaw);
               ent.m_5618_(st.smoothYaw);

               // Every passenger gets the hull heading through m_146922_. A player for whom
               // m_7578_ is true gets only m_5618_, which leaves its m_5616_ value to the turret
               // stage that sets it itself.
               for (Entity passenger : ent.m_20197_()) {
                  passenger.m_146922_(st.smoothYaw);
                  if (passenger instanceof LivingEntity living) {
                     if (passenger instanceof Player p && p.m_7578_()) {
                        living.m_5618_(st.smoothYaw);
                        continue;
                     }

                     living.m_5616_(st.smoothYaw);
                     living.m_5618_(st.smoothYaw);
                  }
               }

               try {
                  ent.setPrevSmoothYaw(st.prevSmoothYaw);
                  ent.setSmoothYaw(st.smoothYaw);
               } catch (Throwable e) {
               }
            } catch (Throwable e) {
            }

            try {
               spawnExhaustClient(ent);
               spawnTrackBlockParticlesClient(ent);
            } catch (Throwable e) {
            }

            try {
               // The check is true for any passenger slot, not one seat. Engine sounds play only
               // on the client of a player who is riding.
               boolean localIsDriver = ent.m_20197_().stream().anyMatch(candidate -> candidate == mc.f_91074_);
               double dx = ent.m_20184_().m_7096_();
               double dz = ent.m_20184_().m_7094_();
               double horizSpeed = Math.sqrt(dx * dx + dz * dz);
               // OFF queues the start sound and moves to STARTING. STARTING waits until m_120403_
               // no longer reports that instance, then picks the moving or idle loop using the 0.1
               // speed threshold. IDLE and MOVING swap loops whenever speed crosses 0.1. A sound
               // event missing from the registry falls back to OFF, which retries the start sound
               // on the next tick.
               if (localIsDriver) {
                  switch (st.engineState) {
                     case OFF:
                        SoundEvent start = (SoundEvent)ForgeRegistries.SOUND_EVENTS
                           .getValue(new ResourceLocation("bf:enginestart"));
                        if (start != null) {
                           st.engineStartInstance = new SalinasTankEntityClient.StartSound(ent, start, 3.0F, 1.0F);
                           sm.m_120367_(st.engineStartInstance);
                           st.engineState = SalinasTankEntityClient.EngineState.STARTING;
                        } else {
                           // With no start sound registered, the machine skips straight to IDLE or
                           // MOVING without queuing a loop. From IDLE it only moves on once speed
                           // exceeds 0.1.
                           st.engineState = horizSpeed > 0.1 ? SalinasTankEntityClient.EngineState.MOVING : SalinasTankEntityClient.EngineState.IDLE;
                        }
                        break;
                     case STARTING:
                        boolean playing = st.engineStartInstance != null && sm.m_120403_(st.engineStartInstance);
                        if (!playing) {
                           if (horizSpeed > 0.1) {
                              SoundEvent move = (SoundEvent)ForgeRegistries.SOUND_EVENTS
                                 .getValue(new ResourceLocation("bf:enginemoving"));
                              if (move != null) {
                                 st.engineLoopInstance = new SalinasTankEntityClient.LoopSound(ent, move, 4.0F, 1.0F);
                                 sm.m_120367_(st.engineLoopInstance);
                                 st.engineState = SalinasTankEntityClient.EngineState.MOVING;
                              } else {
                                 st.engineState = SalinasTankEntityClient.EngineState.OFF;
                              }
                           } else {
                              SoundEvent idle = (SoundEvent)ForgeRegistries.SOUND_EVENTS
                                 .getValue(new ResourceLocation("bf:engineidle"));
                              if (idle != null) {
                                 st.engineLoopInstance = new SalinasTankEntityClient.LoopSound(ent, idle, 3.0F, 1.0F);
                                 sm.m_120367_(st.engineLoopInstance);
                                 st.engineState = SalinasTankEntityClient.EngineState.IDLE;
                              } else {
                                 st.engineState = SalinasTankEntityClient.EngineState.OFF;
                              }
                           }

                           // Cleared once the start sound has finished, so the rider branch below
                           // has nothing left to stop for it.
                           st.engineStartInstance = null;
                        }
                        break;
                     case IDLE:
                        if (horizSpeed > 0.1) {
                           if (st.engineLoopInstance != null) {
                              sm.m_120399_(st.engineLoopInstance);
                              st.engineLoopInstance = null;
                           }

                           SoundEvent move = (SoundEvent)ForgeRegistries.SOUND_EVENTS
                              .getValue(new ResourceLocation("bf:enginemoving"));
                           if (move != null) {
                              st.engineLoopInstance = new SalinasTankEntityClient.LoopSound(ent, move, 4.0F, 1.0F);
                              sm.m_120367_(st.engineLoopInstance);
                              st.engineState = SalinasTankEntityClient.EngineState.MOVING;
                           } else {
                              st.engineState = SalinasTankEntityClient.EngineState.OFF;
                           }
                        }
                        break;
                     case MOVING:
                        if (horizSpeed <= 0.1) {
                           if (st.engineLoopInstance != null) {
                              sm.m_120399_(st.engineLoopInstance);
                              st.engineLoopInstance = null;
                           }

                           SoundEvent idle = (SoundEvent)ForgeRegistries.SOUND_EVENTS
                              .getValue(new ResourceLocation("bf:engineidle"));
                           if (idle != null) {
                              st.engineLoopInstance = new SalinasTankEntityClient.LoopSound(ent, idle, 3.0F, 1.0F);
                              sm.m_120367_(st.engineLoopInstance);
                              st.engineState = SalinasTankEntityClient.EngineState.IDLE;
                           } else {
                              st.engineState = SalinasTankEntityClient.EngineState.OFF;
                           }
                        }
                  }

                  // The tracks sound is layered over the engine loop only while MOVING. It is
                  // created once and kept until the state leaves MOVING.
                  if (st.engineState == SalinasTankEntityClient.EngineState.MOVING) {
                     if (st.engineTracksInstance == null) {
                        SoundEvent tracksSE = (SoundEvent)ForgeRegistries.SOUND_EVENTS
                           .getValue(new ResourceLocation("bf:tracks"));
                        if (tracksSE != null) {
                           st.engineTracksInstance = new SalinasTankEntityClient.LoopSound(ent, tracksSE, 1.5F, 1.0F);
                           sm.m_120367_(st.engineTracksInstance);
                        }
                     }
                  } else if (st.engineTracksInstance != null) {
                     sm.m_120399_(st.engineTracksInstance);
                     st.engineTracksInstance = null;
                  }
               } else {
                  // The local player is not aboard, so all three sounds are stopped. Resetting to
                  // OFF makes the next boarding play the start sound again.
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

                  st.engineState = SalinasTankEntityClient.EngineState.OFF;
               }
            } catch (Throwable t) {
               t.printStackTrace();
            }

            try {
               boolean localDriver = ent.m_20197_().stream().anyMatch(candidate -> candidate == mc.f_91074_);
               double dxG = ent.m_20184_().m_7096_();
               double dzG = ent.m_20184_().m_7094_();
               double horizG = Math.sqrt(dxG * dxG + dzG * dzG);
               // Periodic gear-shift sound heard by non-driving observers of a moving tank
               if (!localDriver && horizG > 0.1) {
                  st.gearShiftTicks++;
                  // The counter grows only during consecutive moving ticks seen by a non-rider.
                  // Stopping, or the local player boarding, resets it, so a gear shift plays after
                  // 200 unbroken moving ticks and then every 200 ticks after that.
                  if (st.gearShiftTicks >= 200) {
                     SoundEvent gearSE = (SoundEvent)ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:gearshift"));
                     if (gearSE != null) {
                        SalinasTankEntityClient.StartSound gearSound = new SalinasTankEntityClient.StartSound(ent, gearSE, 0.4F, 1.0F);
                        mc.m_91106_().m_120367_(gearSound);
                     }

                     st.gearShiftTicks = 0;
                  }
               } else {
                  st.gearShiftTicks = 0;
               }
            } catch (Throwable e) {
            }

            // A riding local player outside first person leaves here, so turret aim and camera
            // lock are skipped. Non-riders continue in any camera mode.
            if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON && ent.m_20197_().contains(mc.f_91074_)) {
               return;
            }

            try {
               boolean localDriver = mc.f_91074_ != null && ent.m_20197_().stream().anyMatch(candidate -> candidate == mc.f_91074_);
               if (localDriver) {
                  for (Entity passenger : ent.m_20197_()) {
                     // Only the first player for whom m_7578_ is true steers the turret, because
                     // of the break at the end.
                     if (passenger instanceof Player player && player.m_7578_()) {
                        // The player's pitch is held to ±19.3. newPitch below is clamped to ±20
                        // from this already-clamped value, so the gun never passes ±19.3 here.
                        float clampedPitch = Mth.m_14036_(player.m_146909_(), -19.3F, 19.3F);
                        player.m_146926_(clampedPitch);
                        float limit = 90.0F;
                        // Turret yaw relative to the hull, wrapped to the -180..180 range before
                        // unwrapping.
                        float raw = Mth.m_14177_(player.m_6080_() - ent.m_146908_());
                        float prev = st.prevGunYawRaw;
                        // Unwrap across the +/-180 seam so the turret angle accumulates continuously
                        float diff = raw - prev;
                        if (diff > 180.0F) {
                           diff -= 360.0F;
                        }

                        if (diff < -180.0F) {
                           diff += 360.0F;
                        }

                        // Example: prev 170 and raw -175 give diff -345, corrected to 15, so
                        // newRaw is 185 and the turret clamps at 90. Because the unclamped value
                        // is stored, the turret stays at the limit until the player turns back
                        // past it.
                        float newRaw = prev + diff;
                        float clamped = Mth.m_14036_(newRaw, -limit, limit);
                        st.prevGunYawRaw = newRaw;
                        float newYaw = clamped;
                        float newPitch = Mth.m_14036_(player.m_146909_(), -20.0F, 20.0F);
                        ent.gunYaw = newYaw;
                        ent.gunPitch = newPitch;
                        float clientSmoothYaw = st.smoothYaw;
                        // A packet goes out when a value changed by more than 0.5 degrees, when
                        // nothing has been sent yet (NaN), or once 3 ticks have passed. Example:
                        // yaw drifting 0.3 degrees per tick is not significant on ticks 1 and 2
                        // but is sent on tick 3 by the throttle.
                        st.sendThrottleTicks++;
                        boolean significant = Float.isNaN(st.lastSentGunYaw)
                           || Math.abs(st.lastSentGunYaw - newYaw) > 0.5F
                           || Math.abs(st.lastSentGunPitch - newPitch) > 0.5F
                           || Float.isNaN(st.lastSentSmoothYaw)
                           || Math.abs(st.lastSentSmoothYaw - clientSmoothYaw) > 0.5F;
                        if (significant || st.sendThrottleTicks >= 3) {
                           // If sending throws, the last-sent values and the counter stay as they
                           // were. The counter is still at 3 or more, so the next tick tries
                           // again.
                           try {
                              BfMod.PACKET_HANDLER
                                 .sendToServer(new GunRotatePacketSalinas(ent.m_19879_(), newYaw, newPitch, clientSmoothYaw));
                              st.lastSentGunYaw = newYaw;
                              st.lastSentGunPitch = newPitch;
                              st.lastSentSmoothYaw = clientSmoothYaw;
                              st.sendThrottleTicks = 0;
                           } catch (Throwable e) {
                           }
                        }

                        // The head eases 28% of the way toward hull heading plus turret yaw each
                        // tick and snaps to it within 0.4 degrees. Example: a 10 degree gap moves
                        // 2.8 degrees.
                        float targetHead = ent.m_146908_() + clamped;
                        float headDiff = Mth.m_14177_(targetHead - player.m_6080_());
                        float newHead = player.m_6080_() + headDiff * 0.28F;
                        if (Math.abs(headDiff) < 0.4F) {
                           newHead = targetHead;
                        }

                        player.m_5616_(newHead);
                        player.m_5618_(newHead);
                        break;
                     }
                  }
               } else {
                  // Non-riders ease gunYaw and gunPitch 20% per tick toward the synced values,
                  // treating NaN as 0. Yaw uses the wrapped difference so it turns the short way,
                  // while pitch is interpolated linearly.
                  float targetYaw = ent.getGunYaw();
                  float targetPitch = ent.getGunPitch();
                  if (Float.isNaN(targetYaw)) {
                     targetYaw = 0.0F;
                  }

                  if (Float.isNaN(targetPitch)) {
                     targetPitch = 0.0F;
                  }

                  float currentYaw = ent.gunYaw;
                  float yawDelta = Mth.m_14177_(targetYaw - currentYaw);
                  float yawInterpFactor = 0.2F;
                  ent.gunYaw = currentYaw + yawDelta * yawInterpFactor;
                  float pitchInterpFactor = 0.2F;
                  ent.gunPitch = ent.gunPitch + (targetPitch - ent.gunPitch) * pitchInterpFactor;

                  try {
                     // For non-riders this replaces the motion-based heading from the first stage
                     // with a 20% step toward the synced smooth yaw. Example: current 10 and
                     // target 20 give 12.
                     float targetSmooth = ent.getSyncedSmoothYaw();
                     if (Float.isNaN(targetSmooth)) {
                        targetSmooth = 0.0F;
                     }

                     float cur = st.smoothYaw;
                     float d = Mth.m_14177_(targetSmooth - cur);
                     cur += d * 0.2F;
                     st.prevSmoothYaw = st.smoothYaw;
                     st.smoothYaw = cur;

                     try {
                        ent.setPrevSmoothYaw(st.prevSmoothYaw);
                        ent.setSmoothYaw(st.smoothYaw);
                     } catch (Throwable e) {
                     }

                     ent.m_146922_(cur);
                     ent.m_5618_(cur);
                  } catch (Throwable e) {
                  }
               }
            } catch (Throwable e) {
            }

            // Only first person continues to the side-gun camera lock.
            if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON) {
               return;
            }

            // When ClientCameraHandler reports a side camera bone, the first qualifying player's
            // view is forced to hull yaw plus that side's gun yaw, with pitch clamped to ±25. Any
            // other bone leaves the view as it is.
            for (Entity p : ent.m_20197_()) {
               if (p instanceof Player pl && pl.m_7578_()) {
                  String cam = ClientCameraHandler.getCurrentCameraBone();
                  if ("camera_point_left".equals(cam)) {
                     float finalPitch = Mth.m_14036_(ent.vickerLeftPitch, -25.0F, 25.0F);
                     float finalYaw = ent.m_146908_() + ent.vickerLeftYaw;
                     pl.m_146926_(finalPitch);
                     pl.m_146922_(finalYaw);
                     pl.m_5616_(finalYaw);
                     pl.m_5618_(finalYaw);
                  } else if ("camera_point_right".equals(cam)) {
                     float finalPitch = Mth.m_14036_(ent.vickerRightPitch, -25.0F, 25.0F);
                     float finalYaw = ent.m_146908_() + ent.vickerRightYaw;
                     pl.m_146926_(finalPitch);
                     pl.m_146922_(finalYaw);
                     pl.m_5616_(finalYaw);
                     pl.m_5618_(finalYaw);
                  }
                  break;
               }
            }
         }
      }
   }

   /**
    * Drops the tank's client state and stops any loop sound that handleStartLoop registered for
    * its id.
    */
   public static void removeEntity(SalinasTankEntity e) {
      CLIENTS.remove(e);
      AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(e.m_19879_());
      if (inst != null) {
         Minecraft mc = Minecraft.m_91087_();
         if (mc != null) {
            mc.m_91106_().m_120399_(inst);
         }
      }
   }

   /**
    * Resolves the id in the client level and ignores anything that is not a tank. An id that
    * already has a loop keeps it, even if a different sound name is given, and a name missing from
    * the sound registry is ignored.
    */
   public static void handleStartLoop(int entityId, String soundName, float volume, float pitch) {
      Minecraft mc = Minecraft.m_91087_();
      if (mc != null && mc.f_91073_ != null) {
         Entity e = mc.f_91073_.m_6815_(entityId);
         if (e instanceof SalinasTankEntity ent) {
            if (LOOP_SOUNDS.containsKey(entityId)) {
               return;
            }

            SoundEvent se = (SoundEvent)ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(soundName));
            if (se == null) {
               return;
            }

            AbstractTickableSoundInstance inst = new SalinasTankEntityClient.LoopSound(ent, se, volume, pitch);
            mc.m_91106_().m_120367_(inst);
            LOOP_SOUNDS.put(entityId, inst);
         }
      }
   }

   public static void handleStopLoop(int entityId, String soundName) {
      // Removes whatever loop is stored for the id; soundName is not consulted.
      AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(entityId);
      if (inst != null) {
         Minecraft mc = Minecraft.m_91087_();
         if (mc != null) {
            mc.m_91106_().m_120399_(inst);
         }
      }
   }

   /**
    * Maps a local offset (x sideways, z forward, y up) into world space using the tank's m_146908_
    * heading, starting from half the entity height. Example: at heading 0 the offset is simply
    * added. At heading 90, fx = -1 and rz = 1, so local (1.3, 0, 0.4) lands at (-0.4, h/2, 1.3)
    * from the entity position.
    */
   private static Vec3 localToWorld(SalinasTankEntity ent, Vec3 local) {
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

   private static void spawnExhaustClient(SalinasTankEntity ent) {
      Minecraft mc = Minecraft.m_91087_();
      if (mc == null) {
         return;
      }

      // No exhaust while the local player is in first person and m_7578_ is true for them.
      if (mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON && mc.f_91074_ != null && mc.f_91074_.m_7578_()) {
         return;
      }

      Level lvl = ent.m_9236_();
      if (lvl == null) {
         return;
      }

      // Two exhaust points sit 4.3 blocks behind centre, 0.6 to each side. They are turned with
      // m_82524_ using the negated heading and raised 0.5.
      Vec3 backLocal1 = new Vec3(-0.6, -0.4, -4.3);
      Vec3 backLocal2 = new Vec3(0.6, -0.4, -4.3);
      float yawRad = (float)Math.toRadians(ent.m_146908_());
      backLocal1 = backLocal1.m_82524_(-yawRad);
      backLocal2 = backLocal2.m_82524_(-yawRad);
      Vec3 p1 = new Vec3(
         ent.m_20185_() + backLocal1.f_82479_, ent.m_20186_() + backLocal1.f_82480_ + 0.5, ent.m_20189_() + backLocal1.f_82481_
      );
      Vec3 p2 = new Vec3(
         ent.m_20185_() + backLocal2.f_82479_, ent.m_20186_() + backLocal2.f_82480_ + 0.5, ent.m_20189_() + backLocal2.f_82481_
      );
      // Drift points opposite the hull's forward direction. At heading 0 that is (0, vy, -0.02),
      // and vy rises with the absolute vertical speed.
      double vx = Math.sin(yawRad) * 0.02;
      double vz = -Math.cos(yawRad) * 0.02;
      double vy = 0.05 + Math.abs(ent.m_20184_().m_7098_()) * 0.1;
      if (lvl.f_46443_) {
         lvl.m_7106_(ParticleTypes.f_123777_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy, vz);
         lvl.m_7106_(ParticleTypes.f_123777_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy, vz);
         // Adds the second particle type on roughly 8% of ticks.
         if (lvl.f_46441_.m_188501_() < 0.08F) {
            lvl.m_7106_(ParticleTypes.f_123755_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy * 0.6, vz);
            lvl.m_7106_(ParticleTypes.f_123755_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy * 0.6, vz);
         }
      }
   }

   private static void spawnTrackBlockParticlesClient(SalinasTankEntity ent) {
      Level lvl = ent.m_9236_();
      if (lvl == null) {
         return;
      }

      // Below 0.02 blocks per tick there is no track dust at all.
      double horizontalSpeed = Math.sqrt(
         ent.m_20184_().m_7096_() * ent.m_20184_().m_7096_() + ent.m_20184_().m_7094_() * ent.m_20184_().m_7094_()
      );
      if (horizontalSpeed < 0.02) {
         return;
      }

      double[] zOffsets = new double[]{1.3, 0.4, -5.7};
      double trackXOffset = 1.3;
      double particleSpawnHeightOffset = 0.05;
      // Intensity saturates at a speed of 0.5. perPointCount is round(1 + 2 × speedFactor): speed
      // 0.1 gives 1, speed 0.25 gives 2, and 0.5 or above gives 3.
      double speedFactor = Math.min(1.0, horizontalSpeed / 0.5);
      int perPointCount = Math.max(1, (int)Math.round(1.0 + speedFactor * 2.0));
      // Scans downward (up to 8 blocks) for the first solid block beneath a track point
      Function<Vec3, BlockPos> findSurfacePos = worldPos -> {
         int x = Mth.m_14107_(worldPos.f_82479_);
         int z = Mth.m_14107_(worldPos.f_82481_);
         // The scan starts near the hull bottom. If the sample point's block y is more than 2
         // away, the midpoint is used instead; for example 64 and 68 give 66.
         int yStart = Mth.m_14107_(ent.m_20186_() - ent.m_20206_() * 0.5 + 0.5);
         int localY = Mth.m_14107_(worldPos.f_82480_);
         if (Math.abs(localY - yStart) > 2) {
            yStart = (yStart + localY) / 2;
         }

         // Tests the start block and the eight below it, taking the first where m_46859_ is false
         // and the state's m_60795_ is false. The fallback one block under the entity y may itself
         // fail that test and is filtered out below.
         for (int i = 0; i <= 8; i++) {
            BlockPos p = new BlockPos(x, yStart - i, z);
            if (!lvl.m_46859_(p) && !lvl.m_8055_(p).m_60795_()) {
               return p;
            }
         }

         return new BlockPos(x, Mth.m_14107_(ent.m_20186_() - 1.0), z);
      };

      // Six sample points: both sides at ±1.3 across, each at three positions along the hull.
      for (int side = -1; side <= 1; side += 2) {
         double localX = side * trackXOffset;

         for (double zOff : zOffsets) {
            Vec3 local = new Vec3(localX, 0.0, zOff);
            Vec3 world = localToWorld(ent, local);
            BlockPos surfacePos = findSurfacePos.apply(world);
            BlockState state = lvl.m_8055_(surfacePos);
            // Dust is spawned only for a state whose m_60795_ is false. It appears at the block
            // centre, 0.05 above its top face.
            if (!state.m_60795_()) {
               double px = surfacePos.m_123341_() + 0.5;
               double py = surfacePos.m_123342_() + 1.0 + particleSpawnHeightOffset;
               double pz = surfacePos.m_123343_() + 0.5;
               float yawRad = (float)Math.toRadians(ent.m_146908_());
               double vx = Math.sin(yawRad) * 0.02;
               double vz = -Math.cos(yawRad) * 0.02;
               double vy = 0.02 + Math.abs(ent.m_20184_().m_7098_()) * 0.05;
               if (lvl.f_46443_) {
                  BlockParticleOption opt = new BlockParticleOption(ParticleTypes.f_123794_, state);

                  // Each particle gets random horizontal jitter from m_188583_ scaled by 0.02. Its
                  // vertical speed scales from 0.6 to 1.0 of vy as speedFactor rises.
                  for (int i = 0; i < perPointCount; i++) {
                     lvl.m_7106_(
                        opt,
                        px,
                        py,
                        pz,
                        vx + lvl.f_46441_.m_188583_() * 0.02,
                        vy * (0.6 + 0.4 * speedFactor),
                        vz + lvl.f_46441_.m_188583_() * 0.02
                     );
                  }
               }
            }
         }
      }
   }

   /**
    * States of the rider-side engine sound machine in tickClient.
    */
   private static enum EngineState {
      OFF,
      STARTING,
      IDLE,
      MOVING;
   }

   /**
    * Everything tickClient carries between ticks for one tank. The NaN last-sent values force the
    * first turret packet, and getState overwrites the zero smoothYaw values.
    */
   private static class ClientState {
      AbstractTickableSoundInstance engineStartInstance;
      AbstractTickableSoundInstance engineLoopInstance;
      AbstractTickableSoundInstance engineTracksInstance;
      SalinasTankEntityClient.EngineState engineState = SalinasTankEntityClient.EngineState.OFF;
      float lastSentGunYaw = Float.NaN;
      float lastSentGunPitch = Float.NaN;
      float lastSentSmoothYaw = Float.NaN;
      int sendThrottleTicks = 0;
      int gearShiftTicks = 0;
      float prevGunYawRaw = 0.0F;
      float smoothYaw = 0.0F;
      float prevSmoothYaw = 0.0F;
   }

   /**
    * Sound tied to one tank. Each tick m_7788_ copies the entity's coordinates into the sound's
    * position, so the sound follows the tank.
    */
   private abstract static class EntitySound extends AbstractTickableSoundInstance {
      protected final SalinasTankEntity entity;

      protected EntitySound(SoundEvent event, SoundSource source, SalinasTankEntity entity) {
         super(event, source, RandomSource.m_216327_());
         this.entity = entity;
      }

      public void m_7788_() {
         if (this.entity != null) {
            this.f_119575_ = (float)this.entity.m_20185_();
            this.f_119576_ = (float)this.entity.m_20186_();
            this.f_119577_ = (float)this.entity.m_20189_();
         }
      }
   }

   /**
    * Sets f_119578_ to true, unlike StartSound. On each tick it stops itself once its entity is
    * null or m_213877_ is true, so it does not outlive that tank.
    */
   private static class LoopSound extends SalinasTankEntityClient.EntitySound {
      public LoopSound(SalinasTankEntity ent, SoundEvent event, float volume, float pitch) {
         super(event, SoundSource.NEUTRAL, ent);
         this.f_119573_ = volume;
         this.f_119574_ = pitch;
         this.f_119578_ = true;
      }

      @Override
      public void m_7788_() {
         super.m_7788_();
         if (this.entity == null || this.entity.m_213877_()) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc != null) {
               mc.m_91106_().m_120399_(this);
            }
         }
      }
   }

   /**
    * Used both for the engine start, whose end STARTING waits for, and for the observers' gear
    * shift.
    */
   private static class StartSound extends SalinasTankEntityClient.EntitySound {
      public StartSound(SalinasTankEntity ent, SoundEvent event, float volume, float pitch) {
         super(event, SoundSource.NEUTRAL, ent);
         this.f_119573_ = volume;
         this.f_119574_ = pitch;
         this.f_119578_ = false;
      }
   }
}
