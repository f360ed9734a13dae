/*
 * Runs the client-side behaviour of a tank entity, keeping per-entity state in a weak map. Each
 * call to tickClient smooths the hull yaw from horizontal motion and copies it to the passengers,
 * then spawns exhaust and track particles. It drives engine, track and gear-shift sounds, then
 * handles gun aim. Aim comes from the local rider's pitch and is sent to the server with
 * throttling; other viewers ease it toward values synced on the entity. A second map keyed by
 * entity id holds looping sounds started and stopped by separate handlers, and removeEntity stops
 * every sound held for one entity. All rates and timers count calls to tickClient, so it must be
 * called once per client tick.
 */
package net.mcreator.bf.client.entity;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.entity.Ft17TankEntity;
import net.mcreator.bf.network.GunRotatePacketFt17;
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

public class Ft17TankEntityClient {
    /**
     * Per-tank client state, keyed weakly by the entity object so an entry can be dropped once the
     * entity is no longer referenced elsewhere.
     */
    private static final Map<Ft17TankEntity, ClientState> CLIENTS = new WeakHashMap<>();
    // looped sounds started by the server, keyed by entity id
    private static final Map<Integer, AbstractTickableSoundInstance> LOOP_SOUNDS = new ConcurrentHashMap<>();

    /**
     * A new state seeds both yaw fields from the entity's current yaw, so the first smoothing step
     * starts from the real heading instead of swinging in from 0.
     */
    private static ClientState getState(Ft17TankEntity e) { return CLIENTS.computeIfAbsent(e, k -> { ClientState s = new ClientState(); s.smoothYaw = s.prevSmoothYaw = k.m_146908_(); return s; }); }

    /**
     * Mutable per-tank client data: the three engine-related sound handles, the engine state
     * machine, the gear timer, the yaw smoothing values and the gun-aim send throttle.
     */
    private static class ClientState {
        AbstractTickableSoundInstance engineStartInstance;
        AbstractTickableSoundInstance engineLoopInstance;
        AbstractTickableSoundInstance engineTracksInstance;
        EngineState engineState = EngineState.OFF;
        /**
         * Counts ticks while a non-riding viewer hears the tank moving; a gear-shift sound plays
         * at 200, and any other tick resets the count.
         */
        int gearShiftTicks = 0;
        // smooth yaw used for client-visible smoothing of entity yaw
        float smoothYaw = 0.0F;
        float prevSmoothYaw = 0.0F;
        float prevGunYawRaw = 0.0F;
        // throttle network sends
        float lastSentGunYaw = Float.NaN;
        float lastSentGunPitch = Float.NaN;
        int sendThrottleTicks = 0;
    }

    /**
     * OFF plays the start sound, STARTING waits for it to finish, and IDLE and MOVING hold the
     * matching engine loop for the local rider; for other viewers only OFF and MOVING are used.
     */
    private enum EngineState { OFF, STARTING, IDLE, MOVING }

    /**
     * Base for sounds tied to one tank; subclasses set volume, pitch and the looping flag in their
     * constructors.
     */
    private abstract static class EntitySound extends AbstractTickableSoundInstance {
        protected final Ft17TankEntity entity;
        protected EntitySound(SoundEvent event, SoundSource source, Ft17TankEntity entity) { super(event, source, RandomSource.m_216327_()); this.entity = entity; }
        /**
         * Each sound tick copies the tank's position into the sound position (narrowed to float),
         * so the sound moves with the tank.
         */
        @Override public void m_7788_() { if (entity != null) { this.f_119575_ = (float) entity.m_20185_(); this.f_119576_ = (float) entity.m_20186_(); this.f_119577_ = (float) entity.m_20189_(); } }
    }

    /**
     * One-shot variant, used for the engine start and the gear shift; STARTING polls the sound
     * manager to see when it has finished.
     */
    private static class StartSound extends EntitySound { public StartSound(Ft17TankEntity ent, SoundEvent event, float volume, float pitch) { super(event, SoundSource.NEUTRAL, ent); this.f_119573_ = volume; this.f_119574_ = pitch; this.f_119578_ = false; } }
    /**
     * Looping variant, used for the idle engine, the moving engine and the tracks; it plays until
     * it is stopped explicitly.
     */
    private static class LoopSound extends EntitySound { public LoopSound(Ft17TankEntity ent, SoundEvent event, float volume, float pitch) { super(event, SoundSource.NEUTRAL, ent); this.f_119573_ = volume; this.f_119574_ = pitch; this.f_119578_ = true; } }

    // looping sound that follows any entity
    private abstract static class EntityLoopSound extends AbstractTickableSoundInstance {
        protected final net.minecraft.world.entity.Entity entity;
        /**
         * Looping is set here in the base, so every subclass loops unless it changes the flag
         * itself.
         */
        protected EntityLoopSound(SoundEvent event, SoundSource source, net.minecraft.world.entity.Entity entity) {
            super(event, source, RandomSource.m_216327_()); this.entity = entity; this.f_119578_ = true;
        }
        @Override public void m_7788_() { if (entity != null) { this.f_119575_ = (float) entity.m_20185_(); this.f_119576_ = (float) entity.m_20186_(); this.f_119577_ = (float) entity.m_20189_(); } }
    }

    /**
     * Returns early with no state touched if the entity, its level or the client instance is
     * missing; each later stage has its own try block, so one failing stage does not stop the
     * rest.
     */
    public static void tickClient(Ft17TankEntity ent) {
        if (ent == null) return; if (ent.m_9236_() == null) return; Minecraft mc = Minecraft.m_91087_(); if (mc == null) return;
        net.minecraft.world.level.Level level = ent.m_9236_(); net.minecraft.client.sounds.SoundManager sm = mc.m_91106_(); ClientState st = getState(ent);

        ent.resetHurtTime();
        // compute client-side smoothed yaw first and apply immediately so render/particles use smoothed values
        try {
            // Keeps the last tick's yaw so rendering can interpolate between the two values.
            st.prevSmoothYaw = st.smoothYaw;
            net.minecraft.world.phys.Vec3 motion2 = ent.m_20184_(); double horizontalSpeed = Math.sqrt(motion2.f_82479_*motion2.f_82479_ + motion2.f_82481_*motion2.f_82481_);
            float targetYaw = st.smoothYaw;
            // The target is the compass heading of motion on the x/z plane; below 0.03 blocks per
            // tick the target stays at the current yaw, so a stopped tank stops turning.
            if (horizontalSpeed > 0.03) { targetYaw = (float) Math.toDegrees(Math.atan2(-motion2.f_82479_, motion2.f_82481_)); }
            // moving backwards: keep the hull facing forward instead of turning around
            if (Math.abs(Mth.m_14177_(targetYaw - st.smoothYaw)) > 90f) targetYaw += 180f;
            // Each tick the yaw closes 5% of the remaining angle. Example: smoothYaw 0 with motion
            // heading 170 exceeds 90, so the target becomes 350, the wrapped delta is -10, and the
            // yaw moves by -0.5.
            float delta = net.minecraft.util.Mth.m_14177_(targetYaw - st.smoothYaw); float smoothingFactor = 0.05F; st.smoothYaw += delta * smoothingFactor;
            // apply immediate yaw to entity and its passengers (include driver and body)
            ent.m_146922_(st.smoothYaw);
            ent.m_5618_(st.smoothYaw);
            // Every passenger's yaw is forced to the hull yaw each tick so riders turn with the
            // tank.
            for (Entity passenger : ent.m_20197_()) {
                // set passenger root yaw
                passenger.m_146922_(st.smoothYaw);
                // if passenger is a living entity, set its head and body yaws to the tank's smoothed yaw so body model stays aligned
                if (passenger instanceof net.minecraft.world.entity.LivingEntity living) {
                    // locally controlled player: only the body yaw follows the tank, head yaw stays with player input
                    if (passenger instanceof net.minecraft.world.entity.player.Player pPlayer && pPlayer.m_7578_()) {
                        living.m_5618_(st.smoothYaw);
                    } else {
                        living.m_5616_(st.smoothYaw);
                        living.m_5618_(st.smoothYaw);
                    }
                }
            }
            // write smoothed yaw back to the entity
            try { ent.setPrevSmoothYaw(st.prevSmoothYaw); ent.setSmoothYaw(st.smoothYaw); } catch (Throwable ignored) {}
        } catch (Throwable ignored) {}

        // Particle errors are swallowed so that they cannot block the sound and aim stages below.
        try { spawnExhaustClient(ent); spawnTrackBlockParticlesClient(ent); } catch (Throwable ignored) {}

        try {
            // engine and tracks sounds
            boolean localIsDriver = mc.f_91074_ != null && ent.m_20197_().stream().anyMatch(p -> p == mc.f_91074_);

            // 0.1 blocks per tick is the threshold for every engine and tracks sound decision
            // below.
            double dx = ent.m_20184_().m_7096_(); double dz = ent.m_20184_().m_7094_(); double horizSpeed = Math.sqrt(dx * dx + dz * dz);
            // True when the local player is any of the passengers, not only the first one.
            if (localIsDriver) {
                // driver: only run engine sounds, do not play tracks
                switch (st.engineState) {
                    // If the start sound is not registered the start phase is skipped, and the
                    // state jumps to MOVING or IDLE without a loop; IDLE then stays silent until
                    // movement triggers the moving loop.
                    case OFF:
                        net.minecraft.sounds.SoundEvent start = ForgeRegistries.SOUND_EVENTS.getValue(new net.minecraft.resources.ResourceLocation("bf:enginestart"));
                        if (start != null) { st.engineStartInstance = new StartSound(ent, start, 3.0F, 1.0F); sm.m_120367_(st.engineStartInstance); st.engineState = EngineState.STARTING; }
                        else st.engineState = (horizSpeed > 0.1 ? EngineState.MOVING : EngineState.IDLE);
                        break;
                    // Waits until the start sound ends, then picks the loop from the current
                    // speed; a missing loop sound drops back to OFF, which replays the start sound
                    // on the next tick.
                    case STARTING:
                        boolean playing = st.engineStartInstance != null && sm.m_120403_(st.engineStartInstance);
                        if (!playing) {
                            if (horizSpeed > 0.1) {
                                net.minecraft.sounds.SoundEvent move = ForgeRegistries.SOUND_EVENTS.getValue(new net.minecraft.resources.ResourceLocation("bf:enginemoving"));
                                if (move != null) { st.engineLoopInstance = new LoopSound(ent, move, 4.0F, 1.0F); sm.m_120367_(st.engineLoopInstance); st.engineState = EngineState.MOVING; }
                                else st.engineState = EngineState.OFF;
                            } else {
                                net.minecraft.sounds.SoundEvent idle = ForgeRegistries.SOUND_EVENTS.getValue(new net.minecraft.resources.ResourceLocation("bf:engineidle"));
                                if (idle != null) { st.engineLoopInstance = new LoopSound(ent, idle, 3.0F, 1.0F); sm.m_120367_(st.engineLoopInstance); st.engineState = EngineState.IDLE; }
                                else st.engineState = EngineState.OFF;
                            }
                            st.engineStartInstance = null;
                        }
                        break;
                    case IDLE:
                        // Speeding up from idle stops the idle loop first so only one engine loop
                        // plays, then starts the louder moving loop at volume 4.0.
                        if (horizSpeed > 0.1) { if (st.engineLoopInstance != null) { sm.m_120399_(st.engineLoopInstance); st.engineLoopInstance = null; } net.minecraft.sounds.SoundEvent move = ForgeRegistries.SOUND_EVENTS.getValue(new net.minecraft.resources.ResourceLocation("bf:enginemoving")); if (move != null) { st.engineLoopInstance = new LoopSound(ent, move, 4.0F, 1.0F); sm.m_120367_(st.engineLoopInstance); st.engineState = EngineState.MOVING; } else st.engineState = EngineState.OFF; }
                        break;
                    case MOVING:
                        // Slowing to 0.1 or below swaps the moving loop back to the idle loop at
                        // volume 3.0.
                        if (horizSpeed <= 0.1) { if (st.engineLoopInstance != null) { sm.m_120399_(st.engineLoopInstance); st.engineLoopInstance = null; } net.minecraft.sounds.SoundEvent idle = ForgeRegistries.SOUND_EVENTS.getValue(new net.minecraft.resources.ResourceLocation("bf:engineidle")); if (idle != null) { st.engineLoopInstance = new LoopSound(ent, idle, 3.0F, 1.0F); sm.m_120367_(st.engineLoopInstance); st.engineState = EngineState.IDLE; } else st.engineState = EngineState.OFF; }
                        break;
                }
            } else {
                // non-driver: stop engine and tracks sounds
                if (st.engineStartInstance != null) { sm.m_120399_(st.engineStartInstance); st.engineStartInstance = null; }
                if (st.engineLoopInstance != null) { sm.m_120399_(st.engineLoopInstance); st.engineLoopInstance = null; }
                if (st.engineTracksInstance != null && horizSpeed <= 0.1) { sm.m_120399_(st.engineTracksInstance); st.engineTracksInstance = null; }
                // For viewers who are not riding, the state only mirrors speed, so when the local
                // player boards in MOVING, the driver branch resumes from that state with no loop
                // playing.
                st.engineState = (horizSpeed > 0.1 ? EngineState.MOVING : EngineState.OFF);
            }

            // non-driver tracks looping sound: play while the engine state is MOVING
            if (st.engineState == EngineState.MOVING && !localIsDriver) {
                // Starts the tracks loop at most once and keeps its handle; the else branch stops
                // it whenever the state leaves MOVING or the local player is riding.
                if (st.engineTracksInstance == null) {
                    net.minecraft.sounds.SoundEvent tracksSE = ForgeRegistries.SOUND_EVENTS.getValue(new net.minecraft.resources.ResourceLocation("bf:tracks"));
                    if (tracksSE != null) { st.engineTracksInstance = new LoopSound(ent, tracksSE, 1.5F, 1.0F); sm.m_120367_(st.engineTracksInstance); }
                }
            } else {
                if (st.engineTracksInstance != null) { sm.m_120399_(st.engineTracksInstance); st.engineTracksInstance = null; }
            }
        } catch (Throwable t) { t.printStackTrace(); }

        try {
            boolean localDriver = mc.f_91074_ != null && ent.m_20197_().stream().anyMatch(p -> p == mc.f_91074_);
            double dxG = ent.m_20184_().m_7096_(); double dzG = ent.m_20184_().m_7094_(); double horizSpeedG = Math.sqrt(dxG*dxG + dzG*dzG);
            // Only the gear timer runs here, and only for viewers who are not riding while the
            // tank is moving; horizSpeedG is not needed for that check.
            if (!localDriver && st.engineState == EngineState.MOVING) {
                st.gearShiftTicks++;
                // Example: after 200 consecutive moving ticks a quiet one-shot plays at volume 0.4
                // and the count restarts from zero.
                if (st.gearShiftTicks >= 200) {
                    net.minecraft.sounds.SoundEvent gearSE = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:gearshift"));
                    if (gearSE != null) { StartSound gear = new StartSound(ent, gearSE, 0.4F, 1.0F); mc.m_91106_().m_120367_(gear); }
                    st.gearShiftTicks = 0;
                }
            } else { st.gearShiftTicks = 0; }
        } catch (Throwable ignored) {}

        // When the local player rides in a third-person camera, gun handling is skipped entirely,
        // so gunPitch keeps its last value.
        if (!(mc.f_91066_.m_92176_() == net.minecraft.client.CameraType.FIRST_PERSON) && ent.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_)) return;

        // gun pitch and yaw handling in first person
        try {
            boolean localDriver = mc.f_91074_ != null && ent.m_20197_().stream().anyMatch(p -> p == mc.f_91074_);
            if (localDriver) {
                for (Entity p : ent.m_20197_()) {
                    if (p instanceof net.minecraft.world.entity.player.Player driver && (driver.m_7578_())) {
                        // The rider's own pitch is held within 19.3 degrees either way, and that
                        // value becomes the gun pitch.
                        float clampedDrv2 = Mth.m_14036_(driver.m_146909_(), -19.3F, 19.3F);
                        driver.m_146926_(clampedDrv2);
                        float newPitch = Mth.m_14036_(driver.m_146909_(), -20.0F, 20.0F);
                        ent.gunPitch = newPitch;
                        // reuse the smoothed yaw computed above
                        float clientSmoothYaw = st.smoothYaw;
                        // throttle sends: only send if pitch/yaw changed beyond small epsilon or every 3 ticks
                        st.sendThrottleTicks += 1;
                        // An update is sent when pitch or yaw moved more than 0.5 degrees since
                        // the last send, or once three ticks have passed; the counter resets only
                        // on a successful send.
                        boolean pitchChanged = Float.isNaN(st.lastSentGunPitch) || Math.abs(st.lastSentGunPitch - newPitch) > 0.5F;
                        boolean yawChanged = Float.isNaN(st.lastSentGunYaw) || Math.abs(st.lastSentGunYaw - clientSmoothYaw) > 0.5F;
                        if (pitchChanged || yawChanged || st.sendThrottleTicks >= 3) {
                            try {
                                // The packet carries the entity id, NaN in the slot before the
                                // pitch, the pitch and the smoothed hull yaw.
                                BfMod.PACKET_HANDLER.sendToServer(new net.mcreator.bf.network.GunRotatePacketFt17(ent.m_19879_(), Float.NaN, newPitch, clientSmoothYaw));
                                st.lastSentGunPitch = newPitch; st.lastSentGunYaw = clientSmoothYaw; st.sendThrottleTicks = 0;
                            } catch (Throwable ignored) {}
                        }
                        break;
                    }
                }
            } else {
                // remote clients: interpolate gun pitch and smoothYaw toward the synced values
                float targetPitch = ent.getGunPitch(); if (Float.isNaN(targetPitch)) targetPitch = 0.0F;
                // Remote viewers close 20% of the gap each tick; example: pitch 0 toward 10 goes
                // 2, 3.6, 4.88 and so on, and a NaN target counts as 0.
                ent.gunPitch = ent.gunPitch + (targetPitch - ent.gunPitch) * 0.2F;
                try {
                    // Replaces the motion-based yaw from the start of this tick with a 20% step
                    // toward the synced value, so for viewers not riding the tank the synced yaw
                    // takes priority.
                    float targetSmooth = ent.getSyncedSmoothYaw();
                    if (Float.isNaN(targetSmooth)) targetSmooth = 0.0F;
                    float cur = st.smoothYaw; float d = net.minecraft.util.Mth.m_14177_(targetSmooth - cur); cur += d * 0.2F;
                    st.prevSmoothYaw = st.smoothYaw; st.smoothYaw = cur; try { ent.setPrevSmoothYaw(st.prevSmoothYaw); ent.setSmoothYaw(st.smoothYaw); } catch (Throwable ignored2) {}
                    // apply smoothed yaw to the entity
                    ent.m_146922_(cur);
                    ent.m_5618_(cur);
                } catch (Throwable ignored) {}
            }
        } catch (Throwable ignored) {}
    }

    // client-side loop sound helpers
    public static void handleStartLoop(int entityId, String soundName, float volume, float pitch) {
        // Only tanks present in the client level get a loop, and only one per entity id, so a
        // second start with any sound name is ignored. Unknown sound names are ignored. The
        // instance stops itself once the entity is removed, but its map entry stays until
        // handleStopLoop or removeEntity.
        Minecraft mc = Minecraft.m_91087_(); if (mc == null || mc.f_91073_ == null) return; Level lvl = mc.f_91073_; Entity e = lvl.m_6815_(entityId); if (!(e instanceof Ft17TankEntity)) return; if (LOOP_SOUNDS.containsKey(entityId)) return; SoundEvent se = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(soundName)); if (se == null) return; AbstractTickableSoundInstance inst = new EntityLoopSound(se, net.minecraft.sounds.SoundSource.NEUTRAL, e) { { this.f_119573_ = volume; this.f_119574_ = pitch; this.f_119578_ = true; } @Override public void m_7788_() { super.m_7788_(); if (e.m_213877_()) { Minecraft.m_91087_().m_91106_().m_120399_(this); } } };
        mc.m_91106_().m_120367_(inst); LOOP_SOUNDS.put(entityId, inst);
    }
    /**
     * The stop is by entity id alone; the sound name is not checked.
     */
    public static void handleStopLoop(int entityId, String soundName) { AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(entityId); if (inst != null) { Minecraft.m_91087_().m_91106_().m_120399_(inst); } }

    /**
     * Removes the tank's state and stops its start, engine and tracks sounds, then stops any
     * server-started loop under its id; it is safe to call when neither map holds an entry.
     */
    public static void removeEntity(Ft17TankEntity e) { ClientState st = CLIENTS.remove(e); if (st != null) { SoundManager sm = Minecraft.m_91087_().m_91106_(); if (st.engineStartInstance != null) sm.m_120399_(st.engineStartInstance); if (st.engineLoopInstance != null) sm.m_120399_(st.engineLoopInstance); if (st.engineTracksInstance != null) sm.m_120399_(st.engineTracksInstance); } AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(e.m_19879_()); if (inst != null) { Minecraft.m_91087_().m_91106_().m_120399_(inst); } }

    // convert entity-local coords (local: x right, z forward, y up) to world coordinates
    private static Vec3 localToWorld(Ft17TankEntity ent, Vec3 local) {
        // entity yaw in degrees where forward (0,0,1) corresponds to yaw 0
        double yawRad = Math.toRadians(ent.m_146908_());
        // Yaw 0 faces +z. Example: at yaw 90 forward is (-1, 0) and right is (0, 1), so local
        // (1.6, 0, 1.2) maps to world offset x -1.2, z +1.6.
        double sin = Math.sin(yawRad); double cos = Math.cos(yawRad);
        // forward vector (x, z)
        double fx = -sin; double fz = cos;
        // right vector (x, z) is perpendicular
        double rx = cos; double rz = sin;
        // local.z maps to forward, local.x maps to right
        // local.y maps to up: use entity height to compute world Y offset (assume local coords are relative to model center)
        double centerOffsetY = ent.m_20206_() * 0.5; // approximate: local (0,0,0) corresponds to half-height above feet
        double wx = ent.m_20185_() + rx * local.f_82479_ + fx * local.f_82481_;
        // Height is taken from the entity, so the local origin sits at half its height above the
        // feet.
        double wy = ent.m_20186_() + centerOffsetY + local.f_82480_;
        double wz = ent.m_20189_() + rz * local.f_82479_ + fz * local.f_82481_;
        return new Vec3(wx, wy, wz);
    }

    private static void spawnExhaustClient(Ft17TankEntity ent) {
        // Exhaust is not spawned while the camera is in first person and a local player exists.
        Minecraft mc = Minecraft.m_91087_(); if (mc == null) return; if (mc.f_91066_.m_92176_() == net.minecraft.client.CameraType.FIRST_PERSON && mc.f_91074_ != null && mc.f_91074_.m_7578_()) return;
        Level lvl = ent.m_9236_(); if (lvl == null) return;
        // rear exhaust offsets, rotated by yaw only
        net.minecraft.world.phys.Vec3 backLocal1 = new net.minecraft.world.phys.Vec3(1.2, -0.2, -2.0);
        net.minecraft.world.phys.Vec3 backLocal2 = new net.minecraft.world.phys.Vec3(-1.2, -0.2, -2.0);
        float yawRad = (float) Math.toRadians(ent.m_146908_());
        // The two outlets sit 1.2 to each side and 2.0 behind the centre; rotating by the negated
        // yaw keeps them at the rear as the hull turns.
        backLocal1 = backLocal1.m_82524_(-yawRad);
        backLocal2 = backLocal2.m_82524_(-yawRad);
        // The y offset of -0.2 plus 0.5 puts each outlet 0.3 above the entity's feet.
        Vec3 p1 = new Vec3(ent.m_20185_() + backLocal1.f_82479_, ent.m_20186_() + backLocal1.f_82480_ + 0.5D, ent.m_20189_() + backLocal1.f_82481_);
        Vec3 p2 = new Vec3(ent.m_20185_() + backLocal2.f_82479_, ent.m_20186_() + backLocal2.f_82480_ + 0.5D, ent.m_20189_() + backLocal2.f_82481_);
        // Particles drift 0.02 per tick toward the rear and rise at 0.05 plus a tenth of the
        // vertical speed.
        double vx = Math.sin(yawRad) * 0.02D; double vz = -Math.cos(yawRad) * 0.02D; double vy = 0.05D + Math.abs(ent.m_20184_().m_7098_()) * 0.1D;
        if (lvl.f_46443_) {
            lvl.m_7106_(ParticleTypes.f_123777_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy, vz);
            lvl.m_7106_(ParticleTypes.f_123777_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy, vz);
            // On about 8% of ticks a second particle type is added at both outlets with 60% of the
            // upward speed.
            if (lvl.f_46441_.m_188501_() < 0.08F) { lvl.m_7106_(ParticleTypes.f_123755_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy * 0.6D, vz); lvl.m_7106_(ParticleTypes.f_123755_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy * 0.6D, vz); }
        }
    }

    private static void spawnTrackBlockParticlesClient(Ft17TankEntity ent) {
        // client-side block particles kicked up by the tracks
        Level lvl = ent.m_9236_(); if (lvl == null) return;
        double horizontalSpeed = Math.sqrt(ent.m_20184_().m_7096_()*ent.m_20184_().m_7096_() + ent.m_20184_().m_7094_()*ent.m_20184_().m_7094_());
        // Below 0.02 blocks per tick no track particles are spawned at all.
        if (horizontalSpeed < 0.02) return;
        // forward (z) offsets along each track
        double[] zOffsets = new double[] { 1.2D, -0.2D, -2.0D };
        // functional interface to compute surface pos for a world point
        java.util.function.Function<net.minecraft.world.phys.Vec3, BlockPos> findSurfacePos = worldPos -> {
            int x = net.minecraft.util.Mth.m_14107_(worldPos.f_82479_);
            int z = net.minecraft.util.Mth.m_14107_(worldPos.f_82481_);
            // The scan starts near the entity's feet. Example: y 64.0 and height 2.0 give
            // floor(63.5) = 63; the sample point at floor(65) differs by 2, which is not more than
            // 2, so the start stays at 63.
            int yStart = net.minecraft.util.Mth.m_14107_(ent.m_20186_() - ent.m_20206_() * 0.5D + 0.5D);
            int localY = net.minecraft.util.Mth.m_14107_(worldPos.f_82480_);
            // When the sample point is more than 2 blocks from the start, the midpoint of the two
            // is used instead.
            if (Math.abs(localY - yStart) > 2) yStart = (yStart + localY) / 2;
            // Scans nine blocks downward and returns the first one that is neither empty nor air.
            for (int i1 = 0; i1 <= 8; i1++) {
                BlockPos p = new BlockPos(x, yStart - i1, z);
                if (!lvl.m_46859_(p) && !lvl.m_8055_(p).m_60795_()) return p;
            }
            // Fallback when nothing solid is found: the block one below the entity's feet, which
            // may itself be air and is then skipped by the caller.
            return new BlockPos(x, net.minecraft.util.Mth.m_14107_(ent.m_20186_() - 1.0D), z);
        };
        // Samples six points: both sides at 1.6 from centre, each at three positions along the
        // track.
        for (int side = -1; side <= 1; side += 2) {
            double localX = side * 1.6D; // side spacing
            for (double zOff : zOffsets) {
                net.minecraft.world.phys.Vec3 local = new net.minecraft.world.phys.Vec3(localX, 0.0D, zOff);
                net.minecraft.world.phys.Vec3 world = localToWorld(ent, local);
                BlockPos surfacePos = findSurfacePos.apply(world);
                BlockState state = lvl.m_8055_(surfacePos);
                if (state.m_60795_()) continue;
                double px = surfacePos.m_123341_() + 0.5D;
                // Particles appear centred on the block and 0.05 above its top face.
                double py = surfacePos.m_123342_() + 1.0D + 0.05D;
                double pz = surfacePos.m_123343_() + 0.5D;
                float yawRad = (float) Math.toRadians(ent.m_146908_());
                double vx = Math.sin(yawRad) * 0.02D;
                double vz = -Math.cos(yawRad) * 0.02D;
                double vy = 0.02D + Math.abs(ent.m_20184_().m_7098_()) * 0.05D;
                if (lvl.f_46443_) {
                    BlockParticleOption opt = new BlockParticleOption(ParticleTypes.f_123794_, state);
                    // spawn more particles at higher speed
                    double speedFactor = Math.min(1.0, horizontalSpeed / 0.5);
                    // Speed factor reaches 1 at 0.5 blocks per tick. Example: speed 0.25 gives
                    // factor 0.5, round(2.0) = 2 particles, and 80% of the base upward speed; at
                    // 0.5 or more, 3 particles.
                    int perPointCount = Math.max(1, (int) Math.round(1 + speedFactor * 2));
                    for (int i = 0; i < perPointCount; i++) lvl.m_7106_(opt, px, py, pz, vx + lvl.f_46441_.m_188583_() * 0.02D, vy * (0.6 + 0.4*speedFactor), vz + lvl.f_46441_.m_188583_() * 0.02D);
                }
            }
        }
    }
 }
