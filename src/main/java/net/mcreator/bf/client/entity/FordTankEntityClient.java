/*
 * Drives the client-side presentation of a FordTankEntity once per tick: tickClient eases the
 * hull's yaw, spawns exhaust and track particles, and runs an engine sound state machine while the
 * local player rides. It also either sends gun pitch and yaw to the server or eases toward the
 * entity's synced values. Per-entity state lives in a ClientState held in the weakly keyed CLIENTS
 * map, created on first use by getState, so every later tick reads and writes the same smoothYaw,
 * sound instances and send counters. A second map, LOOP_SOUNDS, keyed by entity id, holds at most
 * one extra looping sound per entity, added by handleStartLoop and removed by handleStopLoop.
 * removeEntity stops and drops the sounds held in both maps for one entity.
 */
package net.mcreator.bf.client.entity;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.entity.FordTankEntity;
import net.mcreator.bf.network.GunRotatePacketFord;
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

/**
 * Клиентский контроллер для FordTankEntity: сглаживание поворота, частицы, звуки двигателя и наведение орудия.
 *
 *  - состояние клиента хранится в CLIENTS по ent
 *  - setPrevSmoothYaw()/setSmoothYaw() вызываются на ent внутри try/catch
 *  - resetHurtTime() вызывается в начале тика
 */
public class FordTankEntityClient {

    // store per-entity client-only state using WeakHashMap so entries vanish when entity GC'd
    private static final Map<FordTankEntity, ClientState> CLIENTS = new WeakHashMap<>();

    // Получить (или создать) состояние клиента для сущности (thread-safe enough for client thread usage)
    private static ClientState getState(FordTankEntity e) {
        // WeakHashMap.computeIfAbsent is not atomic across threads, but entity instances are client-side
        // and computeIfAbsent is used frequently from client thread; acceptable here.
        return CLIENTS.computeIfAbsent(e, k -> {
            // Seeds both yaw fields from the entity's current m_146908_ value so the first
            // smoothing step starts at the hull's real heading instead of easing in from 0.
            ClientState s = new ClientState();
            s.smoothYaw = s.prevSmoothYaw = k.m_146908_();
            return s;
        });
    }

    // Client-only per-entity state
    private static class ClientState {
        // sounds
        AbstractTickableSoundInstance engineStartInstance;
        /**
         * Holds whichever loop is current (idle or moving); it is stopped before another replaces
         * it, so at most one engine loop per entity plays through this field.
         */
        AbstractTickableSoundInstance engineLoopInstance;
        AbstractTickableSoundInstance engineTracksInstance;
        /**
         * OFF makes the next driver tick play the start sound; OFF is also the fallback whenever a
         * needed sound event is missing from the registry, so the start is retried on the
         * following tick.
         */
        EngineState engineState = EngineState.OFF;

        // gear/ambient counters
        int gearShiftTicks = 0;

        // smooth yaw and related
        float smoothYaw = 0.0F;
        /**
         * Copied from smoothYaw before each update, so the pair always holds the last two ticks'
         * yaw for the setPrevSmoothYaw/setSmoothYaw calls.
         */
        float prevSmoothYaw = 0.0F;

        // unused
        float prevGunYawRaw = 0.0F;

        // throttles for packet sending
        float lastSentGunYaw = Float.NaN;
        /**
         * NaN means nothing has been sent yet, which makes the first comparison count as a
         * significant change and forces an immediate send.
         */
        float lastSentGunPitch = Float.NaN;
        /**
         * Counts ticks since the last successful send; it resets only when a packet goes out, so a
         * failed send is retried next tick.
         */
        int sendThrottleTicks = 0;
    }

    // Engine sound state machine (non-blocking)
    private enum EngineState { OFF, STARTING, IDLE, MOVING }

    // base classes for tickable sounds
    private static abstract class EntitySound extends AbstractTickableSoundInstance {
        /**
         * May be null; m_7788_ then leaves the position fields untouched.
         */
        protected final FordTankEntity entity;

        /**
         * Passes a fresh random source from RandomSource.m_216327_() to the base sound instance.
         */
        protected EntitySound(net.minecraft.sounds.SoundEvent event, SoundSource source, FordTankEntity entity) {
            super(event, source, RandomSource.m_216327_());
            this.entity = entity;
        }

        /**
         * Called per sound tick; copies m_20185_, m_20186_ and m_20189_ of the entity into
         * f_119575_, f_119576_ and f_119577_ so the sound follows the tank.
         */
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
     * Same position tracking as EntitySound, but accepts any Entity and sets the loop flag in its
     * constructor; handleStartLoop builds anonymous subclasses of it.
     */
    private static abstract class EntityLoopSound extends AbstractTickableSoundInstance {
        protected final Entity entity;

        protected EntityLoopSound(net.minecraft.sounds.SoundEvent event, SoundSource source, Entity entity) {
            super(event, source, RandomSource.m_216327_());
            this.entity = entity;
            this.f_119578_ = true; // loop flag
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
     * One-shot variant: f_119578_ is set false, the flag EntityLoopSound's own comment calls the
     * loop flag, so the sound ends on its own; used for the engine start and the gear shift.
     */
    private static class StartSound extends EntitySound {
        public StartSound(FordTankEntity ent, net.minecraft.sounds.SoundEvent event, float volume, float pitch) {
            super(event, SoundSource.NEUTRAL, ent);
            this.f_119573_ = volume;
            this.f_119574_ = pitch;
            this.f_119578_ = false;
        }
    }

    /**
     * Identical to StartSound except f_119578_ is true, so the instance repeats until it is
     * stopped through the sound manager.
     */
    private static class LoopSound extends EntitySound {
        public LoopSound(FordTankEntity ent, net.minecraft.sounds.SoundEvent event, float volume, float pitch) {
            super(event, SoundSource.NEUTRAL, ent);
            this.f_119573_ = volume;
            this.f_119574_ = pitch;
            this.f_119578_ = true;
        }
    }

    /**
     * Основной метод вызова с клиентской стороны (tick)
     */
    public static void tickClient(FordTankEntity ent) {
        // ранние проверки
        if (ent == null || ent.m_9236_() == null) return;
        // Each later stage sits in its own try block, so a failure in particles or sounds does not
        // skip gun handling.
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null) return;
        Level lvl = ent.m_9236_();
        SoundManager sm = mc.m_91106_();

        // Get/create client state for this entity
        ClientState st = getState(ent);

        // Reset local hurt time animations if necessary (safe for client)
        ent.resetHurtTime();

        // --------------------
        // 1) Smooth yaw (локальное state)
        // --------------------
        try {
            // For riders this is the only yaw update; for non-riders the passenger branch below
            // updates smoothYaw a second time in the same tick.
            st.prevSmoothYaw = st.smoothYaw;

            // Heading is derived from motion, not from input: with motion (0, y, 0.2) the speed is
            // 0.2, above 0.03, and atan2(-0, 0.2) gives a target of 0 degrees.
            Vec3 motion = ent.m_20184_();
            double horizontalSpeed = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
            float targetYaw;
            // At or below 0.03 the target equals the current yaw, so the delta is 0 and the hull
            // holds its heading when nearly stopped.
            if (horizontalSpeed > 0.03) {
                targetYaw = (float) Math.toDegrees(Math.atan2(-motion.f_82479_, motion.f_82481_));
            } else {
                targetYaw = st.smoothYaw;
            }
            // moving backwards: keep the hull facing forward instead of turning around
            if (Math.abs(net.minecraft.util.Mth.m_14177_(targetYaw - st.smoothYaw)) > 90f) targetYaw += 180f;

            // wrap-aware delta and smoothing
            float delta = net.minecraft.util.Mth.m_14177_(targetYaw - st.smoothYaw);
            // Each tick closes 5% of the remaining gap: a 20 degree delta moves smoothYaw by 1
            // degree, then 0.95 the next tick.
            float smoothingFactor = 0.05F;
            st.smoothYaw += delta * smoothingFactor;

            // apply orientation to entity (visual)
            ent.m_146922_(st.smoothYaw);
            // Both setters get the same value so the entity's two yaw readings stay equal to
            // smoothYaw.
            ent.m_5618_(st.smoothYaw);

            // update passengers to smoothYaw (but do not override the local player's head yaw)
            for (Entity passenger : ent.m_20197_()) {
                passenger.m_146922_(st.smoothYaw);
                if (passenger instanceof LivingEntity living) {
                    if (passenger instanceof Player p) {
                        // A player for which m_7578_() holds gets only m_5618_, so its m_5616_
                        // value stays under that player's control.
                        if (p.m_7578_()) {
                            living.m_5618_(st.smoothYaw);
                            // поворот головы оставляем игроку
                            continue;
                        }
                    }
                    // Other living passengers get m_5616_ and m_5618_ both set to the hull yaw.
                    living.m_5616_(st.smoothYaw);
                    living.m_5618_(st.smoothYaw);
                }
            }

            // --- синхронизируем значения обратно в сущность через set-методы (guarded) ---
            try {
                // Wrapped separately so a failing setter does not undo the yaw already applied
                // above.
                ent.setPrevSmoothYaw(st.prevSmoothYaw);
                ent.setSmoothYaw(st.smoothYaw);
            } catch (Throwable ignored) {}

        } catch (Throwable ignored) {}

        // --------------------
        // 2) particles and tracks
        // --------------------
        try {
            // Exhaust runs before track particles; each returns early on its own conditions.
            spawnExhaustClient(ent);
            spawnTrackBlockParticlesClient(ent);
        } catch (Throwable ignored) {}

        // --------------------
        // 3) Sounds
        // --------------------
        try {
            // Determine if local player is the driver (client-side check)
            boolean localIsDriver = false;
            // True when the local player is any passenger of this entity, not only the first one.
            if (mc.f_91074_ != null) {
                for (Entity p : ent.m_20197_()) {
                    if (p == mc.f_91074_) { localIsDriver = true; break; }
                }
            }

            // Horizontal speed from the first and third motion components; 0.1 is the idle/moving
            // threshold used throughout the state machine.
            double dx = ent.m_20184_().m_7096_(), dz = ent.m_20184_().m_7094_();
            double horizSpeed = Math.sqrt(dx*dx + dz*dz);

            // Engine sounds are driven only while the local player rides; otherwise the else
            // branch tears everything down.
            if (localIsDriver) {
                switch (st.engineState) {
                    // If the start sound is not registered, the state jumps straight to MOVING or
                    // IDLE with no loop instance, so no engine loop plays until the state changes.
                    case OFF:
                        net.minecraft.sounds.SoundEvent start = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginestart"));
                        if (start != null) {
                            st.engineStartInstance = new StartSound(ent, start, 3.0F, 1.0F);
                            sm.m_120367_(st.engineStartInstance);
                            st.engineState = EngineState.STARTING;
                        } else {
                            st.engineState = horizSpeed > 0.1 ? EngineState.MOVING : EngineState.IDLE;
                        }
                        break;
                    case STARTING:
                        // Stays in STARTING until m_120403_ stops reporting the start instance; a
                        // null instance counts as finished.
                        boolean playing = (st.engineStartInstance != null) && sm.m_120403_(st.engineStartInstance);
                        if (!playing) {
                            // Speed exactly 0.1 picks idle, matching the `<= 0.1` test in MOVING.
                            if (horizSpeed > 0.1) {
                                net.minecraft.sounds.SoundEvent move = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginemoving"));
                                if (move != null) {
                                    st.engineLoopInstance = new LoopSound(ent, move, 4.0F, 1.0F);
                                    sm.m_120367_(st.engineLoopInstance);
                                    st.engineState = EngineState.MOVING;
                                } else {
                                    st.engineState = EngineState.OFF;
                                }
                            } else {
                                net.minecraft.sounds.SoundEvent idle = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:engineidle"));
                                if (idle != null) {
                                    st.engineLoopInstance = new LoopSound(ent, idle, 3.0F, 1.0F);
                                    sm.m_120367_(st.engineLoopInstance);
                                    st.engineState = EngineState.IDLE;
                                } else {
                                    st.engineState = EngineState.OFF;
                                }
                            }
                            // Cleared on every exit from STARTING, even when the state falls back
                            // to OFF.
                            st.engineStartInstance = null;
                        }
                        break;
                    case IDLE:
                        // The old loop is stopped before the new one starts, so idle and moving
                        // loops never overlap.
                        if (horizSpeed > 0.1) {
                            if (st.engineLoopInstance != null) { sm.m_120399_(st.engineLoopInstance); st.engineLoopInstance = null; }
                            net.minecraft.sounds.SoundEvent move = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginemoving"));
                            if (move != null) {
                                st.engineLoopInstance = new LoopSound(ent, move, 4.0F, 1.0F);
                                sm.m_120367_(st.engineLoopInstance);
                                st.engineState = EngineState.MOVING;
                            } else {
                                st.engineState = EngineState.OFF;
                            }
                        }
                        break;
                    case MOVING:
                        // Mirror of IDLE: dropping to 0.1 or below swaps the moving loop for the
                        // idle loop at volume 3.0 instead of 4.0.
                        if (horizSpeed <= 0.1) {
                            if (st.engineLoopInstance != null) { sm.m_120399_(st.engineLoopInstance); st.engineLoopInstance = null; }
                            net.minecraft.sounds.SoundEvent idle = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:engineidle"));
                            if (idle != null) {
                                st.engineLoopInstance = new LoopSound(ent, idle, 3.0F, 1.0F);
                                sm.m_120367_(st.engineLoopInstance);
                                st.engineState = EngineState.IDLE;
                            } else {
                                st.engineState = EngineState.OFF;
                            }
                        }
                        break;
                }
            } else {
                // if local player isn't driver, stop engine loops for that entity
                if (st.engineStartInstance != null) { sm.m_120399_(st.engineStartInstance); st.engineStartInstance = null; }
                if (st.engineLoopInstance != null) { sm.m_120399_(st.engineLoopInstance); st.engineLoopInstance = null; }
                if (st.engineTracksInstance != null) { sm.m_120399_(st.engineTracksInstance); st.engineTracksInstance = null; }
                // Resetting to OFF makes the start sound play again when the local player next
                // rides.
                st.engineState = EngineState.OFF;
            }

            // Tracks sound
            if (st.engineState == EngineState.MOVING) {
                // Created once per MOVING stretch; if "bf:tracks" is not registered, the lookup
                // repeats every tick.
                if (st.engineTracksInstance == null) {
                    net.minecraft.sounds.SoundEvent tracksSE = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:tracks"));
                    if (tracksSE != null) {
                        st.engineTracksInstance = new LoopSound(ent, tracksSE, 1.5F, 1.0F);
                        sm.m_120367_(st.engineTracksInstance);
                    }
                }
            } else {
                if (st.engineTracksInstance != null) { sm.m_120399_(st.engineTracksInstance); st.engineTracksInstance = null; }
            }
        } catch (Throwable t) { t.printStackTrace(); }

        // Gear shift timer (use local state)
        try {
            // Recomputed independently of the sound block so a throw there does not affect this
            // timer.
            boolean localDriver = mc.f_91074_ != null && ent.m_20197_().stream().anyMatch(p -> p == mc.f_91074_);
            double dxG = ent.m_20184_().m_7096_(), dzG = ent.m_20184_().m_7094_();
            double speed = Math.sqrt(dxG*dxG + dzG*dzG);
            // Needs 200 consecutive MOVING ticks: any tick in another state or without the local
            // rider resets the count, so the gear sound plays on the 200th tick and then every 200
            // ticks.
            if (localDriver && st.engineState == EngineState.MOVING) {
                st.gearShiftTicks++;
                if (st.gearShiftTicks >= 200) {
                    net.minecraft.sounds.SoundEvent gearSE = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:gearshift"));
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

        // --------------------
        // Gun aiming logic only in first-person camera
        // --------------------
        CameraType cameraType = mc.f_91066_.m_92176_();
        // Skips all gun handling while the local player rides outside first person; non-riders
        // reach the passenger branch regardless of camera.
        if (cameraType != CameraType.FIRST_PERSON && ent.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_)) {
            return;
        }

        try {
            // Same membership test as the sound block; true when the local player is any
            // passenger.
            boolean localDriver = false;
            if (mc.f_91074_ != null) {
                for (Entity p : ent.m_20197_()) {
                    if (p == mc.f_91074_) { localDriver = true; break; }
                }
            }

            // --- DRIVER LOGIC ---
            if (localDriver) {
                // Only riders that are Player and satisfy m_7578_() are processed, so at most the
                // local player produces packets.
                for (Entity rider : ent.m_20197_()) {
                    if (rider instanceof Player p) {
                        if (!p.m_7578_()) continue; // only the local player

                        // Clamp the player's local pitch for visual body alignment (player's input)
                        float rawXRot = net.minecraft.util.Mth.m_14036_(p.m_146909_(), -19.3F, 19.3F);
                        // The second clamp below reads the pitch after this write, so the ±20
                        // range only matters if m_146909_ returns more than was written here.
                        p.m_146926_(rawXRot); // update the local player's pitch

                        // Desired/clamped gun pitch used by both client and server.
                        // We clamp to the allowed range (-20..20) for gun movement:
                        float newPitch = net.minecraft.util.Mth.m_14036_(p.m_146909_(), -20.0F, 20.0F);
                        // Written locally at once so the gun reacts without waiting for the
                        // server.
                        ent.gunPitch = newPitch;

                        // yaw to send: use client-side smoothed yaw that we maintain in FordTankEntityClient
                        float clientSmoothYaw = st.smoothYaw; // client authoritative smoothed yaw

                        // Throttle sends to avoid spamming.
                        boolean shouldSend = false;
                        // Incremented before the checks, so with a steady aim a packet still goes
                        // out every third tick.
                        st.sendThrottleTicks++;

                        // Always prepare packet info
                        float gunPitchToSend = newPitch;
                        float yawToSend = clientSmoothYaw;

                        // If significant change from last sent values OR throttle expired, send.
                        boolean significantPitch = Float.isNaN(st.lastSentGunPitch) || Math.abs(st.lastSentGunPitch - gunPitchToSend) > 0.5f;
                        // The yaw check compares plain differences without wrapping; a change
                        // above 0.5 degrees from the last sent value triggers an immediate send.
                        boolean significantYaw = Float.isNaN(st.lastSentGunYaw) || Math.abs(st.lastSentGunYaw - yawToSend) > 0.5f;
                        // We also allow sending when throttle ticks exceeded (keeps responsiveness)
                        if (significantPitch || significantYaw || st.sendThrottleTicks >= 3) {
                            shouldSend = true;
                        }

                        if (shouldSend) {
                            try {
                                // The second argument is always NaN here; pitch and the smoothed
                                // hull yaw follow it.
                                BfMod.PACKET_HANDLER.sendToServer(new GunRotatePacketFord(ent.m_19879_(), Float.NaN, gunPitchToSend, yawToSend));
                                // Updated only after sendToServer returns; a throw leaves the old
                                // values so the next tick tries again.
                                st.lastSentGunPitch = gunPitchToSend;
                                st.lastSentGunYaw = yawToSend;
                                st.sendThrottleTicks = 0;
                            } catch (Throwable ignored) {}
                        }
                    }
                }
            }
            // --- PASSENGER LOGIC ---
            else {
                // Interpolate towards the synced gunPitch (NaN is treated as 0)
                float targetPitch = ent.getGunPitch();
                // A NaN synced pitch is read as 0, so the gun drifts back to level rather than
                // propagating NaN into gunPitch.
                if (Float.isNaN(targetPitch)) {
                    targetPitch = 0.0F;
                }
                float pitchInterpFactor = 0.20F;
                // Moves 20% of the remaining gap per tick: from 0 toward 10 gives 2, then 3.6,
                // then 4.88.
                ent.gunPitch += (targetPitch - ent.gunPitch) * pitchInterpFactor;
                // --- YAW: update ent.smoothYaw via synced value ---
                try {
                    // получить синхронный smoothYaw от сервера
                    float targetSmooth = ent.getSyncedSmoothYaw();
                    // As with pitch, NaN from getSyncedSmoothYaw is read as heading 0.
                    if (Float.isNaN(targetSmooth)) {
                        targetSmooth = 0.0F;
                    }
                    // интерполируем локальное состояние
                    float cur = st.smoothYaw;             // локальная версия клиента (на которой работаем)
                    // Starts from st.smoothYaw, which section 1 has already moved this tick, so
                    // the motion-based step and this 20% ease toward the synced value both apply.
                    float d = net.minecraft.util.Mth.m_14177_(targetSmooth - cur);
                    final float YAW_LERP = 0.20f;
                    cur += d * YAW_LERP;
                    // prevSmoothYaw takes the value after section 1, not the value from the
                    // previous tick.
                    st.prevSmoothYaw = st.smoothYaw;
                    st.smoothYaw = cur;

                    // запишем результат в сущность через set-методы
                    try {
                        ent.setPrevSmoothYaw(st.prevSmoothYaw);
                        ent.setSmoothYaw(st.smoothYaw);
                    } catch (Throwable ignored) {}

                    // визуально применим (чтобы модель сразу видела)
                    ent.m_146922_(cur);
                    // Applied to the entity so the model shows the eased yaw in the same frame.
                    ent.m_5618_(cur);
                } catch (Throwable ignored) {}
            }
        } catch (Throwable ignored) {
            // catch-all to protect client loop
        }
    }

    // handle start loop
    public static void handleStartLoop(int entityId, String soundName, float volume, float pitch) {
        // Needs both the client and its level; otherwise the request is dropped without
        // registering anything.
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null || mc.f_91073_ == null) return;
        Entity e = mc.f_91073_.m_6815_(entityId);
        // Ids that do not resolve to a FordTankEntity are ignored.
        if (!(e instanceof FordTankEntity)) return;
        // if we already have an instance for this entity, ignore
        if (LOOP_SOUNDS.containsKey(entityId)) return;

        net.minecraft.sounds.SoundEvent se = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(soundName));
        // Unknown sound names register nothing, so a later stop for this id finds no entry.
        if (se == null) return;

        // create tickable instance
        AbstractTickableSoundInstance inst = new EntityLoopSound(se, SoundSource.NEUTRAL, e) {
            {
                this.f_119573_ = volume;
                this.f_119574_ = pitch;
                this.f_119578_ = true;
            }
            @Override
            public void m_7788_() {
                // update position via base class
                super.m_7788_();
                // if the entity has been removed, stop the sound instance
                if (e.m_213877_()) {
                   Minecraft.m_91087_().m_91106_().m_120399_(this);
                }
            }
        };
        // Each instance stops itself through the sound manager once m_213877_() holds for its
        // entity, besides any explicit stop.
        mc.m_91106_().m_120367_(inst);
        // Keyed by id only, so one loop per entity, whatever the sound name; a second start for
        // the same id is ignored until a stop removes it.
        LOOP_SOUNDS.put(entityId, inst);
    }

    // ---------- handler: stop loop ----------
    public static void handleStopLoop(int entityId, String soundName) {
        // soundName is not used; the id alone decides which instance stops.
        AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(entityId);
        if (inst != null) {
            Minecraft.m_91087_().m_91106_().m_120399_(inst);
        }
    }

    // Хранилище активных loop-инстансов по entityId (контролируется stop-пакетом)
    private static final Map<Integer, AbstractTickableSoundInstance> LOOP_SOUNDS = new ConcurrentHashMap<>();

    // ---------- helper: compute world position of local offset relative to tank ----------
    private static Vec3 localToWorld(FordTankEntity ent, Vec3 local) {
        // Builds the tank's axes from its m_146908_ yaw: at yaw 0, forward is (0, 1) on the x/z
        // plane and right is (1, 0).
        double yawRad = Math.toRadians(ent.m_146908_());
        double sin = Math.sin(yawRad);
        double cos = Math.cos(yawRad);

        // Worked case at yaw 90: sin is 1 and cos is 0, so local (1.6, 0, 1.1) maps to x - 1.1 and
        // z + 1.6.
        double fx = -sin;
        double fz = cos;
        double rx = cos;
        double rz = sin;

        // Local y is measured from half of m_20206_ above the entity's base coordinate, not from
        // the base itself.
        double centerOffsetY = (ent.m_20206_() * 0.5);

        double wx = ent.m_20185_() + rx * local.f_82479_ + fx * local.f_82481_;
        double wy = ent.m_20186_() + centerOffsetY + local.f_82480_;
        double wz = ent.m_20189_() + rz * local.f_82479_ + fz * local.f_82481_;

        return new Vec3(wx, wy, wz);
    }

    /**
     * Suppressed when the camera is first person and m_7578_() holds for the local player, whether
     * or not that player rides this tank.
     */
    private static void spawnExhaustClient(FordTankEntity ent) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null) return;
        CameraType camera = mc.f_91066_.m_92176_();
        if (camera == CameraType.FIRST_PERSON && mc.f_91074_ != null && mc.f_91074_.m_7578_()) {
            return;
        }
        Level lvl = ent.m_9236_();
        if (lvl == null) return;

        // Two emitters 0.3 to each side, 0.2 up and 2.1 along the negative local axis.
        Vec3 backLocal1 = new Vec3(0.3, 0.2, -2.1);
        Vec3 backLocal2 = new Vec3(-0.3, 0.2, -2.1);
        float yawRad = (float)Math.toRadians(ent.m_146908_());

        // Rotated with m_82524_ by the negated yaw in radians, a different path from localToWorld.
        backLocal1 = backLocal1.m_82524_(-yawRad);
        backLocal2 = backLocal2.m_82524_(-yawRad);

        // A further 0.5 is added to the height of each emitter.
        Vec3 p1 = new Vec3(
                (ent.m_20185_() + backLocal1.f_82479_),
                (ent.m_20186_() + backLocal1.f_82480_ + 0.5),
                (ent.m_20189_() + backLocal1.f_82481_)
        );

        Vec3 p2 = new Vec3(
                (ent.m_20185_() + backLocal2.f_82479_),
                (ent.m_20186_() + backLocal2.f_82480_ + 0.5),
                (ent.m_20189_() + backLocal2.f_82481_)
        );

        // Drift of 0.02 opposite the forward axis used in localToWorld; at yaw 0 that is (0,
        // -0.02) on x/z.
        double vx = Math.sin(yawRad) * 0.02;
        double vz = -Math.cos(yawRad) * 0.02;
        // Upward speed grows with vertical motion: a vertical speed of 0.4 gives 0.05 + 0.04 =
        // 0.09.
        double vy = 0.05 + Math.abs(ent.m_20184_().m_7098_()) * 0.1;

        if (lvl.f_46443_) {
            lvl.m_7106_(ParticleTypes.f_123777_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy, vz);
            lvl.m_7106_(ParticleTypes.f_123777_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy, vz);

            // When m_188501_ returns below 0.08, a second particle type is added at both emitters
            // with 60% of the upward speed.
            if (lvl.f_46441_.m_188501_() < 0.08f) {
                lvl.m_7106_(ParticleTypes.f_123755_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy * 0.6, vz);
                lvl.m_7106_(ParticleTypes.f_123755_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy * 0.6, vz);
            }
        }
    }

    /**
     * Samples six points, three per track at ±1.6 sideways, and spawns block-textured particles
     * from the surface under each while the tank moves.
     */
    private static void spawnTrackBlockParticlesClient(FordTankEntity ent) {
        Level lvl = ent.m_9236_();
        if (lvl == null) return;

        double horizontalSpeed = Math.sqrt(ent.m_20184_().m_7096_() * ent.m_20184_().m_7096_()
                + ent.m_20184_().m_7094_() * ent.m_20184_().m_7094_());
        // Below 0.02 horizontal speed no track particles spawn.
        if (horizontalSpeed < 0.02) return;

        double[] zOffsets = new double[]{ 1.1, -0.2, -1.6 };
        double trackXOffset = 1.6;
        double pAboveBlockY = 0.05;

        // Particle count scales with speed and saturates at 0.5: speed 0.25 gives factor 0.5 and
        // round(2.0) = 2 per point, speed 0.1 gives round(1.4) = 1, and the cap yields 3.
        double speedFactor = Math.min(1.0, horizontalSpeed / 0.5);
        int perPointCount = Math.max(1, (int) Math.round(1 + speedFactor * 2));

        // Finds the first block downward that passes the checks, searching near the tank's base.
        java.util.function.Function<Vec3, BlockPos> findSurfacePos = (worldPos) -> {
            int x = Mth.m_14107_(worldPos.f_82479_);
            int z = Mth.m_14107_(worldPos.f_82481_);
            // Search starts half a block above the hull bottom computed from m_20186_ minus half
            // of m_20206_.
            int yStart = Mth.m_14107_(ent.m_20186_() - ent.m_20206_() * 0.5 + 0.5);
            int localY = Mth.m_14107_(worldPos.f_82480_);
            // If the sample point's floored height differs from the start by more than 2, the
            // start moves to their integer midpoint: 62 and 66 give 64.
            if (Math.abs(localY - yStart) > 2) {
                yStart = (yStart + localY) / 2;
            }
            // Checks at most nine blocks down, skipping any position for which m_46859_ or
            // m_60795_ holds.
            for (int i = 0; i <= 8; i++) {
                BlockPos p = new BlockPos(x, yStart - i, z);
                if (lvl.m_46859_(p) || lvl.m_8055_(p).m_60795_()) continue;
                return p;
            }
            // Fallback one block below the entity's m_20186_; its state is checked again by the
            // caller.
            return new BlockPos(x, Mth.m_14107_(ent.m_20186_() - 1.0), z);
        };

        for (int side = -1; side <= 1; side += 2) {
            double localX = side * trackXOffset;
            for (double zOff : zOffsets) {
                Vec3 local = new Vec3(localX, 0.0, zOff);
                Vec3 world = localToWorld(ent, local);
                BlockPos surfacePos = findSurfacePos.apply(world);
                BlockState state = lvl.m_8055_(surfacePos);
                // Points whose chosen block state satisfies m_60795_ spawn nothing.
                if (state.m_60795_()) continue;

                // Particles start at the block's center, 0.05 above its top face.
                double px = surfacePos.m_123341_() + 0.5;
                double py = surfacePos.m_123342_() + 1.0 + pAboveBlockY;
                double pz = surfacePos.m_123343_() + 0.5;

                float yawRad = (float) Math.toRadians(ent.m_146908_());
                double vx = Math.sin(yawRad) * 0.02;
                double vz = -Math.cos(yawRad) * 0.02;
                // Upward speed later scales from 60% at a standstill to 100% at full speedFactor.
                double vy = 0.02 + Math.abs(ent.m_20184_().m_7098_()) * 0.05;

                if (lvl.f_46443_) {
                    BlockParticleOption opt = new BlockParticleOption(ParticleTypes.f_123794_, state);
                    // Each particle gets its own m_188583_ jitter on the horizontal velocity, so
                    // repeated particles at one point spread apart.
                    for (int i = 0; i < perPointCount; i++) {
                        lvl.m_7106_(opt,
                                px, py, pz,
                                vx + (lvl.f_46441_.m_188583_() * 0.02),
                                vy * (0.6 + 0.4 * speedFactor),
                                vz + (lvl.f_46441_.m_188583_() * 0.02));
                    }
                }
            }
        }
    }

    // ---------- public API: удалить ресурсы для конкретной сущности (вызывать при удалении) ----------
    public static void removeEntity(FordTankEntity e) {
        // Removing the entry first means a later tickClient for this entity rebuilds a fresh state
        // from its current yaw.
        ClientState st = CLIENTS.remove(e);
        if (st != null) {
            SoundManager sm = Minecraft.m_91087_().m_91106_();
            if (st.engineStartInstance != null) { sm.m_120399_(st.engineStartInstance); st.engineStartInstance = null; }
            if (st.engineLoopInstance != null) { sm.m_120399_(st.engineLoopInstance); st.engineLoopInstance = null; }
            if (st.engineTracksInstance != null) { sm.m_120399_(st.engineTracksInstance); st.engineTracksInstance = null; }
        }
        // also stop any tracked loop sound instance if present for that entity
        AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(e.m_19879_());
        // Also clears any loop from handleStartLoop, which is keyed by m_19879_() instead of by
        // the entity object.
        if (inst != null) {
            Minecraft.m_91087_().m_91106_().m_120399_(inst);
        }
    }
}
