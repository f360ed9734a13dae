/*
 * Runs the client-side per-tick behaviour of the Holt tank. tickClient smooths the hull value from
 * horizontal motion, spawns exhaust and track particles, and drives a per-entity engine sound
 * state machine. It then either turns the gun from a riding local player's view and sends it to
 * the server in a GunRotatePacketHolt, or eases gun and hull toward the entity's synced values.
 * Per-entity ClientState is created lazily by getState in a WeakHashMap. Separate loop sounds
 * started by handleStartLoop are kept by entity id until handleStopLoop or removeEntity stops
 * them.
 */
package net.mcreator.bf.client.entity;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.client.ClientHoltCameraHandler;
import net.mcreator.bf.entity.HoltTankEntity;
import net.mcreator.bf.network.GunRotatePacketHolt;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Client-side helper for HoltTankEntity:
 * 1) Drive local gun UI from client input when the local player is driver.
 * 2) Send local input to server (GunRotatePacketHolt) and apply synced state otherwise.
 * 3) Play engine sounds locally.
 */
public class HoltTankEntityClient {
    // per-entity client state (weak keys so entity GC removes entries)
    private static final Map<HoltTankEntity, ClientState> CLIENTS = new WeakHashMap<>();

    /**
     * Mutable state carried between ticks for one tank, created by getState and read and written
     * only by the static methods of this class.
     */
    private static class ClientState {
        // engine sounds (client-local)
        AbstractTickableSoundInstance engineStartInstance;
        /**
         * Holds whichever idle or moving loop is current; each IDLE/MOVING switch stops it before
         * a new loop replaces it, so the two engine loops do not overlap through this field.
         */
        AbstractTickableSoundInstance engineLoopInstance;
        /**
         * Tracks loop, present only while engineState is MOVING for a riding local player.
         */
        AbstractTickableSoundInstance engineTracksInstance;
        /**
         * Starts at OFF, so the first tick with the local player riding plays the start sound.
         */
        EngineState engineState = EngineState.OFF;

        // gun packet throttle / smoothing
        float lastSentGunYaw = Float.NaN;
        /**
         * All three start as NaN, and a NaN lastSentGunYaw counts as a significant change, so the
         * first riding tick always sends a packet.
         */
        float lastSentGunPitch = Float.NaN;
        float lastSentSmoothYaw = Float.NaN;
        /**
         * Ticks since the last packet; reaching 3 forces a send even without a change.
         */
        int sendThrottleTicks = 0;

        // gear-shift spacing
        int gearShiftTicks = 0;

        // smoothing for local player visual rotation
        float prevGunYawRaw = 0f;
        /**
         * Seeded by getState from the tank's m_146908_ value and then moved a fraction of the way
         * toward a target each tick.
         */
        float smoothYaw = 0f;
        /**
         * The smoothYaw of the previous tick, handed to setPrevSmoothYaw together with the current
         * value.
         */
        float prevSmoothYaw = 0f;
    }

    /**
     * STARTING lasts while the one-shot start sound plays; IDLE and MOVING each own one loop in
     * engineLoopInstance.
     */
    private enum EngineState { OFF, STARTING, IDLE, MOVING }

    /**
     * Seeds smoothYaw and prevSmoothYaw from m_146908_ on first access, so the first smoothing
     * step starts from the tank's current value instead of 0 and does not swing the hull.
     */
    private static ClientState getState(HoltTankEntity e) {
        return CLIENTS.computeIfAbsent(e, k -> { ClientState s = new ClientState(); s.smoothYaw = s.prevSmoothYaw = k.m_146908_(); return s; });
    }

    /**
     * Sound instance helpers
     */
    private abstract static class EntitySound extends AbstractTickableSoundInstance {
        protected final HoltTankEntity entity;
        protected EntitySound(net.minecraft.sounds.SoundEvent event, net.minecraft.sounds.SoundSource source, HoltTankEntity entity) {
            super(event, source, RandomSource.m_216327_());
            this.entity = entity;
        }

        /**
         * Copies the tank's m_20185_, m_20186_ and m_20189_ values into the f_119575_, f_119576_
         * and f_119577_ fields each time the sound manager ticks it; a null entity leaves them
         * unchanged.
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
     * Non-repeating sound (f_119578_ false), used for the engine start and the gear-shift sound.
     */
    private static class StartSound extends EntitySound {
        public StartSound(HoltTankEntity ent, net.minecraft.sounds.SoundEvent event, float volume, float pitch) {
            super(event, net.minecraft.sounds.SoundSource.NEUTRAL, ent);
            this.f_119573_ = volume;
            this.f_119574_ = pitch;
            this.f_119578_ = false; // one-shot
        }
    }

    /**
     * Repeating sound used for the engine, tracks and handleStartLoop loops.
     */
    private static class LoopSound extends EntitySound {
        public LoopSound(HoltTankEntity ent, net.minecraft.sounds.SoundEvent event, float volume, float pitch) {
            super(event, net.minecraft.sounds.SoundSource.NEUTRAL, ent);
            this.f_119573_ = volume;
            this.f_119574_ = pitch;
            this.f_119578_ = true; // looped
        }

        @Override
        public void m_7788_() {
            super.m_7788_();
            // Stops itself through the sound manager once its tank is null or reports m_213877_,
            // so a loop does not outlive the tank it follows.
            if (this.entity == null || this.entity.m_213877_()) {
                Minecraft mc = Minecraft.m_91087_();
                if (mc != null) mc.m_91106_().m_120399_(this);
            }
        }
    }

    // loop sounds started via handleStartLoop, keyed by entity id so they can be stopped later
    private static final Map<Integer, AbstractTickableSoundInstance> LOOP_SOUNDS = new ConcurrentHashMap<>();

    /**
     * Per-tick client update for the tank: hull smoothing, particles, sounds, gun and camera.
     */
    public static void tickClient(HoltTankEntity ent) {
        // Nothing runs without a tank and its level.
        if (ent == null || ent.m_9236_() == null) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null) return;

        ent.m_9236_();
        final SoundManager sm = mc.m_91106_();

        final ClientState st = getState(ent);
        ent.resetHurtTime();

        /* ---------------- smoothing & hull visuals (client) ---------------- */
        try {
            // Saved before the update so the previous and current values form a pair for
            // interpolation.
            st.prevSmoothYaw = st.smoothYaw;

            Vec3 motion = ent.m_20184_();
            // The target heading is atan2(-f_82479_, f_82481_) in degrees; e.g. f_82479_ = -1,
            // f_82481_ = 0 gives 90. Below a speed of 0.03 the target equals smoothYaw, so a
            // nearly still hull keeps its heading.
            double horizontalSpeed = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
            float targetYaw;
            if (horizontalSpeed > 0.03) {
                targetYaw = (float) Math.toDegrees(Math.atan2(-motion.f_82479_, motion.f_82481_));
            } else {
                targetYaw = st.smoothYaw;
            }
            // moving backwards: keep the hull facing forward instead of turning around
            if (Math.abs(Mth.m_14177_(targetYaw - st.smoothYaw)) > 90f) targetYaw += 180f;

            // Each tick moves 5% of the remaining difference; e.g. smoothYaw 0 and target 40 gives
            // 2, then 3.9, closing in on 40 geometrically without overshooting.
            float delta = Mth.m_14177_(targetYaw - st.smoothYaw);
            final float smoothingFactor = 0.05f;
            st.smoothYaw += delta * smoothingFactor;

            // apply locally for hull & passengers
            ent.m_146922_(st.smoothYaw);
            ent.m_5618_(st.smoothYaw);

            // Riders are turned with the hull.
            for (Entity passenger : ent.m_20197_()) {
                passenger.m_146922_(st.smoothYaw);
                if (passenger instanceof net.minecraft.world.entity.LivingEntity living) {
                    // A Player for whom m_7578_ is true gets only m_5618_ here; its m_5616_ value
                    // is left to the gun block below, which sets it from the clamped gun offset.
                    if (passenger instanceof Player p && p.m_7578_()) {
                        living.m_5618_(st.smoothYaw);
                        continue;
                    }
                    living.m_5616_(st.smoothYaw);
                    living.m_5618_(st.smoothYaw);
                }
            }

            // Publishes the pair to the entity for rendering. Throwables here and from the whole
            // smoothing block are swallowed, so the tick still reaches particles and sound.
            try {
                ent.setPrevSmoothYaw(st.prevSmoothYaw);
                ent.setSmoothYaw(st.smoothYaw);
            } catch (Throwable ignored) {}
        } catch (Throwable ignored) {}


        /* ---------------- visuals (exhaust & tracks) ---------------- */
        try {
            spawnExhaustClient(ent);
            spawnTrackBlockParticlesClient(ent);
        } catch (Throwable ignored) {}

        /* ---------------- engine sound handling (client-local) ---------------- */
        try {
            // True when the local player is any passenger of this tank.
            boolean localIsDriver = ent.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_);

            double dx = ent.m_20184_().m_7096_();
            double dz = ent.m_20184_().m_7094_();
            // Speeds above 0.1 count as moving for the engine sounds; exactly 0.1 counts as
            // stopped.
            double horizSpeed = Math.sqrt(dx * dx + dz * dz);

            if (localIsDriver) {
                // engine-state logic
                switch (st.engineState) {
                    // With bf:enginestart registered, it plays once at volume 3 and the state
                    // becomes STARTING; without it the state jumps to MOVING or IDLE by speed
                    // without starting a loop.
                    case OFF -> {
                        SoundEvent start = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginestart"));
                        if (start != null) {
                            st.engineStartInstance = new StartSound(ent, start, 3.0f, 1.0f);
                            sm.m_120367_(st.engineStartInstance);
                            st.engineState = EngineState.STARTING;
                        } else {
                            st.engineState = horizSpeed > 0.1 ? EngineState.MOVING : EngineState.IDLE;
                        }
                    }

                    case STARTING -> {
                        // STARTING waits until m_120403_ no longer reports the start sound, then
                        // starts a moving loop (volume 4) or an idle loop (volume 3) by current
                        // speed. A missing sound event sets OFF, which tries the start sound again
                        // next tick.
                        boolean playing = st.engineStartInstance != null && sm.m_120403_(st.engineStartInstance);
                        if (!playing) {
                            if (horizSpeed > 0.1) {
                                SoundEvent move = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginemoving"));
                                if (move != null) {
                                    st.engineLoopInstance = new LoopSound(ent, move, 4.0f, 1.0f);
                                    sm.m_120367_(st.engineLoopInstance);
                                    st.engineState = EngineState.MOVING;
                                } else {
                                    st.engineState = EngineState.OFF;
                                }
                            } else {
                                SoundEvent idle = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:engineidle"));
                                if (idle != null) {
                                    st.engineLoopInstance = new LoopSound(ent, idle, 3.0f, 1.0f);
                                    sm.m_120367_(st.engineLoopInstance);
                                    st.engineState = EngineState.IDLE;
                                } else {
                                    st.engineState = EngineState.OFF;
                                }
                            }
                            // Dropped once the start sound has finished, whichever branch ran.
                            st.engineStartInstance = null;
                        }
                    }

                    // Switching to moving stops the idle loop before starting the moving one.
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
                            } else {
                                st.engineState = EngineState.OFF;
                            }
                        }
                    }

                    // The reverse swap: at 0.1 or below the moving loop is stopped and an idle
                    // loop is started.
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
                            } else {
                                st.engineState = EngineState.OFF;
                            }
                        }
                    }
                }

                // tracks sound (local driver only)
                if (st.engineState == EngineState.MOVING) {
                    // Started once on entering MOVING and kept while the state stays MOVING; any
                    // other state stops it.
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

            } else {
                // local not driver -> clear local driver-only state
                if (st.engineStartInstance != null) { sm.m_120399_(st.engineStartInstance); st.engineStartInstance = null; }
                // When the local player does not ride, all engine sounds stop and the state
                // returns to OFF, so boarding again replays the start sound.
                if (st.engineLoopInstance != null) { sm.m_120399_(st.engineLoopInstance); st.engineLoopInstance = null; }
                if (st.engineTracksInstance != null) { sm.m_120399_(st.engineTracksInstance); st.engineTracksInstance = null; }
                st.engineState = EngineState.OFF;
            }
        } catch (Throwable t) {
            // Unlike the other blocks, a failure here is printed, and the tick goes on.
            t.printStackTrace();
        }

        /* ---------------- gear-shift periodic sound ---------------- */
        try {
            // For a local player who does not ride, each run of 200 consecutive moving ticks plays
            // bf:gearshift once at volume 0.4. Stopping or riding resets the count.
            boolean localDriver = ent.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_);
            double dxG = ent.m_20184_().m_7096_();
            double dzG = ent.m_20184_().m_7094_();
            double horizSpeed = Math.sqrt(dxG * dxG + dzG * dzG);
            if (!localDriver && horizSpeed > 0.1) {
                st.gearShiftTicks++;
                if (st.gearShiftTicks >= 200) {
                    SoundEvent gearSE = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:gearshift"));
                    if (gearSE != null) {
                        StartSound gearSound = new StartSound(ent, gearSE, 0.4f, 1.0f);
                        mc.m_91106_().m_120367_(gearSound);
                    }
                    // Reset even when the sound event is missing, so the next attempt is again 200
                    // ticks away.
                    st.gearShiftTicks = 0;
                }
            } else {
                st.gearShiftTicks = 0;
            }
        } catch (Throwable ignored) {}

        // only handle local first-person camera control / render recentering for local player
        if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON && ent.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_)) return;

        /* ---------------- gun update handling (local driver vs remote) ---------------- */
        try {
            // local player is one of the passengers
            boolean localDriver = mc.f_91074_ != null && ent.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_);

            // A rider whose camera is not first person already returned above, so this branch runs
            // only in first person; a non-rider reaches the other branch whatever the camera.
            if (localDriver) {
                // driver controls gun with mouse
                for (Entity p : ent.m_20197_()) {
                    // Only the first Player passenger with m_7578_ true controls the gun, because
                    // of the break at the end.
                    if (!(p instanceof Player player)) continue;
                    if (!player.m_7578_()) continue;

                    // player pitch clamp
                    float clampedPitch = Mth.m_14036_(player.m_146909_(), -19.3f, 19.3f);
                    player.m_146926_(clampedPitch);

                    final float GUN_LIMIT = 90f;
                    // Gun offset relative to the hull value, wrapped by Mth.m_14177_.
                    float raw = Mth.m_14177_(player.m_6080_() - ent.m_146908_());
                    float prev = st.prevGunYawRaw;
                    // Folding diff into ±180 lets newRaw run on across the wrap; e.g. prev 170 and
                    // raw -175 give diff -345 → 15, so newRaw is 185 and not -175.
                    float diff = raw - prev;
                    if (diff > 180f) diff -= 360f;
                    if (diff < -180f) diff += 360f;
                    float newRaw = prev + diff;

                    // The gun itself stays within ±90 of the hull; e.g. newRaw 185 becomes 90.
                    float clamped = Mth.m_14036_(newRaw, -GUN_LIMIT, GUN_LIMIT);

                    // The unclamped value is kept, so prevGunYawRaw can sit beyond ±90 while the
                    // gun rests at the limit.
                    st.prevGunYawRaw = newRaw;


                    float newYaw = clamped;
                    float newPitch = Mth.m_14036_(player.m_146909_(), -20f, 20f);

                    // apply locally immediately (render) — gunYaw is relative to the hull
                    ent.gunYaw = newYaw;
                    ent.gunPitch = newPitch;

                    float clientSmoothYaw = st.smoothYaw;

                    // throttle send
                    st.sendThrottleTicks++;
                    // A change of more than 0.5 in gun yaw, gun pitch or smoothed hull value since
                    // the last packet counts as significant.
                    boolean significant = Float.isNaN(st.lastSentGunYaw)
                            || Math.abs(st.lastSentGunYaw - newYaw) > 0.5f
                            || Math.abs(st.lastSentGunPitch - newPitch) > 0.5f
                            || Math.abs(st.lastSentSmoothYaw - clientSmoothYaw) > 0.5f;

                    // The counter rises before this check, so an unchanged gun is still resent
                    // every third tick, and any significant change sends at once.
                    if (significant || st.sendThrottleTicks >= 3) {
                        try {
                            // send gun yaw/pitch together with the client's smoothed hull yaw
                            BfMod.PACKET_HANDLER.sendToServer(new GunRotatePacketHolt(ent.m_19879_(), newYaw, newPitch, clientSmoothYaw));
                            // Updated only after sendToServer returns; if it throws, the old
                            // values stay and the next tick tries again.
                            st.lastSentGunYaw = newYaw;
                            st.lastSentGunPitch = newPitch;
                            st.lastSentSmoothYaw = clientSmoothYaw;
                            st.sendThrottleTicks = 0;
                        } catch (Throwable ignored) {}
                    }

                    // limited player head rotation (relative to body yaw)
                    // head follows the hull yaw (ent.m_146908_()) plus the clamped gun offset
                    float targetHead = ent.m_146908_() + clamped;
                    // The head moves 28% of the wrapped gap each tick and snaps once the gap is
                    // under 0.4; e.g. a gap of 10 moves 2.8 and leaves 7.2.
                    float headDiff = Mth.m_14177_(targetHead - player.m_6080_());
                    // exponential smoothing, snapping once close enough
                    float newHead = player.m_6080_() + headDiff * 0.28f;
                    if (Math.abs(headDiff) < 0.4f) newHead = targetHead;
                    player.m_5616_(newHead);
                    player.m_5618_(newHead);

                    break;
                }
            } else {
                // remote view: interpolate towards synced values
                float targetYaw = ent.getGunYaw();
                float targetPitch = ent.getGunPitch();

                if (Float.isNaN(targetYaw)) targetYaw = 0f;
                if (Float.isNaN(targetPitch)) targetPitch = 0f;

                float currentYaw = ent.gunYaw;
                float yawDelta = Mth.m_14177_(targetYaw - currentYaw);
                float yawInterpFactor = 0.20f; // tweak for snappiness
                ent.gunYaw = currentYaw + yawDelta * yawInterpFactor;

                float pitchInterpFactor = 0.20f;
                ent.gunPitch = ent.gunPitch + (targetPitch - ent.gunPitch) * pitchInterpFactor;

                try {
                    // The hull also eases 20% toward getSyncedSmoothYaw. This comes after the
                    // motion-based step earlier in the tick, so prevSmoothYaw is overwritten here
                    // with that step's result.
                    float targetSmooth = ent.getSyncedSmoothYaw();
                    if (Float.isNaN(targetSmooth)) targetSmooth = 0f;
                    float cur = st.smoothYaw;
                    float d = Mth.m_14177_(targetSmooth - cur);
                    cur += d * 0.20f; // same factor as gun smoothing

                    st.prevSmoothYaw = st.smoothYaw;
                    st.smoothYaw = cur;

                    // expose to entity for client rendering & interpolation
                    try { ent.setPrevSmoothYaw(st.prevSmoothYaw); ent.setSmoothYaw(st.smoothYaw); } catch (Throwable ignored) {}

                    // apply visually to the hull
                    ent.m_146922_(cur);
                    ent.m_5618_(cur);
                } catch (Throwable ignored) {}
            }

        } catch (Throwable ignored) {}

        // only handle local first-person camera control / render recentering for local player
        if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON) return;

        /* ---------------- client-side camera aiming for local driver ---------------- */
        for (Entity p : ent.m_20197_()) {
            // Sets the view of the first Player passenger with m_7578_ true from the vicker fields
            // chosen by the current camera bone. Pitch is clamped to ±25 and yaw is the hull value
            // plus the offset. Any other bone name, or null, leaves the player unchanged.
            if (!(p instanceof Player player)) continue;
            if (!player.m_7578_()) continue;

            String cam = ClientHoltCameraHandler.getCurrentCameraBone();
            if ("camera_point_left".equals(cam)) {
                float finalPitch = Mth.m_14036_(ent.vickerLeftPitch, -25f, 25f);
                float finalYaw = ent.m_146908_() + ent.vickerLeftYaw;
                player.m_146926_(finalPitch);
                player.m_146922_(finalYaw);
                player.m_5616_(finalYaw);
                player.m_5618_(finalYaw);

            } else if ("camera_point_right".equals(cam)) {
                float finalPitch = Mth.m_14036_(ent.vickerRightPitch, -25f, 25f);
                float finalYaw = ent.m_146908_() + ent.vickerRightYaw;
                player.m_146926_(finalPitch);
                player.m_146922_(finalYaw);
                player.m_5616_(finalYaw);
                player.m_5618_(finalYaw);
            } else if ("frontgun1".equals(cam)) {
                // frontgun1 and backgun1 take the same right-side vicker values as
                // camera_point_right.
                float finalPitch = Mth.m_14036_(ent.vickerRightPitch, -25f, 25f);
                float finalYaw = ent.m_146908_() + ent.vickerRightYaw;
                player.m_146926_(finalPitch);
                player.m_146922_(finalYaw);
                player.m_5616_(finalYaw);
                player.m_5618_(finalYaw);
            } else if ("backgun1".equals(cam)) {
                float finalPitch = Mth.m_14036_(ent.vickerRightPitch, -25f, 25f);
                float finalYaw = ent.m_146908_() + ent.vickerRightYaw;
                player.m_146926_(finalPitch);
                player.m_146922_(finalYaw);
                player.m_5616_(finalYaw);
                player.m_5618_(finalYaw);
            }
            break;
        }
    }

    /**
     * Cleanup on entity removal
     */
    public static void removeEntity(HoltTankEntity e) {
        // Drops the tank's state and stops a loop registered by handleStartLoop. Engine sounds
        // held in the state are not stopped here; each LoopSound stops itself once its tank
        // reports m_213877_.
        CLIENTS.remove(e);
        AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(e.m_19879_());
        if (inst != null) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc != null) mc.m_91106_().m_120399_(inst);
        }
    }

    /**
     * Starts a loop sound on the given tank entity unless one is already running for it.
     */
    public static void handleStartLoop(int entityId, String soundName, float volume, float pitch) {
        // Returns without effect when there is no level, the id is not a HoltTankEntity, a loop is
        // already registered for the id (even under another sound name), or the sound name is not
        // registered.
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null || mc.f_91073_ == null) return;
        Entity e = mc.f_91073_.m_6815_(entityId);
        if (!(e instanceof HoltTankEntity ent)) return;
        if (LOOP_SOUNDS.containsKey(entityId)) return;
        SoundEvent se = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(soundName));
        if (se == null) return;
        AbstractTickableSoundInstance inst = new LoopSound(ent, se, volume, pitch);
        mc.m_91106_().m_120367_(inst);
        // Registered only after play was requested, so handleStopLoop and removeEntity can find
        // and stop it.
        LOOP_SOUNDS.put(entityId, inst);
    }

    /**
     * Removes and stops the loop registered under entityId; an id with no loop does nothing.
     */
    public static void handleStopLoop(int entityId, String soundName) {
        AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(entityId);
        if (inst != null) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc != null) mc.m_91106_().m_120399_(inst);
        }
    }

    /* ---------------- helpers ---------------- */

    private static Vec3 localToWorld(HoltTankEntity ent, Vec3 local) {
        // Forward is (-sin, cos) and scales local f_82481_, right is (cos, sin) and scales local
        // f_82479_, and y is added above half of m_20206_. E.g. at 90 degrees the local (1.3, 0,
        // 0.8) becomes a horizontal offset of (-0.8, 1.3).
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

    private static void spawnExhaustClient(HoltTankEntity ent) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null) return;
        // Exhaust is skipped while the camera is first person and the local player's m_7578_ is
        // true, whichever tank that player rides.
        if (mc.f_91066_.m_92176_() == net.minecraft.client.CameraType.FIRST_PERSON &&
                mc.f_91074_ != null && mc.f_91074_.m_7578_()) {
            return;
        }
        Level lvl = ent.m_9236_();
        if (lvl == null) return;

        // Two emitters at local (±0.8, -0.8), turned with m_82524_ by the negated hull angle and
        // raised 0.5.
        Vec3 backLocal1 = new Vec3(-0.8, -0.2, -0.8);
        Vec3 backLocal2 = new Vec3( 0.8, -0.2, -0.8);

        float yawRad = (float) Math.toRadians(ent.m_146908_());
        backLocal1 = backLocal1.m_82524_(-yawRad);
        backLocal2 = backLocal2.m_82524_(-yawRad);

        Vec3 p1 = new Vec3(ent.m_20185_() + backLocal1.f_82479_,
                ent.m_20186_() + backLocal1.f_82480_ + 0.5,
                ent.m_20189_() + backLocal1.f_82481_);

        Vec3 p2 = new Vec3(ent.m_20185_() + backLocal2.f_82479_,
                ent.m_20186_() + backLocal2.f_82480_ + 0.5,
                ent.m_20189_() + backLocal2.f_82481_);

        // The drift (sin, -cos) × 0.02 is the reverse of the forward vector used in localToWorld.
        // vy is 0.05 plus 10% of the absolute m_7098_ component of motion.
        double vx = Math.sin(yawRad) * 0.02;
        double vz = -Math.cos(yawRad) * 0.02;
        double vy = 0.05 + Math.abs(ent.m_20184_().m_7098_()) * 0.1;

        // Both emitters puff on every client tick; when the random draw is below 0.08 each also
        // adds a second particle type with 60% of the lift.
        if (lvl.f_46443_) {
            lvl.m_7106_(ParticleTypes.f_123777_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy, vz);
            lvl.m_7106_(ParticleTypes.f_123777_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy, vz);

            if (lvl.f_46441_.m_188501_() < 0.08f) {
                lvl.m_7106_(ParticleTypes.f_123755_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy * 0.6, vz);
                lvl.m_7106_(ParticleTypes.f_123755_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy * 0.6, vz);
            }
        }
    }

    private static void spawnTrackBlockParticlesClient(HoltTankEntity ent) {
        Level lvl = ent.m_9236_();
        if (lvl == null) return;

        double horizontalSpeed = Math.sqrt(ent.m_20184_().m_7096_() * ent.m_20184_().m_7096_()
                + ent.m_20184_().m_7094_() * ent.m_20184_().m_7094_());
        // Below a horizontal speed of 0.02 no track particles appear.
        if (horizontalSpeed < 0.02) return;

        // Six contact points: each side at ±1.3 across, at three offsets along the hull.
        double[] zOffsets = new double[]{0.8, -0.2, -0.8};
        double trackXOffset = 1.3;
        double particleSpawnHeightOffset = 0.05;

        // speed normalization: bigger -> more particles
        final double MAX_SPEED_FOR_PARTICLES = 0.5; // tune to taste
        // E.g. speed 0.05 gives 0.1 → round(1.2) = 1 particle, 0.125 gives 0.25 → round(1.5) = 2,
        // and anything at or above 0.5 gives 3.
        double speedFactor = Math.min(1.0, horizontalSpeed / MAX_SPEED_FOR_PARTICLES); // 0..1

        // particles per contact point: scale between 1 and 3 by speed (round to int)
        int perPointCount = Math.max(1, (int) Math.round(1 + speedFactor * 2)); // 1..3

        // Scans nine blocks downward from yStart for the first position that is neither m_46859_
        // nor m_60795_. If none is found, it falls back to the block at floor(m_20186_ - 1).
        Function<Vec3, BlockPos> findSurfacePos = worldPos -> {
            int x = Mth.m_14107_(worldPos.f_82479_);
            int z = Mth.m_14107_(worldPos.f_82481_);
            int yStart = Mth.m_14107_(ent.m_20186_() - ent.m_20206_() * 0.5 + 0.5);
            int localY = Mth.m_14107_(worldPos.f_82480_);
            // Averages when the scan start and the point's own level differ by more than 2; e.g.
            // m_20186_ 64 and m_20206_ 4 give yStart 62 and localY 66, so the scan starts at 64.
            if (Math.abs(localY - yStart) > 2) yStart = (yStart + localY) / 2;
            for (int i = 0; i <= 8; i++) {
                BlockPos p = new BlockPos(x, yStart - i, z);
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
                // The fallback block may still be m_60795_, and that point is then skipped.
                if (state.m_60795_()) continue;

                // spawn position: center top of block + lift
                double px = surfacePos.m_123341_() + 0.5;
                // Spawned at the block's top centre, lifted by 0.05.
                double py = surfacePos.m_123342_() + 1.0 + particleSpawnHeightOffset;
                double pz = surfacePos.m_123343_() + 0.5;

                // small velocity, directed by hull yaw
                float yawRad = (float) Math.toRadians(ent.m_146908_());
                // Uses the same backward drift as the exhaust, with vy at 0.02 plus 5% of the
                // absolute vertical motion.
                double vx = Math.sin(yawRad) * 0.02;
                double vz = -Math.cos(yawRad) * 0.02;
                double vy = 0.02 + Math.abs(ent.m_20184_().m_7098_()) * 0.05;

                if (lvl.f_46443_) {
                    // Particles take the found block's state. Each gets its own m_188583_ jitter
                    // of scale 0.02 sideways, and vy is scaled from 0.6 to 1.0 by speedFactor.
                    BlockParticleOption opt = new BlockParticleOption(ParticleTypes.f_123794_, state);

                    // spawn multiple particles per point depending on speed
                    for (int i = 0; i < perPointCount; ++i) {
                        // small jitter per particle
                        lvl.m_7106_(
                                opt,
                                px, py, pz,
                                vx + (lvl.f_46441_.m_188583_() * 0.02),
                                vy * (0.6 + 0.4 * speedFactor),   // vy scaled with speed a bit
                                vz + (lvl.f_46441_.m_188583_() * 0.02)
                        );
                    }
                }
            }
        }
    }
}
