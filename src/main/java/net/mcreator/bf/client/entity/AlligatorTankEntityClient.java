/*
 * Runs the alligator tank's client-side behaviour once per tick. It eases the hull's facing toward
 * its direction of travel, spawns exhaust and track-dust particles, and runs an engine-sound state
 * machine while the local player rides. It times gear-shift sounds for onlookers, aims the main
 * gun and throttles the packets that report it, and in first person locks the rider's view to the
 * active gun camera. Per-tank data lives in a weak map filled lazily by getState, so smoothing and
 * timers advance only as often as tickClient is called. Loop sounds requested by id through
 * handleStartLoop are tracked apart from that data and stopped by handleStopLoop or removeEntity.
 */
package net.mcreator.bf.client.entity;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.client.ClientHoltCameraHandler;
import net.mcreator.bf.entity.AlligatorTankEntity;
import net.mcreator.bf.network.GunRotatePacketAlligator;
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

public class AlligatorTankEntityClient {
    /**
     * Weak keys let a tank's ClientState be dropped once nothing else references the entity;
     * removeEntity also removes it explicitly.
     */
    private static final Map<AlligatorTankEntity, ClientState> CLIENTS = new WeakHashMap<>();
    /**
     * Loop sounds started by handleStartLoop, keyed by entity id; there is at most one per id
     * because handleStartLoop returns early when the id is already present. These are separate
     * from the engine instances kept in ClientState.
     */
    private static final Map<Integer, AbstractTickableSoundInstance> LOOP_SOUNDS = new ConcurrentHashMap<>();

    private static ClientState getState(AlligatorTankEntity e) {
        // The new state seeds smoothYaw and prevSmoothYaw with the tank's current yaw, so the
        // first smoothing step starts from where the entity already faces instead of swinging in
        // from 0.
        return CLIENTS.computeIfAbsent(e, k -> { ClientState s = new ClientState(); s.smoothYaw = s.prevSmoothYaw = k.m_146908_(); return s; });
    }

    private static class ClientState {
        AbstractTickableSoundInstance engineStartInstance;
        AbstractTickableSoundInstance engineLoopInstance;
        AbstractTickableSoundInstance engineTracksInstance;
        EngineState engineState = EngineState.OFF;
        /**
         * NaN means nothing has been sent yet; the significance test checks isNaN, so the first
         * driver tick always sends a packet.
         */
        float lastSentGunYaw = Float.NaN;
        float lastSentGunPitch = Float.NaN;
        /**
         * Ticks since the last gun packet; once it reaches 3 a packet goes out even with no
         * notable change.
         */
        int sendThrottleTicks = 0;
        /**
         * Consecutive moving ticks seen while the local player is not aboard; it resets on a stop,
         * on boarding, or after the gear-shift sound plays at 200.
         */
        int gearShiftTicks = 0;
        /**
         * Relative gun yaw from the previous tick, kept unwrapped so it can pass ±180 and show
         * which way the head crossed behind the hull.
         */
        float prevGunYawRaw = 0.0f;
        float smoothYaw = 0.0f;
        float prevSmoothYaw = 0.0f;
    }

    /**
     * OFF leads to STARTING while the start sound plays, then to IDLE or MOVING by horizontal
     * speed against 0.1. A missing loop sound falls back to OFF. A missing start sound jumps
     * straight to IDLE or MOVING without starting any engine loop.
     */
    private enum EngineState { OFF, STARTING, IDLE, MOVING }

    /**
     * Base sound that copies the tank's position into the sound's coordinates every tick, so the
     * audio follows the moving vehicle.
     */
    private abstract static class EntitySound extends AbstractTickableSoundInstance {
        protected final AlligatorTankEntity entity;
        protected EntitySound(SoundEvent event, SoundSource source, AlligatorTankEntity entity) {
            super(event, source, RandomSource.m_216327_());
            this.entity = entity;
        }
        public void m_7788_() { if (entity != null) { this.f_119575_ = (float) entity.m_20185_(); this.f_119576_ = (float) entity.m_20186_(); this.f_119577_ = (float) entity.m_20189_(); } }
    }

    /**
     * One-shot variant with looping off, used for the engine start and the gear shift.
     */
    private static class StartSound extends EntitySound {
        public StartSound(AlligatorTankEntity ent, SoundEvent event, float volume, float pitch) { super(event, SoundSource.NEUTRAL, ent); this.f_119573_ = volume; this.f_119574_ = pitch; this.f_119578_ = false; }
    }

    private static class LoopSound extends EntitySound {
        public LoopSound(AlligatorTankEntity ent, SoundEvent event, float volume, float pitch) { super(event, SoundSource.NEUTRAL, ent); this.f_119573_ = volume; this.f_119574_ = pitch; this.f_119578_ = true; }
        /**
         * The loop stops itself through the sound manager once the entity is null or reports
         * itself removed, so a despawned tank leaves no sound running.
         */
        @Override public void m_7788_() { super.m_7788_(); if (this.entity == null || this.entity.m_213877_()) { Minecraft mc = Minecraft.m_91087_(); if (mc != null) mc.m_91106_().m_120399_(this); } }
    }

    public static void tickClient(AlligatorTankEntity ent) {
        if (ent == null || ent.m_9236_() == null) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null) return;

        SoundManager sm = mc.m_91106_();
        ClientState st = getState(ent);

        // Called every tick before any other section runs.
        ent.resetHurtTime();

        // client-side smooth rotation (interpolate toward motion yaw) — do locally to avoid jitter
        try {
            st.prevSmoothYaw = st.smoothYaw;
            Vec3 motion = ent.m_20184_();
            double horizontalSpeed = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
            float targetYaw;
            if (horizontalSpeed > 0.03) {
                // atan2(-x, z) gives Minecraft-style yaw: motion (0,0,0.1) gives 0°, and
                // (-0.1,0,0) gives atan2(0.1,0) = 90°. Below 0.03 blocks per tick the direction is
                // noisy, so the target stays at the current yaw and the delta becomes 0.
                targetYaw = (float) Math.toDegrees(Math.atan2(-motion.f_82479_, motion.f_82481_));
            } else {
                targetYaw = st.smoothYaw;
            }
            // moving backwards: keep the hull facing forward instead of turning around
            if (Math.abs(Mth.m_14177_(targetYaw - st.smoothYaw)) > 90f) targetYaw += 180f;
            float delta = Mth.m_14177_(targetYaw - st.smoothYaw);
            float smoothingFactor = 0.05f; // smaller = smoother, larger = snappier
            // The hull moves 5% of the wrapped gap each tick, so a 40° gap closes by 2°, then
            // 1.9°, and so on. It approaches the target without overshooting.
            st.smoothYaw += delta * smoothingFactor;

            // APPLY THE SMOOTHED YAW TO THE CLIENT ENTITY so rendering follows it (and controls become smooth)
            ent.m_146922_(st.smoothYaw);
            ent.m_5618_(st.smoothYaw);
// ensure passengers are transformed to match smooth yaw in a standard way
            for (net.minecraft.world.entity.Entity passenger : ent.m_20197_()) {
                passenger.m_146922_(st.smoothYaw);

                if (passenger instanceof LivingEntity living) {
                    // If the passenger is the local player, DO NOT force head rotation.
                    if (passenger instanceof Player p && p.m_7578_()) {
                        // only ensure body yaw is correct, let client-side camera handle head rotation for the local player
                        living.m_5618_(st.smoothYaw);
                    } else {
                        // normal behavior: apply head rotation and body yaw to match tank
                        living.m_5616_(st.smoothYaw);
                        living.m_5618_(st.smoothYaw);
                    }
                }
            }


            // also store prev/new in the entity so render interpolation can use them
            try {
                // Previous and current values are stored so rendering can interpolate between them
                // within a tick.
                ent.setPrevSmoothYaw(st.prevSmoothYaw);
                ent.setSmoothYaw(st.smoothYaw);
            } catch (Throwable ignored) { }
        } catch (Throwable ignored) { }


        // --- exhaust and track-block particles (client-side visual only) ---
        try {
            // The exhaust is skipped in first person; track dust appears only while the tank
            // moves.
            spawnExhaustClient(ent);
            spawnTrackBlockParticlesClient(ent);
        } catch (Throwable ignored) {}

        // --- engine audio (entity-following) ---
        try {
            // True when the local player is any passenger of this tank, not only the controlling
            // one.
            boolean localIsDriver = ent.m_20197_().stream().anyMatch(p -> p == mc.f_91074_);
            double dx = ent.m_20184_().m_7096_(), dz = ent.m_20184_().m_7094_();
            double horizSpeed = Math.sqrt(dx * dx + dz * dz);

            if (localIsDriver) {
                switch (st.engineState) {
                    case OFF: {
                        SoundEvent start = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginestart"));
                        if (start != null) {
                            st.engineStartInstance = new StartSound(ent, start, 3.0f, 1.0f);
                            sm.m_120367_(st.engineStartInstance);
                            st.engineState = EngineState.STARTING;
                        } else st.engineState = (horizSpeed > 0.1) ? EngineState.MOVING : EngineState.IDLE;
                        break;
                    }
                    case STARTING: {
                        // Waits until the sound manager no longer reports the start sound as
                        // active, then picks the moving or idle loop by speed. The start instance
                        // is cleared afterward so the stop branch does not try to stop a finished
                        // sound.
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
                            st.engineStartInstance = null;
                        }
                        break;
                    }
                    case IDLE:
                        if (horizSpeed > 0.1) {
                            // The idle loop is stopped before the moving loop starts, so at most
                            // one engine loop runs for this state.
                            if (st.engineLoopInstance != null) { sm.m_120399_(st.engineLoopInstance); st.engineLoopInstance = null; }
                            SoundEvent move = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginemoving"));
                            if (move != null) { st.engineLoopInstance = new LoopSound(ent, move, 4.0f, 1.0f); sm.m_120367_(st.engineLoopInstance); st.engineState = EngineState.MOVING; }
                            else st.engineState = EngineState.OFF;
                        }
                        break;
                    case MOVING:
                        if (horizSpeed <= 0.1) {
                            if (st.engineLoopInstance != null) { sm.m_120399_(st.engineLoopInstance); st.engineLoopInstance = null; }
                            SoundEvent idle = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:engineidle"));
                            if (idle != null) { st.engineLoopInstance = new LoopSound(ent, idle, 3.0f, 1.0f); sm.m_120367_(st.engineLoopInstance); st.engineState = EngineState.IDLE; }
                            else st.engineState = EngineState.OFF;
                        }
                        break;
                }

                if (st.engineState == EngineState.MOVING) {
                    // The null check means the tracks loop starts only once per stretch of MOVING;
                    // leaving MOVING stops it and clears the field.
                    if (st.engineTracksInstance == null) {
                        SoundEvent tracksSE = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:tracks"));
                        if (tracksSE != null) { st.engineTracksInstance = new LoopSound(ent, tracksSE, 1.5f, 1.0f); sm.m_120367_(st.engineTracksInstance); }
                    }
                } else if (st.engineTracksInstance != null) { sm.m_120399_(st.engineTracksInstance); st.engineTracksInstance = null; }

            } else {
                // When the local player is not aboard, all three instances stop and the state
                // returns to OFF, so boarding again replays the start sound.
                if (st.engineStartInstance != null) { sm.m_120399_(st.engineStartInstance); st.engineStartInstance = null; }
                if (st.engineLoopInstance != null) { sm.m_120399_(st.engineLoopInstance); st.engineLoopInstance = null; }
                if (st.engineTracksInstance != null) { sm.m_120399_(st.engineTracksInstance); st.engineTracksInstance = null; }
                st.engineState = EngineState.OFF;
            }
        } catch (Throwable t) { t.printStackTrace(); }

        // --- gear shift timer (non-driver only) ---
        try {
            boolean localDriver = ent.m_20197_().stream().anyMatch(p -> p == mc.f_91074_);
            double dx = ent.m_20184_().m_7096_(), dz = ent.m_20184_().m_7094_();
            // Onlookers hear a quiet 0.4-volume gear shift after 200 consecutive moving ticks,
            // which is 10 seconds at 20 ticks per second. Any slowdown to 0.1 or less resets the
            // count.
            if (!localDriver && Math.sqrt(dx * dx + dz * dz) > 0.1) {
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
        } catch (Throwable ignored) {}

        // In third person with the local player aboard, the method returns here and skips both gun
        // aiming and the camera lock.
        if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON && ent.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_)) return;

        // --- client: driver -> local rotate only; non-driver -> smooth to synced ---
        try {
            boolean localDriver = mc.f_91074_ != null && ent.m_20197_().stream().anyMatch(p -> p == mc.f_91074_);

            if (localDriver) {
                for (Entity p : ent.m_20197_()) {
                    if (p instanceof Player player && player.m_7578_()) {

                        // --- Vertical pitch ---
                        float clampedPitch = Mth.m_14036_(player.m_146909_(), -19.3f, 19.3f);
                        player.m_146926_(clampedPitch);

                        // --- Horizontal yaw ---
                        float limit = 90.0f;
                        // Head yaw relative to the hull, wrapped into -180..180.
                        float raw = Mth.m_14177_(player.m_6080_() - ent.m_146908_());

                        // unwrap the relative yaw against the previous value before clamping
                        float prev = st.prevGunYawRaw;
                        float diff = raw - prev;
                        if (diff > 180.0f) diff -= 360.0f;
                        if (diff < -180.0f) diff += 360.0f;
                        // Example: prev 170 and raw -175 give diff -345, which becomes +15, so
                        // newRaw is 185 and is clamped to 90. Without unwrapping, the raw -175
                        // would clamp to -90 and swing the gun across to the other side.
                        float newRaw = prev + diff;
                        float clamped = Mth.m_14036_(newRaw, -limit, limit);
                        st.prevGunYawRaw = newRaw;

                        // --- set client values immediately for responsive local preview ---
                        float newYaw = clamped;
                        float newPitch = Mth.m_14036_(player.m_146909_(), -20.0f, 20.0f);
                        // The gun is set locally at once so the driver sees it respond before the
                        // server echoes the values.
                        ent.gunYaw = newYaw;
                        ent.gunPitch = newPitch;

                        // --- client also stores local smoothYaw already computed earlier ---
                        float clientSmoothYaw = st.smoothYaw;

                        // --- send packet ONLY when notable change or periodically (do not often send identical) ---
                        st.sendThrottleTicks++;
                        // After each send lastSentGunYaw ends up holding the hull smoothYaw, so
                        // both yaw comparisons here measure against that value. A change over 0.5°
                        // in either value, or in pitch, counts as significant.
                        boolean significant = Float.isNaN(st.lastSentGunYaw)
                                || Math.abs(st.lastSentGunYaw - newYaw) > 0.5f
                                || Math.abs(st.lastSentGunPitch - newPitch) > 0.5f
                                || Math.abs(st.lastSentGunYaw - clientSmoothYaw) > 0.5f;

                        if (significant || st.sendThrottleTicks >= 3) {
                            try {
                                // The packet carries the entity id, gun yaw, gun pitch and the
                                // smoothed hull yaw. If sending throws, the stored values and
                                // counter stay unchanged, so the next tick tries again.
                                BfMod.PACKET_HANDLER.sendToServer(new GunRotatePacketAlligator(ent.m_19879_(), newYaw, newPitch, clientSmoothYaw));
                                // remember last sent values (client side)
                                st.lastSentGunYaw = newYaw;
                                st.lastSentGunPitch = newPitch;
                                // store last sent smoothYaw to compare in future (we reuse lastSentGunYaw for smoothYaw too)
                                st.lastSentGunYaw = clientSmoothYaw;
                                st.sendThrottleTicks = 0;
                            } catch (Throwable ignored) {}
                        }

                        // --- smooth local driver's head rotation towards the smoothed tank facing (avoids jitter) ---
                        float targetHead = ent.m_146908_() + clamped;
                        // The head target is hull yaw plus the clamped gun offset. Each tick the
                        // head moves 28% of the wrapped gap, so a 10° gap closes by 2.8°.
                        float headDiff = Mth.m_14177_(targetHead - player.m_6080_());
                        float newHead = player.m_6080_() + headDiff * 0.28f; // local smoothing for driver head

                        // if diff is tiny, snap directly to target to avoid micro-jitter/stuck smoothing
                        if (Math.abs(headDiff) < 0.4f) {
                            newHead = targetHead;
                        }

                        player.m_5616_(newHead);
                        player.m_5618_(newHead);

                        break; // only one driver
                    }
                }
            } else {
                // non-driver: smooth visual server/gun values into client render values (keep animations smooth)
                float targetYaw = ent.getGunYaw();
                float targetPitch = ent.getGunPitch();
                if (Float.isNaN(targetYaw)) targetYaw = 0.0f;
                if (Float.isNaN(targetPitch)) targetPitch = 0.0f;

                float currentYaw = ent.gunYaw;
                float yawDelta = Mth.m_14177_(targetYaw - currentYaw);
                float yawInterpFactor = 0.2f;
                ent.gunYaw = currentYaw + yawDelta * yawInterpFactor;

                float pitchInterpFactor = 0.2f;
                ent.gunPitch += (targetPitch - ent.gunPitch) * pitchInterpFactor;

                // --- smooth client-side smoothYaw from synced server value (so remote vehicle rendering is fluid) ---
                try {
                    float targetSmooth = ent.getSyncedSmoothYaw();
                    if (Float.isNaN(targetSmooth)) targetSmooth = 0.0f;
                    // local smoothing towards synced.. produce store values for interpolation
                    float cur = st.smoothYaw;
                    // Here the hull yaw eases toward the synced value instead of the motion-based
                    // target set earlier this tick. Example: current 0 and synced 350 give a
                    // wrapped delta of -10, so the yaw moves to -2.
                    float d = Mth.m_14177_(targetSmooth - cur);
                    cur += d * 0.2f; // remote smoothing factor
                    st.prevSmoothYaw = st.smoothYaw;
                    st.smoothYaw = cur;

                    // write back to entity for render interpolation
                    try {
                        ent.setPrevSmoothYaw(st.prevSmoothYaw);
                        ent.setSmoothYaw(st.smoothYaw);
                    } catch (Throwable ignored) {}

                    // also set client entity yaw so body/head follow smooth yaw visually
                    ent.m_146922_(cur);
                    ent.m_5618_(cur);
                } catch (Throwable ignored) {}

            }
        } catch (Throwable ignored) {}


        // The camera lock below applies only in first person.
        if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON) return;

        // --- lock the local player's view to the active gun camera ---
        for (Entity p : ent.m_20197_()) {
            if (p instanceof Player player && player.m_7578_()) {

                // The camera bone decides which gun drives the view. camera_point_left uses the
                // left gun's values and the other three names use the right gun's. Pitch is
                // clamped to ±25 and yaw is the hull yaw plus the gun offset, written to view,
                // head and body each tick so the mouse cannot pull away.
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
                // Only the first local player found is locked.
                break;
            }
        }
    }

    public static void removeEntity(AlligatorTankEntity e) {
        // Drops the per-tank state and stops any loop sound started by id for this entity.
        CLIENTS.remove(e);
        AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(e.m_19879_());
        if (inst != null) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc != null) mc.m_91106_().m_120399_(inst);
        }
    }

    /**
     * Resolves the id in the client level. The call is ignored when there is no level, the entity
     * is not an alligator tank, a loop already exists for that id, or the sound name is not
     * registered.
     */
    public static void handleStartLoop(int entityId, String soundName, float volume, float pitch) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null || mc.f_91073_ == null) return;
        Entity e = mc.f_91073_.m_6815_(entityId);
        if (!(e instanceof AlligatorTankEntity ent)) return;
        if (LOOP_SOUNDS.containsKey(entityId)) return;
        SoundEvent se = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(soundName));
        if (se == null) return;
        AbstractTickableSoundInstance inst = new LoopSound(ent, se, volume, pitch);
        mc.m_91106_().m_120367_(inst);
        LOOP_SOUNDS.put(entityId, inst);
    }

    /**
     * The loop is looked up and stopped by entity id alone.
     */
    public static void handleStopLoop(int entityId, String soundName) {
        AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(entityId);
        if (inst != null) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc != null) mc.m_91106_().m_120399_(inst);
        }
    }

    /**
     * Local x runs along the right vector (cos, sin), local z along the forward vector (-sin,
     * cos), and y is measured from half the entity height. Example at yaw 0: local (1.3, 0, 0.8)
     * lands at x+1.3, z+0.8.
     */
    private static Vec3 localToWorld(AlligatorTankEntity ent, Vec3 local) {
        double yawRad = Math.toRadians(ent.m_146908_());
        double sin = Math.sin(yawRad);
        double cos = Math.cos(yawRad);
        double fx = -sin, fz = cos;
        double rx = cos, rz = sin;
        double centerOffsetY = ent.m_20206_() * 0.5;
        double wx = ent.m_20185_() + rx * local.f_82479_ + fx * local.f_82481_;
        double wy = ent.m_20186_() + centerOffsetY + local.f_82480_;
        double wz = ent.m_20189_() + rz * local.f_82479_ + fz * local.f_82481_;
        return new Vec3(wx, wy, wz);
    }

    /**
     * Client-side exhaust spawn.
     * Emits particles from the back corners (two points near rear),
     * with motion vectors oriented to tank's backwards direction.
     */
    private static void spawnExhaustClient(AlligatorTankEntity ent) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null) return;
        // skip in first person when the local player is present
        if (mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON &&
                (mc.f_91074_ != null && mc.f_91074_.m_7578_())) return;

        Level lvl = ent.m_9236_();
        if (lvl == null) return;
        // two rear corner local offsets (tweak widths/back values if model differs)
        Vec3 backLocal1 = new Vec3(-0.8, -0.2, -0.8);
        Vec3 backLocal2 = new Vec3(0.8, -0.2, -0.8);

        // world-space positions for each exhaust pipe
        float yawRad = (float) Math.toRadians(ent.m_146908_());
        // rotate backLocal by yaw to world orientation (simple 2D rotation around Y)
        Vec3 rot1 = backLocal1.m_82524_(-yawRad);
        Vec3 rot2 = backLocal2.m_82524_(-yawRad);

        Vec3 p1 = new Vec3(ent.m_20185_() + rot1.f_82479_, ent.m_20186_() + rot1.f_82480_ + 0.5, ent.m_20189_() + rot1.f_82481_);
        Vec3 p2 = new Vec3(ent.m_20185_() + rot2.f_82479_, ent.m_20186_() + rot2.f_82480_ + 0.5, ent.m_20189_() + rot2.f_82481_);

        // direction backwards (rotate (0,0,-1))
        double vx = Math.sin(yawRad) * 0.02;
        double vz = -Math.cos(yawRad) * 0.02;
        double vy = 0.05 + Math.abs(ent.m_20184_().m_7098_()) * 0.1;

        // Emits only when the level reports it is client side.
        if (lvl.f_46443_) {
            // one particle per pipe each call, plus an occasional second particle type
            lvl.m_7106_(ParticleTypes.f_123777_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy, vz);
            lvl.m_7106_(ParticleTypes.f_123777_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy, vz);
            // On about 8% of calls a second particle type is added at both pipes, with 60% of the
            // lift.
            if (lvl.f_46441_.m_188501_() < 0.08f) {
                lvl.m_7106_(ParticleTypes.f_123755_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy * 0.6, vz);
                lvl.m_7106_(ParticleTypes.f_123755_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy * 0.6, vz);
            }
        }
    }


    /**
     * Client-only: spawn 3 BlockParticle points under each track for the track block beneath.
     * Points are front, middle and rear along each track.
     */
    private static void spawnTrackBlockParticlesClient(AlligatorTankEntity ent) {
        Level lvl = ent.m_9236_();
        if (lvl == null) return;

        // only spawn particles while moving
        double horizontalSpeed = Math.sqrt(ent.m_20184_().m_7096_() * ent.m_20184_().m_7096_()
                + ent.m_20184_().m_7094_() * ent.m_20184_().m_7094_());
        // Below 0.02 blocks per tick no dust is spawned.
        if (horizontalSpeed < 0.02) return;

        // local offsets along each track
        double[] zOffsets = new double[]{0.8, -0.2, -0.8};
        double trackXOffset = 1.3;
        double particleSpawnHeightOffset = 0.05; // slightly above block for BlockParticle visual

        // speed -> particle intensity multiplier (clamp)
        double speedFactor = Math.min(1.0, horizontalSpeed / 0.5); // normalized 0..1 for low speeds
        // spawn counts per point: base 1, scale to up to 3 depending on speed
        int perPointCount = Math.max(1, (int) Math.round(1.0 + speedFactor * 2.0));

        // helper to find surface pos near entity's feet
        java.util.function.Function<Vec3, BlockPos> findSurfacePos = (worldPos) -> {
            int x = Mth.m_14107_(worldPos.f_82479_);
            int z = Mth.m_14107_(worldPos.f_82481_);
            // The scan starts near the tank's lower half; if the sample point's own block Y
            // differs from that by more than 2, the start moves to their average.
            int yStart = Mth.m_14107_(ent.m_20186_() - ent.m_20206_() * 0.5 + 0.5);
            int localY = Mth.m_14107_(worldPos.f_82480_);
            if (Math.abs(localY - yStart) > 2) yStart = (yStart + localY) / 2;

            // Scans up to 9 blocks down for the first block that is not air and returns it.
            // Otherwise it falls back to the block under the feet, which may itself be air.
            for (int i = 0; i <= 8; i++) {
                BlockPos p = new BlockPos(x, yStart - i, z);
                if (!lvl.m_46859_(p) && !lvl.m_8055_(p).m_60795_()) return p;
            }
            return new BlockPos(x, Mth.m_14107_(ent.m_20186_() - 1.0), z);
        };

        // iterate both sides
        for (int side = -1; side <= 1; side += 2) {
            double localX = side * trackXOffset;
            for (double zOff : zOffsets) {
                Vec3 local = new Vec3(localX, 0.0, zOff);
                Vec3 world = localToWorld(ent, local);
                BlockPos surfacePos = findSurfacePos.apply(world);

                BlockState state = lvl.m_8055_(surfacePos);
                // Skips points where the fallback position is air, since a block particle needs a
                // real block state.
                if (state.m_60795_()) continue; // skip air

                double px = surfacePos.m_123341_() + 0.5;
                // Particles start 0.05 above the block's top face, centred on the block.
                double py = surfacePos.m_123342_() + 1.0 + particleSpawnHeightOffset;
                double pz = surfacePos.m_123343_() + 0.5;

                float yawRad = (float) Math.toRadians(ent.m_146908_());
                double vx = Math.sin(yawRad) * 0.02;
                double vz = -Math.cos(yawRad) * 0.02;
                double vy = 0.02 + Math.abs(ent.m_20184_().m_7098_()) * 0.05;

                if (!lvl.f_46443_) continue; // only visual on client

                BlockParticleOption opt = new BlockParticleOption(ParticleTypes.f_123794_, state);
                // spawn perPointCount particles per point with small random spread
                for (int i = 0; i < perPointCount; i++) {
                    // Each particle gets a random horizontal spread scaled by 0.02. Vertical speed
                    // scales from 0.6 to 1.0 of vy as speedFactor rises.
                    lvl.m_7106_(opt,
                            px,
                            py,
                            pz,
                            vx + lvl.f_46441_.m_188583_() * 0.02,
                            vy * (0.6 + 0.4 * speedFactor), // more vertical scatter at higher speed
                            vz + lvl.f_46441_.m_188583_() * 0.02);
                }
            }
        }
    }
}
