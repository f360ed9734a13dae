/*
 * Drives the Gussalli tank's client-side effects once per tick. tickClient eases the hull yaw
 * toward the direction of horizontal motion and copies it to the entity and its riders. It then
 * spawns exhaust and track-dust particles and runs a per-tank engine-sound state machine. For a
 * riding local player it also clamps the view pitch and sends throttled turret packets to the
 * server. Per-tank state sits in a ClientState held in a weak map keyed by the entity, created
 * lazily by getState and dropped by removeEntity. A second map keyed by entity id holds loops that
 * handleStartLoop starts and handleStopLoop or removeEntity stops.
 */
package net.mcreator.bf.client.entity;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.entity.GussalliTankEntity;
import net.mcreator.bf.network.GunRotatePacketGussalli;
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
 * Client-only helper: manages ambient loops + exhaust particle spawn for Gussalli tank.
 */
public class GussalliTankEntityClient {

    /**
     * Keyed weakly, so an entry goes away once its tank is no longer strongly referenced.
     * removeEntity still removes the entry explicitly and also stops that tank's sounds.
     */
    private static final Map<GussalliTankEntity, ClientState> CLIENTS = new WeakHashMap<>();
    /**
     * Holds at most one loop per entity id. A second start for an id already present is ignored
     * until handleStopLoop or removeEntity removes the entry.
     */
    private static final Map<Integer, AbstractTickableSoundInstance> LOOP_SOUNDS = new ConcurrentHashMap<>();

    /**
     * Creates the state on first use and seeds both smoothYaw and smoothPrevYaw from the tank's
     * m_146908_. The first smoothing step therefore starts from the current angle rather than 0,
     * so the hull does not swing on spawn.
     */
    private static ClientState getState(GussalliTankEntity e) {
        return CLIENTS.computeIfAbsent(e, k -> { ClientState s = new ClientState(); s.smoothYaw = s.smoothPrevYaw = k.m_146908_(); return s; });
    }

    /**
     * Mutable per-tank state that only tickClient (through getState) and removeEntity touch.
     */
    private static class ClientState {
        AbstractTickableSoundInstance engineStartLoop;
        AbstractTickableSoundInstance engineLoop;
        AbstractTickableSoundInstance tracksLoop;
        /**
         * Current step of the engine-sound state machine in tickClient. On clients where the local
         * player is not riding, it is only ever MOVING or OFF.
         */
        EngineState engineState = EngineState.OFF;
        /**
         * Counts ticks while a non-riding client sees the tank MOVING. It resets to 0 after each
         * gear-shift attempt and whenever that condition stops holding.
         */
        int gearShiftTicker = 0;
        // smoothed client yaw (degrees) for remote interpolation
        float smoothYaw = 0f;
        /**
         * Value of smoothYaw before this tick's update, handed to the entity through
         * setPrevSmoothYaw for interpolation.
         */
        float smoothPrevYaw = 0f;
        // previous raw gun yaw
        float prevGunYawSensor = 0f;
        // throttle sending GunRotatePacketGussalli to avoid packet-spam from driver client
        float lastSentGunYaw = Float.NaN;
        /**
         * Both last-sent values start as NaN, so the NaN checks in tickClient force a send on the
         * first tick.
         */
        float lastSentGunPitch = Float.NaN;
        /**
         * Ticks since the last successful send. At 3 a packet goes out even if nothing changed
         * past the threshold.
         */
        int sendTicks = 0;
    }

    /**
     * OFF plays nothing and STARTING waits for the one-shot start sound to end. IDLE and MOVING
     * each hold one engine loop, chosen by comparing horizontal speed with 0.1.
     */
    private enum EngineState { OFF, STARTING, IDLE, MOVING }

    /**
     * Sound that follows its tank: on each m_7788_ call it copies the tank's m_20185_, m_20186_
     * and m_20189_ into f_119575_, f_119576_ and f_119577_.
     */
    private static abstract class EntitySound extends AbstractTickableSoundInstance {
        protected final GussalliTankEntity tank;
        protected EntitySound(SoundEvent ev, SoundSource src, GussalliTankEntity tank) {
            super(ev, src, RandomSource.m_216327_());
            this.tank = tank;
        }
        @Override
        public void m_7788_() {
            if (tank != null) {
                this.f_119575_ = (float) tank.m_20185_();
                this.f_119576_ = (float) tank.m_20186_();
                this.f_119577_ = (float) tank.m_20189_();
            }
        }
    }

    /**
     * Differs from LoopSound only by setting f_119578_ to false. It is used for the engine start
     * and the gear-shift sound.
     */
    private static class StartSound extends EntitySound {
        public StartSound(GussalliTankEntity tank, SoundEvent ev, float volume, float pitch) {
            super(ev, SoundSource.NEUTRAL, tank);
            this.f_119573_ = volume;
            this.f_119574_ = pitch;
            this.f_119578_ = false;
        }
    }

    private static class LoopSound extends EntitySound {
        public LoopSound(GussalliTankEntity tank, SoundEvent ev, float volume, float pitch) {
            super(ev, SoundSource.NEUTRAL, tank);
            this.f_119573_ = volume;
            this.f_119574_ = pitch;
            this.f_119578_ = true;
        }
    }

/**
 * Same position tracking as EntitySound, but bound to any Entity and with f_119578_ fixed to true.
 * Only handleStartLoop uses it.
 */
private static abstract class EntityLoopSound extends AbstractTickableSoundInstance {
    protected final Entity entityRef;
        protected EntityLoopSound(SoundEvent ev, SoundSource src, Entity e) {
            super(ev, src, RandomSource.m_216327_());
            this.entityRef = e;
            this.f_119578_ = true;
        }

        @Override
        public void m_7788_() {
            if (entityRef != null) {
                this.f_119575_ = (float) entityRef.m_20185_(); this.f_119576_ = (float) entityRef.m_20186_(); this.f_119577_ = (float) entityRef.m_20189_();
            }
        }
    }

    /** Called on client tick to manage engine, tracks and gear shift loops. */
    public static void tickClient(GussalliTankEntity tank) {
        // Returns early for a tank with no level from m_9236_ and when there is no Minecraft
        // instance. Everything below assumes both exist.
        if (tank == null || tank.m_9236_() == null) return;
        Minecraft mc = Minecraft.m_91087_(); if (mc == null) return;
        Level world = tank.m_9236_(); SoundManager sm = mc.m_91106_();
        ClientState st = getState(tank);

        // Reset hurt-time visual flash regardless of driver status
        tank.resetHurtTime();

        // Client-side smoothing for turret yaw and remote rider rotation (stabilize jitter)
        try {
            // store previous smooth yaw for interpolation
            st.smoothPrevYaw = st.smoothYaw;
            // Only the horizontal components f_82479_ and f_82481_ count, so vertical motion alone
            // never turns the hull.
            Vec3 motion = tank.m_20184_(); double speed = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
            // Below 0.03 the target stays at the current smoothed yaw, so a nearly stopped tank
            // keeps its heading. Otherwise atan2(-x, z) in degrees is used: motion (0, 0, 1) gives
            // 0 and (-1, 0, 0) gives 90.
            float targetYaw = st.smoothYaw; if (speed > 0.03) targetYaw = (float)Math.toDegrees(Math.atan2(-motion.f_82479_, motion.f_82481_));
            // moving backwards: keep the hull facing forward instead of turning around
            if (Math.abs(Mth.m_14177_(targetYaw - st.smoothYaw)) > 90f) targetYaw += 180f;
            float dy = Mth.m_14177_(targetYaw - st.smoothYaw);
            // Each tick closes 5% of the remaining gap. A 20-degree difference moves the yaw 1
            // degree, then 0.95 the next tick, and so on.
            float alpha = 0.05f; st.smoothYaw += dy * alpha; // soft follow to reduce jitter for all clients
            // Pushes the smoothed value into the tank through m_146922_ and m_5618_, and then into
            // every passenger below.
            tank.m_146922_(st.smoothYaw); tank.m_5618_(st.smoothYaw);
            for (Entity p : tank.m_20197_()) {
                p.m_146922_(st.smoothYaw);
                if (p instanceof LivingEntity le) {
                    // A Player passenger whose m_7578_ is true gets only m_146922_ and m_5618_.
                    // Every other living passenger also gets m_5616_.
                    if (p instanceof Player pl && pl.m_7578_()) {
                        // local player: leave the head alone, keep body in sync
                        le.m_5618_(st.smoothYaw);
                    } else {
                        le.m_5616_(st.smoothYaw);
                        le.m_5618_(st.smoothYaw);
                    }
                }
            }
            // expose smoothed yaw for renderer
            try { tank.setPrevSmoothYaw(st.smoothPrevYaw); tank.setSmoothYaw(st.smoothYaw); } catch (Throwable ignored) {}
        } catch (Throwable ignored) {}

        // Spawn exhaust and track particles
        try {
            // Runs on every client, whoever is riding. Each helper has its own early returns, and
            // a failure here is swallowed so the sound logic below still runs.
            spawnExhaustClient(tank);
            spawnTrackBlockParticlesClient(tank);
        } catch (Throwable ignored) {}

        // Engine sounds run only for the local driver; for everyone else they are stopped.
        try {
            // True when the local player is any passenger of this tank, in any seat.
            boolean driverCheck = mc.f_91074_ != null && tank.m_20197_().stream().anyMatch(p -> p == mc.f_91074_);
            // horizontal speed for engine logic
            double mx = tank.m_20184_().m_7096_();
            double mz = tank.m_20184_().m_7094_();
            double sSpeed = Math.sqrt(mx*mx + mz*mz);

            if (driverCheck) {
                    // Advances at most one step per tick. OFF plays the start sound, and STARTING
                    // waits until m_120403_ no longer reports it playing. IDLE and MOVING swap
                    // their loop when speed crosses 0.1.
                    switch (st.engineState) {
                        case OFF: {
                            // try to play start sound, if available
                            SoundEvent ev = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginestart"));
                            if (ev != null) {
                                st.engineStartLoop = new StartSound(tank, ev, 3f, 1f);
                                sm.m_120367_(st.engineStartLoop);
                                st.engineState = EngineState.STARTING;
                            } else {
                                // skip startup if sound resource missing
                                st.engineState = (sSpeed > 0.1) ? EngineState.MOVING : EngineState.IDLE;
                            }
                            break;
                        }
                        case STARTING: {
                            // A null start sound counts as finished, so STARTING moves on at once.
                            boolean playing = st.engineStartLoop != null && sm.m_120403_(st.engineStartLoop);
                            if (!playing) {
                                if (sSpeed > 0.1) {
                                    SoundEvent move = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginemoving"));
                                    // If the moving or idle sound is not registered, the state
                                    // falls back to OFF, and the start sound plays again on the
                                    // next tick.
                                    if (move != null) { st.engineLoop = new LoopSound(tank, move, 4f, 1f); sm.m_120367_(st.engineLoop); st.engineState = EngineState.MOVING; } else { st.engineState = EngineState.OFF; }
                                } else {
                                    SoundEvent idle = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:engineidle"));
                                    if (idle != null) { st.engineLoop = new LoopSound(tank, idle, 3f, 1f); sm.m_120367_(st.engineLoop); st.engineState = EngineState.IDLE; } else { st.engineState = EngineState.OFF; }
                                }
                                // The finished start sound is dropped here; from now on engineLoop
                                // holds the sound that plays.
                                st.engineStartLoop = null;
                            }
                            break;
                        }
                        case IDLE: {
                            if (sSpeed > 0.1) {
                                // The idle loop is stopped before the moving loop starts, so at
                                // most one engine loop plays per tank.
                                if (st.engineLoop != null) { sm.m_120399_(st.engineLoop); st.engineLoop = null; }
                                SoundEvent move = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginemoving"));
                                if (move != null) { st.engineLoop = new LoopSound(tank, move, 4f, 1f); sm.m_120367_(st.engineLoop); st.engineState = EngineState.MOVING; } else { st.engineState = EngineState.OFF; }
                            }
                            break;
                        }
                        case MOVING: {
                            if (sSpeed <= 0.1) {
                                if (st.engineLoop != null) { sm.m_120399_(st.engineLoop); st.engineLoop = null; }
                                SoundEvent idle = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:engineidle"));
                                if (idle != null) { st.engineLoop = new LoopSound(tank, idle, 3f, 1f); sm.m_120367_(st.engineLoop); st.engineState = EngineState.IDLE; } else { st.engineState = EngineState.OFF; }
                            }
                            break;
                        }
                    }
                } else {
                    // Not the driver: remove any per-entity tank loops (tracks/engine)
                    if (st.engineStartLoop != null) { sm.m_120399_(st.engineStartLoop); st.engineStartLoop = null; }
                    if (st.engineLoop != null) { sm.m_120399_(st.engineLoop); st.engineLoop = null; }
                    // The track loop is kept while the tank moves, so the branch below can reuse
                    // the running loop instead of restarting it.
                    if (st.tracksLoop != null && sSpeed <= 0.1) { sm.m_120399_(st.tracksLoop); st.tracksLoop = null; }
                    // Here the state only mirrors speed: MOVING above 0.1, otherwise OFF. STARTING
                    // and IDLE are never reached on this branch.
                    st.engineState = (sSpeed > 0.1) ? EngineState.MOVING : EngineState.OFF;
                }

                // Tracks for remote vehicles: play looping tracks when engine is moving
                if (st.engineState == EngineState.MOVING && !driverCheck) {
                    // Started once and then left running. If the tracks sound is not registered
                    // the field stays null, so the lookup repeats each tick.
                    if (st.tracksLoop == null) {
                        SoundEvent tracksSE = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:tracks"));
                        if (tracksSE != null) {
                            st.tracksLoop = new LoopSound(tank, tracksSE, 1.5f, 1f);
                            sm.m_120367_(st.tracksLoop);
                        }
                    }
                } else {
                    if (st.tracksLoop != null) { sm.m_120399_(st.tracksLoop); st.tracksLoop = null; }
                }
            } catch (Throwable t) { t.printStackTrace(); }

        // Gear shift ambient (plays periodically when local player is not the driver)
        try {
            boolean localPlayerIsDriver = mc.f_91074_ != null && tank.m_20197_().stream().anyMatch(p -> p == mc.f_91074_);
            double mx = tank.m_20184_().m_7096_(); double mz = tank.m_20184_().m_7094_(); double tSpeed = Math.sqrt(mx*mx + mz*mz);
            // Uses engineState as updated above in this same tick, so on non-riding clients this
            // condition means speed above 0.1.
            if (!localPlayerIsDriver && st.engineState == EngineState.MOVING) {
                st.gearShiftTicker++;
                // gear shift every 200 ticks (~10s)
                if (st.gearShiftTicker >= 200) {
                    SoundEvent gsev = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:gearshift"));
                    if (gsev != null) {
                        StartSound gear = new StartSound(tank, gsev, 0.4f, 1f);
                        mc.m_91106_().m_120367_(gear);
                    }
                    // Reset even when the sound is not registered, so the registry lookup happens
                    // once per 200 ticks rather than every tick.
                    st.gearShiftTicker = 0;
                }
            } else {
                st.gearShiftTicker = 0;
            }
        } catch (Throwable ignored) {}
        // Exhaust handled above for all clients

        // rest of client-only management (gunPitch, camera)
        if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON && tank.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_)) return;
        // Reached only when the camera is FIRST_PERSON or the local player is not riding. A riding
        // player in another camera mode skips the pitch clamp and the packet sends.
        try {
            boolean localPlayerIsDriver = mc.f_91074_ != null && tank.m_20197_().stream().anyMatch(p -> p == mc.f_91074_);
            if (localPlayerIsDriver) {
                // try to find the local player instance in passengers
                for (Entity p : tank.m_20197_()) {
                    if (p instanceof Player plocal && plocal.m_7578_()) {
                        // clamp local player's view pitch to ±19.3°
                        float pitch = plocal.m_146909_();
                        // Two bounds apply: ±19.3 for the player's view, written back through
                        // m_146926_, and ±20 for the turret value below.
                        float clampedForPlayer = Mth.m_14036_(pitch, -19.3f, 19.3f);
                        plocal.m_146926_(clampedForPlayer);
                        // compute turret pitch client-side and clamp to ±20
                        float desired = Mth.m_14036_(plocal.m_146909_(), -20f, 20f);
                        // A riding client sets gunPitch directly each tick. Other clients ease
                        // toward getGunPitch in the else branch instead.
                        tank.gunPitch = desired;
                        // Determine client yaw to send: prefer smoothing on the driver
                        float clientYaw = st.smoothYaw;
                        // Throttle sends: only send if changed more than a small threshold or every N ticks
                        st.sendTicks++;
                        boolean sendNow = false;
                        float sendThreshold = 0.5f; // degrees
                        // A send is forced on the first tick (NaN fields) or when pitch or yaw has
                        // moved more than 0.5 degrees since the last send. For example, last pitch
                        // 10.0 and new 10.4 does not trigger a send, but 10.6 does.
                        if (Float.isNaN(st.lastSentGunPitch) || Math.abs(st.lastSentGunPitch - desired) > sendThreshold ||
                            Float.isNaN(st.lastSentGunYaw) || Math.abs(st.lastSentGunYaw - clientYaw) > sendThreshold) {
                            sendNow = true;
                        }
                        // Even with no change, a packet goes out once three ticks have passed
                        // since the last one.
                        if (st.sendTicks >= 3) sendNow = true; // also send at least every few ticks
                        if (sendNow) {
                            try {
                                // The packet carries the entity id, Float.NaN, the clamped pitch
                                // and the smoothed yaw. The last-sent values and the counter
                                // update only if sendToServer does not throw, so a failed send is
                                // retried on the next tick.
                                BfMod.PACKET_HANDLER.sendToServer(new GunRotatePacketGussalli(tank.m_19879_(), Float.NaN, desired, clientYaw));
                                st.lastSentGunPitch = desired; st.lastSentGunYaw = clientYaw; st.sendTicks = 0;
                            } catch (Throwable ignored) {}
                        }
                        // Stops at the first passenger that is a Player with m_7578_ true; later
                        // passengers are not examined.
                        return;
                    }
                }
            } else {
                // remote players: smooth toward gunPitch set by packets
                float targetPitch = tank.getGunPitch(); if (Float.isNaN(targetPitch)) targetPitch = 0f;
                // Closes 20% of the gap each tick, so from 0 toward 10 the pitch goes 2, 3.6, 4.88
                // and so on. A NaN target is treated as 0.
                float gpLerp = 0.2f; tank.gunPitch += (targetPitch - tank.gunPitch) * gpLerp;
                // also ensure the tank entity's yaw/smoothYaw converge to the last synced value so turret body aligns
                try {
                    // A NaN synced yaw is treated as 0, which pulls the hull toward 0.
                    float syncedSmooth = tank.getSyncedSmoothYaw(); if (Float.isNaN(syncedSmooth)) syncedSmooth = 0f;
                    float curSmooth = st.smoothYaw;
                    float delta = Mth.m_14177_(syncedSmooth - curSmooth);
                    float alpha = 0.2f;
                    curSmooth += delta * alpha;
                    // store previous yaw for interpolation in renderer and update current smooth yaw
                    st.smoothPrevYaw = st.smoothYaw;
                    st.smoothYaw = curSmooth;
                    // expose both prev and current to the entity so renderer can interpolate
                    try { tank.setPrevSmoothYaw(st.smoothPrevYaw); tank.setSmoothYaw(st.smoothYaw); } catch (Throwable ignored) {}
                    tank.m_146922_(curSmooth); tank.m_5618_(curSmooth);
                } catch (Throwable ignored) {}
            }
        } catch (Throwable ignored) {}

        // Exhaust handled above for all clients (avoid duplicate spawns)
    }

    /** Handle looping start on client */
    public static void handleStartLoop(int entityId, String soundId, float volume, float pitch) {
        // Returns without effect when there is no client level f_91073_, when the id is not a
        // GussalliTankEntity, when the id already has a loop, or when the sound id is not
        // registered.
        Minecraft mc = Minecraft.m_91087_(); if (mc == null || mc.f_91073_ == null) return;
        Entity e = mc.f_91073_.m_6815_(entityId); if (!(e instanceof GussalliTankEntity)) return;
        if (LOOP_SOUNDS.containsKey(entityId)) return;
        SoundEvent se = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(soundId)); if (se == null) return;
        // The anonymous subclass sets volume, pitch and f_119578_ in an instance initializer. On
        // each tick it also stops itself once m_213877_ is true for the entity.
        AbstractTickableSoundInstance inst = new EntityLoopSound(se, SoundSource.NEUTRAL, e) {
            { this.f_119573_ = volume; this.f_119574_ = pitch; this.f_119578_ = true; }
            @Override
            public void m_7788_() { super.m_7788_(); if (e.m_213877_()) Minecraft.m_91087_().m_91106_().m_120399_(this); }
        };
        // Stopping itself leaves the LOOP_SOUNDS entry in place. Only handleStopLoop or
        // removeEntity clears the entry, and until then a new start for that id is ignored.
        mc.m_91106_().m_120367_(inst); LOOP_SOUNDS.put(entityId, inst);
    }

    /** Stop looping sound on client */
    public static void handleStopLoop(int entityId, String soundId) {
        // Removes by entity id alone, so it stops whichever loop that id holds and does nothing if
        // there is none.
        AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(entityId); if (inst != null) Minecraft.m_91087_().m_91106_().m_120399_(inst);
    }

    /** Remove per-entity client state */
    public static void removeEntity(GussalliTankEntity e) {
        // State is removed first, so a later tickClient call for the same tank starts fresh with a
        // newly seeded yaw.
        ClientState st = CLIENTS.remove(e);
        SoundManager sm = Minecraft.m_91087_().m_91106_();
        if (st != null) {
            if (st.engineStartLoop != null) { sm.m_120399_(st.engineStartLoop); st.engineStartLoop = null; }
            if (st.engineLoop != null) { sm.m_120399_(st.engineLoop); st.engineLoop = null; }
            if (st.tracksLoop != null) { sm.m_120399_(st.tracksLoop); st.tracksLoop = null; }
        }
        // Also stops any loop that handleStartLoop registered under the same entity id.
        AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(e.m_19879_()); if (inst != null) sm.m_120399_(inst);
    }

    // -------- Particle helpers (client-visual only) --------

    /** Convert local vehicle coordinates (x = sideways, y = up offset, z = forward) into world position. */
    private static Vec3 localToWorld(GussalliTankEntity tank, Vec3 local) {
        // Forward is (-sin, cos) and right is (cos, sin) in x/z. At yaw 0, local point (1, 0, 2)
        // lands at x+1, z+2; at yaw 90, it lands at x-2, z+1.
        double yawRad = Math.toRadians(tank.m_146908_());
        double sin = Math.sin(yawRad);
        double cos = Math.cos(yawRad);
        double fx = -sin;
        double fz = cos;
        double rx = cos;
        double rz = sin;

        // Local y is added on top of m_20186_ plus half of m_20206_.
        double centerOffsetY = tank.m_20206_() * 0.5;
        double wx = tank.m_20185_() + rx * local.f_82479_ + fx * local.f_82481_;
        double wy = tank.m_20186_() + centerOffsetY + local.f_82480_;
        double wz = tank.m_20189_() + rz * local.f_82479_ + fz * local.f_82481_;
        return new Vec3(wx, wy, wz);
    }

    private static void spawnExhaustClient(GussalliTankEntity tank) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null) return;
        // Skips all exhaust whenever the camera is first person and the local player's m_7578_ is
        // true, without checking whether that player rides this tank.
        if (mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON && mc.f_91074_ != null && mc.f_91074_.m_7578_()) {
            // first-person local player: don't spawn exhaust
            return;
        }

        Level lvl = tank.m_9236_(); if (lvl == null) return;
        // Two pipes mirrored at ±1.2 sideways, 0.2 down and 2 back. They are rotated by the
        // negated yaw through m_82524_ and then lifted a further 0.5.
        Vec3 local1 = new Vec3(1.2, -0.2, -2.0); Vec3 local2 = new Vec3(-1.2, -0.2, -2.0);
        float yawRad = (float) Math.toRadians(tank.m_146908_());
        local1 = local1.m_82524_(-yawRad); local2 = local2.m_82524_(-yawRad);
        Vec3 p1 = new Vec3(tank.m_20185_() + local1.f_82479_, tank.m_20186_() + local1.f_82480_ + 0.5, tank.m_20189_() + local1.f_82481_);
        Vec3 p2 = new Vec3(tank.m_20185_() + local2.f_82479_, tank.m_20186_() + local2.f_82480_ + 0.5, tank.m_20189_() + local2.f_82481_);
        // Drift is 0.02 along (sin, -cos) of the yaw. Upward speed is 0.05 plus a tenth of the
        // absolute vertical motion, e.g. 0.05 + 0.1*0.3 = 0.08 at 0.3.
        double vx = Math.sin(yawRad) * 0.02; double vz = -Math.cos(yawRad) * 0.02; double vy = 0.05 + Math.abs(tank.m_20184_().m_7098_()) * 0.1;
        // Particles are only added when the level's f_46443_ is true.
        if (!lvl.f_46443_) return;
        lvl.m_7106_(ParticleTypes.f_123777_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy, vz);
        lvl.m_7106_(ParticleTypes.f_123777_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy, vz);
        // When the level random's m_188501_ returns below 0.08, each pipe also emits f_123755_ at
        // 60% of the upward speed.
        if (lvl.f_46441_.m_188501_() < 0.08f) {
            lvl.m_7106_(ParticleTypes.f_123755_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy * 0.6, vz);
            lvl.m_7106_(ParticleTypes.f_123755_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy * 0.6, vz);
        }
    }

    private static void spawnTrackBlockParticlesClient(GussalliTankEntity tank) {
        Level lvl = tank.m_9236_(); if (lvl == null) return;
        double speed = Math.sqrt(tank.m_20184_().m_7096_() * tank.m_20184_().m_7096_() + tank.m_20184_().m_7094_() * tank.m_20184_().m_7094_());
        // No dust below a horizontal speed of 0.02.
        if (speed < 0.02) return;
        // Three points per track at 1.2, -0.2 and -2.0 forward, on both sides at 1.6 sideways,
        // giving six sample points in all.
        double[] zOffsets = { 1.2, -0.2, -2.0 };
        double trackX = 1.6; double particleYOffset = 0.05;
        // Density rises with speed up to 0.5. Speed 0.1 gives factor 0.2 and 1 + round(0.4) = 1
        // particle, 0.25 gives 2, and 0.5 or more gives 3.
        double factor = Math.min(1.0, speed / 0.5); int density = 1 + (int) Math.round(factor * 2.0);

        // Find the block surface under the track point by scanning downward and selecting
        // the first non-air block.
        Function<Vec3, BlockPos> findSurface = world -> {
            int bx = Mth.m_14107_(world.f_82479_);
            int bz = Mth.m_14107_(world.f_82481_);
            int maxScan = 8; // scan down up to this many blocks
            // start from the entity's center Y rather than the track point's world Y so the scan is
            // relative to the vehicle's center height.
            int centerY = Mth.m_14107_(tank.m_20186_() - tank.m_20206_() * 0.5 + 0.5);
            int candidateY = Mth.m_14107_(world.f_82480_);
            // With centerY 64 and candidateY 68 the gap of 4 exceeds 2, so the scan starts at
            // (64+68)/2 = 66 and checks 66 down to 58.
            int startY = centerY;
            // allow a small slack between center and candidate Y (e.g., terrain slope);
            // if the difference is larger, use their midpoint
            if (Math.abs(candidateY - centerY) > 2) startY = (centerY + candidateY) / 2;
            for (int dy = 0; dy <= maxScan; dy++) {
                BlockPos p = new BlockPos(bx, startY - dy, bz);
                if (!lvl.m_46859_(p) && !lvl.m_8055_(p).m_60795_()) return p;
            }
            // If none of the nine checked positions qualifies, this falls back to one block below
            // m_20186_. The loop below then skips that point if its state reports m_60795_.
            return new BlockPos(bx, Mth.m_14107_(tank.m_20186_() - 1.0), bz);
        };

        for (int sideIdx = -1; sideIdx <= 1; sideIdx += 2) {
            double x = sideIdx * trackX;
            for (double z : zOffsets) {
                Vec3 localPoint = new Vec3(x, 0.0, z);
                Vec3 wp = localToWorld(tank, localPoint);
                BlockPos bp = findSurface.apply(wp);
                BlockState bs = lvl.m_8055_(bp);
                if (bs.m_60795_()) continue;
                // Dust starts at the block's horizontal centre, 1.05 above its lower corner, just
                // on the top face.
                double bx = bp.m_123341_() + 0.5; double by = bp.m_123342_() + 1 + particleYOffset; double bz = bp.m_123343_() + 0.5;
                float yawRad = (float) Math.toRadians(tank.m_146908_());
                double mvx = Math.sin(yawRad) * 0.02; double mvz = -Math.cos(yawRad) * 0.02; double mvy = 0.02 + Math.abs(tank.m_20184_().m_7098_()) * 0.05;
                if (!lvl.f_46443_) continue;
                BlockParticleOption data = new BlockParticleOption(ParticleTypes.f_123794_, bs);
                // Each of the density particles gets sideways jitter from m_188583_ scaled by
                // 0.02. Its upward speed is scaled between 0.6 and 1.0 by factor.
                for (int i = 0; i < density; i++) {
                    lvl.m_7106_(data, bx, by, bz, mvx + lvl.f_46441_.m_188583_() * 0.02, mvy * (0.6 + 0.4 * factor), mvz + lvl.f_46441_.m_188583_() * 0.02);
                }
            }
        }
    }
}
