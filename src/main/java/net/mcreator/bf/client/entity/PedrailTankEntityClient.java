/*
 * Runs the client side of a tracked tank entity. On each client tick, tickClient eases the hull
 * yaw toward the direction of horizontal motion and writes it into the entity and its passengers.
 * It then spawns exhaust and track particles and runs an engine-sound state machine for a rider
 * who is the local player; other players get a tracks loop and a gear-shift cue instead. Last, it
 * either sends clamped gun pitch and hull yaw to the server or eases both toward server-synced
 * values. Per-tank state sits in a weak map keyed by the entity, and server-requested loop sounds
 * sit in a map keyed by entity id; removeEntity stops and drops both.
 */
package net.mcreator.bf.client.entity;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.entity.PedrailTankEntity;
import net.mcreator.bf.network.GunRotatePacketPedrail;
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
 * Every member is static, so all tanks on this client share the two maps below and the class keeps
 * no per-instance data.
 */
public class PedrailTankEntityClient {

    // 专用状态类：保存客户端平滑、声音等信息（且使用 WeakHashMap 以避免持有强引用泄漏）
    private static final Map<PedrailTankEntity, ClientState> CLIENTS = new WeakHashMap<>();

    /**
     * Lazily creates the state the first time a tank is seen, seeding smoothYaw and prevSmoothYaw
     * from ent.m_146908_() so the hull does not swing from 0 on its first tick.
     */
    private static ClientState getState(PedrailTankEntity e) {
        return CLIENTS.computeIfAbsent(e, k -> { ClientState s = new ClientState(); s.smoothYaw = s.prevSmoothYaw = k.m_146908_(); return s; });
    }

    // 客户端循环声音表（entityId -> instance）
    private static final Map<Integer, AbstractTickableSoundInstance> LOOP_SOUNDS =
            new ConcurrentHashMap<>();

    // engine 状态机
    private enum EngineState { OFF, STARTING, IDLE, MOVING }

    /**
     * Mutable per-tank client state, read and written only through tickClient and removeEntity;
     * the three sound instances are kept so they can be stopped later.
     */
    private static class ClientState {
        AbstractTickableSoundInstance engineStartInstance;
        AbstractTickableSoundInstance engineLoopInstance;
        AbstractTickableSoundInstance engineTracksInstance;
        /**
         * Every tank starts in OFF, so the first driver tick always tries to play the start sound.
         */
        EngineState engineState = EngineState.OFF;
        /**
         * Counts consecutive ticks of non-driver movement and is reset whenever that condition
         * breaks.
         */
        int gearShiftTicks = 0;
        // 客户端的平滑 yaw（机身本地平滑）
        float smoothYaw = 0.0f;
        // 上一 tick 的平滑 yaw
        float prevSmoothYaw = 0.0f;
        float prevGunYawRaw = 0.0f;
        /**
         * NaN marks that nothing has been sent yet, which forces the first packet through the
         * change test.
         */
        float lastSentGunYaw = Float.NaN;
        float lastSentGunPitch = Float.NaN;
        /**
         * Ticks since the last gun packet; at 3 a packet is sent even if nothing changed.
         */
        int sendThrottleTicks = 0;
    }

    /**
     * The sections run in a fixed order: yaw smoothing, particles, sounds, gear cue, then gun
     * sync. Each is wrapped in its own catch, so a failure in one does not skip the next. The
     * gun-sync section may end the method early.
     */
    public static void tickClient(PedrailTankEntity ent) {
        if (ent == null)
            return;
        Level lvl = ent.m_9236_();
        if (lvl == null)
            return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null)
            return;
        SoundManager sm = mc.m_91106_();

        // per-entity client state
        ClientState st = getState(ent);
        // reset client-side hurt time
        ent.resetHurtTime();

        // Client-side smooth yaw: computed first so the engine/sound logic
        // and the rest of this tick use an up-to-date smooth yaw.
        try {
            // Saved before the update so prevSmoothYaw and smoothYaw together describe this tick's
            // step.
            st.prevSmoothYaw = st.smoothYaw;
            Vec3 motion = ent.m_20184_();
            double horiz = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
            float targetYaw;
            // Below 0.03 blocks per tick of horizontal speed the heading is held, because the
            // angle of a tiny motion vector jumps around.
            if (horiz > 0.03) {
                // Use moving direction to determine heading
                targetYaw = (float) Math.toDegrees(Math.atan2(-motion.f_82479_, motion.f_82481_));
            } else {
                // When stationary, hold the current smooth yaw
                targetYaw = st.smoothYaw;
            }
            // moving backwards: keep the hull facing forward instead of turning around
            if (Math.abs(Mth.m_14177_(targetYaw - st.smoothYaw)) > 90f) targetYaw += 180f;
            // Example: smoothYaw 0 and motion along -x give atan2(1, 0) = 90 as targetYaw. That is
            // not more than 90 away, so delta is 90 and the hull turns 90 × 0.05 = 4.5 degrees
            // this tick.
            float delta = Mth.m_14177_(targetYaw - st.smoothYaw);
            // Smoothing factor: higher => follows target faster (less latency), lower => smoother
            float smoothingFactor = 0.05f;
            // An exponential ease: each tick removes 5% of the remaining angle, so the hull never
            // snaps but keeps closing in while motion holds a steady heading.
            st.smoothYaw += delta * smoothingFactor;
            // Apply smoothed yaw to the client entity
            ent.m_146922_(st.smoothYaw);
            ent.m_5618_(st.smoothYaw);
            // Passengers get the same yaw so they turn with the hull instead of keeping their own
            // facing.
            for (Entity passenger : ent.m_20197_()) {
                passenger.m_146922_(st.smoothYaw);
                if (passenger instanceof LivingEntity living) {
                    // The local player keeps its own head yaw; only its body follows the hull
                    if (passenger instanceof Player p && p.m_7578_()) {
                        living.m_5618_(st.smoothYaw);
                    } else {
                        living.m_5616_(st.smoothYaw);
                        living.m_5618_(st.smoothYaw);
                    }
                }
            }
            // Expose prev/current smooth yaw to the entity
            try {
                // Kept in its own catch so a failure here does not undo the yaw already written to
                // the entity and passengers above.
                ent.setPrevSmoothYaw(st.prevSmoothYaw);
                ent.setSmoothYaw(st.smoothYaw);
            } catch (Throwable ignored) {
            }
        } catch (Throwable ignored) {
        }

        // client-side visual effects: exhaust smoke and track particles
        try {
            // Both helpers recompute what they need from the entity, so they run after the yaw
            // update and see this tick's heading.
            spawnExhaustClient(ent);
            spawnTrackBlockParticlesClient(ent);
        } catch (Throwable ignored) {
        }

        // engine sound logic (runs before the first-person early return so engine state is tracked in any camera mode)
        try {
            // The rider test compares identity with mc.f_91074_ across all passengers, so it is
            // true whenever the local player sits anywhere on the tank.
            boolean isDriver = (mc.f_91074_ != null) && ent.m_20197_().stream().anyMatch(p -> p == mc.f_91074_);
            double vx = ent.m_20184_().m_7096_();
            double vz = ent.m_20184_().m_7094_();
            double horizSpeed = Math.sqrt(vx * vx + vz * vz);
            // Driver states: OFF plays the start sound, STARTING waits for it to end, and IDLE and
            // MOVING swap between the idle and moving loops at a horizontal speed of 0.1.
            if (isDriver) {
                switch (st.engineState) {
                    case OFF -> {
                        // start engine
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
                        // A null start instance counts as finished, so the state still moves on to
                        // a loop.
                        boolean playing = st.engineStartInstance != null && sm.m_120403_(st.engineStartInstance);
                        if (!playing) {
                            if (horizSpeed > 0.1) {
                                SoundEvent move = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginemoving"));
                                if (move != null) {
                                    st.engineLoopInstance = new LoopSound(ent, move, 4.0f, 1.0f);
                                    sm.m_120367_(st.engineLoopInstance);
                                    st.engineState = EngineState.MOVING;
                                } else st.engineState = EngineState.OFF;
                            } else {
                                SoundEvent idle = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:engineidle"));
                                if (idle != null) {
                                    st.engineLoopInstance = new LoopSound(ent, idle, 3.0f, 1.0f);
                                    sm.m_120367_(st.engineLoopInstance);
                                    st.engineState = EngineState.IDLE;
                                } else st.engineState = EngineState.OFF;
                            }
                            // Cleared only once the start sound is over, so STARTING keeps polling
                            // until then.
                            st.engineStartInstance = null;
                        }
                    }
                    case IDLE -> {
                        if (horizSpeed > 0.1) {
                            if (st.engineLoopInstance != null) {
                                // The old loop is stopped before the new one starts, so idle and
                                // moving never overlap.
                                sm.m_120399_(st.engineLoopInstance);
                                st.engineLoopInstance = null;
                            }
                            SoundEvent move = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginemoving"));
                            if (move != null) {
                                st.engineLoopInstance = new LoopSound(ent, move, 4.0f, 1.0f);
                                sm.m_120367_(st.engineLoopInstance);
                                st.engineState = EngineState.MOVING;
                            } else st.engineState = EngineState.OFF;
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
                            } else st.engineState = EngineState.OFF;
                        }
                    }
                }
            } else {
                // When the local player is not riding, any engine sounds left from an earlier ride
                // are stopped and the state drops to OFF. The start sound then plays again on the
                // next boarding.
                if (st.engineStartInstance != null) {
                    sm.m_120399_(st.engineStartInstance);
                    st.engineStartInstance = null;
                }
                if (st.engineLoopInstance != null) {
                    sm.m_120399_(st.engineLoopInstance);
                    st.engineLoopInstance = null;
                }
                // The tracks loop is kept only while still moving; the block below also stops it
                // when speed is low or when the player is the driver.
                if (st.engineTracksInstance != null && horizSpeed <= 0.1) {
                    sm.m_120399_(st.engineTracksInstance);
                    st.engineTracksInstance = null;
                }
                st.engineState = EngineState.OFF;
            }
            // tracks sound while moving (for non-driver players)
            if (!isDriver && horizSpeed > 0.1) {
                if (st.engineTracksInstance == null) {
                    SoundEvent tracksSE = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:tracks"));
                    if (tracksSE != null) {
                        st.engineTracksInstance = new LoopSound(ent, tracksSE, 1.5f, 1.0f);
                        sm.m_120367_(st.engineTracksInstance);
                    }
                }
            } else if (st.engineTracksInstance != null) {
                sm.m_120399_(st.engineTracksInstance);
                st.engineTracksInstance = null;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // gear shift cue for nearby players when moving every 10s
        try {
            boolean isDriverHere = (mc.f_91074_ != null) && ent.m_20197_().stream().anyMatch(p -> p == mc.f_91074_);
            double horizSpeed = Math.sqrt(ent.m_20184_().m_7096_() * ent.m_20184_().m_7096_() + ent.m_20184_().m_7094_() * ent.m_20184_().m_7094_());
            // Example: a non-driver watching a tank that keeps moving hears the cue on tick 200,
            // 400 and so on. Any tick where the tank slows to 0.1 or less restarts the count at 0.
            if (!isDriverHere && horizSpeed > 0.1) {
                st.gearShiftTicks++;
                if (st.gearShiftTicks >= 200) {
                    SoundEvent gearSE = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:gearshift"));
                    if (gearSE != null) {
                        StartSound gearSound = new StartSound(ent, gearSE, 0.4f, 1.0f);
                        mc.m_91106_().m_120367_(gearSound);
                    }
                    st.gearShiftTicks = 0;
                }
            } else st.gearShiftTicks = 0;
        } catch (Throwable ignored) {
        }

        // only run first-person control camera sync when player is in first person
        if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON && ent.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_)) return;

        // if local player is driving, clamp pitch and send a throttled gun rotation update
        try {
            // Reaching here as driver implies first-person view, because of the return just above.
            boolean isDriver = (mc.f_91074_ != null) && ent.m_20197_().stream().anyMatch(p -> p == mc.f_91074_);
            if (isDriver) {
                for (Entity p : ent.m_20197_()) {
                    // Only the passenger for which player.m_7578_() holds steers the gun; the
                    // method returns after the first such passenger.
                    if (p instanceof Player player && player.m_7578_()) {
                        // minimal client-side clamp for sending
                        final float pitchMin = -19.3f; final float pitchMax = 19.3f;
                        // The player's own pitch is clamped to ±19.3 and written back, so the view
                        // cannot aim past the gun's limits.
                        float clientPitch = Mth.m_14036_(player.m_146909_(), pitchMin, pitchMax);
                        player.m_146926_(clientPitch);
                        float newGunPitch = Mth.m_14036_(player.m_146909_(), -20.0f, 20.0f);
                        ent.gunPitch = newGunPitch;
                        // The hull's smoothed yaw is what gets sent, not the player's head yaw.
                        float currentYawForSend = st.smoothYaw;
                        st.sendThrottleTicks++;
                        boolean threshold = false;
                        // Example: last sent pitch 5.0 and new pitch 5.3 is under 0.5, so this
                        // alone triggers nothing. The packet still goes out once sendThrottleTicks
                        // reaches 3.
                        if (Float.isNaN(st.lastSentGunPitch) || Math.abs(st.lastSentGunPitch - newGunPitch) > 0.5f) threshold = true;
                        if (Float.isNaN(st.lastSentGunYaw) || Math.abs(st.lastSentGunYaw - currentYawForSend) > 0.5f) threshold = true;
                        if (threshold || st.sendThrottleTicks >= 3) {
                            try {
                                // The sent values and the counter are updated only after
                                // sendToServer returns without throwing, so a failed send is
                                // retried on the next tick.
                                BfMod.PACKET_HANDLER.sendToServer(new GunRotatePacketPedrail(ent.m_19879_(), Float.NaN, newGunPitch, currentYawForSend));
                                st.lastSentGunPitch = newGunPitch;
                                st.lastSentGunYaw = currentYawForSend;
                                st.sendThrottleTicks = 0;
                            } catch (Throwable ignored2) {}
                        }
                        return;
                    }
                }
                // With no matching passenger the method still returns, so a driver never falls
                // through to the onlooker smoothing.
                return; // no local player passenger found
            }
            // non-driver: perform light visual smoothing every client tick
            float server = ent.getGunPitch(); if (Float.isNaN(server)) server = 0.0f;
            float alpha = 0.20f; // fixed smoothing for visuals
            // Moves 20% of the gap each tick. Example: gunPitch 0 and server value 10 give 2, then
            // 3.6, then 4.88.
            ent.gunPitch += (server - ent.gunPitch) * alpha;

            // synced smooth yaw -> visual smoothing for entity yaw (non-driver)
            try {
                // The synced yaw is read from the entity. NaN is treated as 0.
                float syncedSmooth = ent.getSyncedSmoothYaw();
                if (Float.isNaN(syncedSmooth)) syncedSmooth = 0.0f;
                float cur = st.smoothYaw;
                // This second ease runs after the motion-based smoothing earlier in the same tick,
                // so for onlookers the synced value wins over time.
                float diff = Mth.m_14177_(syncedSmooth - cur);
                cur = cur + diff * alpha;
                st.prevSmoothYaw = st.smoothYaw;
                st.smoothYaw = cur;
                // Mirror into entity
                try { ent.setPrevSmoothYaw(st.prevSmoothYaw); ent.setSmoothYaw(st.smoothYaw); } catch (Throwable ignored) {}
                // The entity's yaw is overwritten with the blended value; passengers keep the
                // value set earlier in the tick.
                ent.m_146922_(cur);
                ent.m_5618_(cur);
            } catch (Throwable ignored) {}
        } catch (Throwable ignored) {
        }
    }

    // client-side start loop
    public static void handleStartLoop(int entityId, String soundName, float volume, float pitch) {
        Minecraft m = Minecraft.m_91087_();
        if (m == null || m.f_91073_ == null) return;
        Entity e = m.f_91073_.m_6815_(entityId);
        if (!(e instanceof PedrailTankEntity)) return;
        if (LOOP_SOUNDS.containsKey(entityId)) return; // already active
        SoundEvent se = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(soundName));
        if (se == null) return;
        // The instance block sets volume, pitch and looping on the sound's protected fields before
        // it is played.
        AbstractTickableSoundInstance inst = new EntityLoopSound(se, SoundSource.NEUTRAL, e) {
            {
                this.f_119573_ = volume;
                this.f_119574_ = pitch;
                this.f_119578_ = true;
            }

            @Override public void m_7788_() {
                super.m_7788_();
                // The sound stops itself once e.m_213877_() is true. The map entry is left until
                // handleStopLoop or removeEntity removes it.
                if (e.m_213877_()) Minecraft.m_91087_().m_91106_().m_120399_(this);
            }
        };
        m.m_91106_().m_120367_(inst);
        LOOP_SOUNDS.put(entityId, inst);
    }

    /**
     * Looks up by entityId alone. An id with no entry is a no-op, so repeated stop calls are
     * harmless.
     */
    public static void handleStopLoop(int entityId, String soundName) {
        AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(entityId);
        if (inst != null) Minecraft.m_91087_().m_91106_().m_120399_(inst);
    }

    /**
     * Drops the tank's client state and stops its engine, tracks and server-requested loop sounds.
     * A later tickClient for the same entity would start a fresh state in OFF.
     */
    public static void removeEntity(PedrailTankEntity e) {
        ClientState st = CLIENTS.remove(e);
        if (st != null) {
            SoundManager sm = Minecraft.m_91087_().m_91106_();
            if (st.engineStartInstance != null) sm.m_120399_(st.engineStartInstance);
            if (st.engineLoopInstance != null) sm.m_120399_(st.engineLoopInstance);
            if (st.engineTracksInstance != null) sm.m_120399_(st.engineTracksInstance);
        }
        AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(e.m_19879_());
        if (inst != null) Minecraft.m_91087_().m_91106_().m_120399_(inst);
    }

    /**
     * One-shot sound: looping is off, so it plays once and ends. Used for the engine start and the
     * gear-shift cue.
     */
    private static class StartSound extends EntitySound {
        public StartSound(PedrailTankEntity ent, SoundEvent event, float volume, float pitch) {
            super(event, net.minecraft.sounds.SoundSource.NEUTRAL, ent);
            this.f_119573_ = volume;
            this.f_119574_ = pitch;
            this.f_119578_ = false;
        }
    }

    /**
     * Looping variant of the same sound. Used for the engine idle, engine moving and tracks
     * sounds, and must be stopped explicitly.
     */
    private static class LoopSound extends EntitySound {
        public LoopSound(PedrailTankEntity ent, SoundEvent event, float volume, float pitch) {
            super(event, net.minecraft.sounds.SoundSource.NEUTRAL, ent);
            this.f_119573_ = volume;
            this.f_119574_ = pitch;
            this.f_119578_ = true;
        }
    }

    // base class for sounds that follow the tank
    private abstract static class EntitySound extends net.minecraft.client.resources.sounds.AbstractTickableSoundInstance {
        protected final PedrailTankEntity entity;

        protected EntitySound(SoundEvent event, net.minecraft.sounds.SoundSource source, PedrailTankEntity entity) {
            super(event, source, RandomSource.m_216327_());
            this.entity = entity;
        }

        /**
         * Runs every sound tick and copies the tank's three coordinates into the sound's position
         * fields, so the sound moves with the tank. With a null entity the position stays where it
         * was.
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

    // looping sound that follows any entity
    private abstract static class EntityLoopSound extends net.minecraft.client.resources.sounds.AbstractTickableSoundInstance {
        /**
         * Unlike EntitySound, this holds any Entity, so server-triggered loops can follow the
         * entity looked up by id.
         */
        protected final net.minecraft.world.entity.Entity entity;

        protected EntityLoopSound(SoundEvent event, net.minecraft.sounds.SoundSource source, net.minecraft.world.entity.Entity entity) {
            super(event, source, RandomSource.m_216327_());
            this.entity = entity;
            this.f_119578_ = true;
        }

        /**
         * Same position tracking as EntitySound; subclasses that override this must call super to
         * keep it.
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

    // ----------------- client-side visual helpers -----------------
    // helper: transform entity-local coords to world coords
    private static Vec3 localToWorld(PedrailTankEntity ent, Vec3 local) {
        // Yaw is converted to radians; right is (cos, sin) and forward is (-sin, cos) in the x/z
        // plane. Example: at yaw 90 the local point (1.6, 0, 1.2) lands at x - 1.2, z + 1.6.
        double yaw = Math.toRadians(ent.m_146908_());
        double sin = Math.sin(yaw);
        double cos = Math.cos(yaw);
        double rx = cos;
        double rz = sin;
        double fx = -sin;
        double fz = cos;
        // Local y is measured from half the entity's m_20206_() above its base y, not from the
        // base itself.
        double centerOffsetY = ent.m_20206_() * 0.5;
        double wx = ent.m_20185_() + rx * local.f_82479_ + fx * local.f_82481_;
        double wy = ent.m_20186_() + centerOffsetY + local.f_82480_;
        double wz = ent.m_20189_() + rz * local.f_82479_ + fz * local.f_82481_;
        return new Vec3(wx, wy, wz);
    }

    // client-only exhaust (skipped in first-person view)
    private static void spawnExhaustClient(PedrailTankEntity ent) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null) return;
        // Skipped only when the camera is first person and mc.f_91074_.m_7578_() holds, so the
        // view is not filled with smoke.
        if (mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON && mc.f_91074_ != null && mc.f_91074_.m_7578_()) return;
        Level lvl = ent.m_9236_();
        if (lvl == null) return;
        // Two exhaust points, mirrored 1.2 blocks to each side and 2 blocks along local -z.
        Vec3 backLocal1 = new Vec3(1.2, -0.2, -2.0);
        Vec3 backLocal2 = new Vec3(-1.2, -0.2, -2.0);
        float yaw = (float) Math.toRadians(ent.m_146908_());
        // The points are rotated with Vec3.m_82524_ by the negated radian yaw to match the hull's
        // heading.
        backLocal1 = backLocal1.m_82524_(-yaw);
        backLocal2 = backLocal2.m_82524_(-yaw);
        Vec3 p1 = new Vec3(ent.m_20185_() + backLocal1.f_82479_, ent.m_20186_() + backLocal1.f_82480_ + 0.5, ent.m_20189_() + backLocal1.f_82481_);
        Vec3 p2 = new Vec3(ent.m_20185_() + backLocal2.f_82479_, ent.m_20186_() + backLocal2.f_82480_ + 0.5, ent.m_20189_() + backLocal2.f_82481_);
        // (sin, -cos) is the opposite of the forward vector used in localToWorld, so the smoke
        // drifts rearward at 0.02 per tick.
        double vx = Math.sin(yaw) * 0.02;
        double vz = -Math.cos(yaw) * 0.02;
        // Vertical drift rises with the tank's vertical motion. Example: a vertical velocity of
        // -0.5 gives 0.05 + 0.05 = 0.1.
        double vy = 0.05 + Math.abs(ent.m_20184_().m_7098_()) * 0.1;
        if (lvl.f_46443_) {
            lvl.m_7106_(ParticleTypes.f_123777_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy, vz);
            lvl.m_7106_(ParticleTypes.f_123777_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy, vz);
            // Each tick there is an 8% chance that both pipes also emit the second particle type,
            // at 60% of the upward speed.
            if (lvl.f_46441_.m_188501_() < 0.08f) {
                lvl.m_7106_(ParticleTypes.f_123755_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy * 0.6, vz);
                lvl.m_7106_(ParticleTypes.f_123755_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy * 0.6, vz);
            }
        }
    }

    // Client-only version of track block finder + particles
    private static void spawnTrackBlockParticlesClient(PedrailTankEntity ent) {
        Level lvl = ent.m_9236_();
        if (lvl == null) return;
        double horizSpeed = Math.sqrt(ent.m_20184_().m_7096_() * ent.m_20184_().m_7096_() + ent.m_20184_().m_7094_() * ent.m_20184_().m_7094_());
        // No dust below 0.02 horizontal speed, which is looser than the 0.03 used for yaw
        // smoothing.
        if (horizSpeed < 0.02) return;
        double[] zOffsets = new double[] { 1.2, -0.2, -2.0 };
        double trackXOffset = 1.6;
        double particleSpawnHeightOffset = 0.05;
        double speedFactor = Math.min(1.0, horizSpeed / 0.5);
        // Example: speed 0.25 gives speedFactor 0.5 and round(2.0) = 2 particles per point. At 0.5
        // or more the count caps at 3, and at 0.02 it rounds to 1.
        int perPointCount = Math.max(1, (int) Math.round(1.0 + speedFactor * 2.0));
        // Finds the block surface under a world point. The search starts near the tank's base,
        // moves toward the point's own height when the two are more than 2 blocks apart, and
        // checks at most 9 blocks going down.
        Function<Vec3, BlockPos> findSurfacePos = (Vec3 worldPos) -> {
            int bx = Mth.m_14107_(worldPos.f_82479_);
            int bz = Mth.m_14107_(worldPos.f_82481_);
            int yStart = Mth.m_14107_(ent.m_20186_() - ent.m_20206_() * 0.5 + 0.5);
            int localOffY = Mth.m_14107_(worldPos.f_82480_);
            // Example: y 64 with height 6 gives yStart floor(61.5) = 61 and a point at 67. The gap
            // of 6 exceeds 2, so the search starts at (61 + 67) / 2 = 64.
            if (Math.abs(localOffY - yStart) > 2) yStart = (yStart + localOffY) / 2;
            for (int dy = 0; dy <= 8; dy++) {
                BlockPos p = new BlockPos(bx, yStart - dy, bz);
                if (!lvl.m_46859_(p)) {
                    BlockState bs = lvl.m_8055_(p);
                    if (!bs.m_60795_()) return p;
                }
            }
            // Fallback when no qualifying block is found: the block one below the tank's y. The
            // caller skips it if that block's state also fails the m_60795_ test.
            return new BlockPos(bx, Mth.m_14107_(ent.m_20186_() - 1.0), bz);
        };
        // Six sample points: three along the hull on each side, 1.6 blocks out from the centre.
        for (int side : new int[] { -1, 1 }) {
            double lx = side * trackXOffset;
            for (double lz : zOffsets) {
                Vec3 local = new Vec3(lx, 0.0, lz);
                Vec3 world = localToWorld(ent, local);
                BlockPos surfacePos = findSurfacePos.apply(world);
                BlockState bs = lvl.m_8055_(surfacePos);
                if (bs.m_60795_()) continue;

                // The particle spawns at the block's horizontal centre, 0.05 above its top face.
                double px = surfacePos.m_123341_() + 0.5;
                double py = surfacePos.m_123342_() + 1.0 + particleSpawnHeightOffset;
                double pz = surfacePos.m_123343_() + 0.5;
                float yaw = (float) Math.toRadians(ent.m_146908_());
                double vx = Math.sin(yaw) * 0.02;
                double vz = -Math.cos(yaw) * 0.02;
                double vy = 0.02 + Math.abs(ent.m_20184_().m_7098_()) * 0.05;
                if (lvl.f_46443_) {
                    BlockParticleOption opt = new BlockParticleOption(ParticleTypes.f_123794_, bs);
                    for (int i = 0; i < perPointCount; i++) {
                        // Each particle gets its own random jitter scaled by 0.02, so particles
                        // from one point fan out instead of stacking.
                        double jitterX = lvl.f_46441_.m_188583_() * 0.02;
                        double jitterZ = lvl.f_46441_.m_188583_() * 0.02;
                        // Upward speed grows with speedFactor, from 0.6 to 1.0 of vy.
                        lvl.m_7106_(opt, px, py, pz, vx + jitterX, vy * (0.6 + 0.4 * speedFactor), vz + jitterZ);
                    }
                }
            }
        }
    }
}
