/*
 * Runs the client-side behaviour of a tank entity once per tick. It eases the hull yaw toward the
 * direction of motion and spawns exhaust and track dust particles. It drives an engine sound state
 * machine when the local player rides the tank, and a tracks loop plus a periodic gear-shift sound
 * when the local player does not. It also aims the gun and sends throttled rotation packets.
 * Per-tank state lives in a weak map keyed by the entity, and loops requested by entity id live in
 * a second map. removeEntity stops every sound held in both maps.
 */
package net.mcreator.bf.client.entity;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.entity.GoebelTankEntity;
import net.mcreator.bf.network.GunRotatePacketGoebel;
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

public class GoebelTankEntityClient {
    /**
     * Holds one ClientState per tank, created lazily by getState; the weak keys let entries
     * disappear once a tank is no longer referenced, but only removeEntity stops the sounds an
     * entry holds.
     */
    private static final Map<GoebelTankEntity, ClientState> CLIENTS = new WeakHashMap<>();
    /**
     * Holds at most one loop per entity id, because handleStartLoop returns early when the id is
     * already present.
     */
    private static final Map<Integer, AbstractTickableSoundInstance> LOOP_SOUNDS = new ConcurrentHashMap<>();

    private static ClientState getState(GoebelTankEntity e) {
        // Seeds both smooth yaw fields from the tank's current yaw, so the first tick eases from
        // the real heading instead of swinging in from 0.
        return CLIENTS.computeIfAbsent(e, k -> { ClientState s = new ClientState(); s.smoothYaw = s.prevSmoothYaw = k.m_146908_(); return s; });
    }

    private static class ClientState {
        AbstractTickableSoundInstance engineStartInstance;
        AbstractTickableSoundInstance engineLoopInstance;
        AbstractTickableSoundInstance engineTracksInstance;
        /**
         * Starting at OFF makes the first tick with the local player aboard play the engine start
         * sound.
         */
        EngineState engineState = EngineState.OFF;
        int gearShiftTicks = 0;
        float smoothYaw = 0.0f;
        float prevSmoothYaw = 0.0f;
        float prevGunYawRaw = 0.0f;
        float lastSentGunYaw = Float.NaN;
        float lastSentGunPitch = Float.NaN;
        /**
         * Counts ticks since the last gun packet, and is reset to 0 whenever one is sent.
         */
        int sendThrottleTicks = 0;
    }
    private enum EngineState { OFF, STARTING, IDLE, MOVING }

    /**
     * Base for sounds that follow a tank: each sound tick copies the entity's x, y and z into the
     * sound position, so the sound moves with the hull.
     */
    private static abstract class EntitySound extends AbstractTickableSoundInstance {
        protected final GoebelTankEntity entity;

        protected EntitySound(SoundEvent event, SoundSource source, GoebelTankEntity entity) {
            super(event, source, RandomSource.m_216327_());
            this.entity = entity;
        }

        @Override
        public void m_7788_() {
            if (entity != null) {
                this.f_119575_ = (float) entity.m_20185_();
                this.f_119576_ = (float) entity.m_20186_();
                this.f_119577_ = (float) entity.m_20189_();
            }
        }
    }

    private static class StartSound extends EntitySound {
        public StartSound(GoebelTankEntity ent, SoundEvent event, float volume, float pitch) {
            super(event, SoundSource.NEUTRAL, ent);
            this.f_119573_ = volume;
            this.f_119574_ = pitch;
            // One-shot: the flag is false here, while LoopSound sets it true.
            this.f_119578_ = false;
        }
    }

    private static class LoopSound extends EntitySound {
        public LoopSound(GoebelTankEntity ent, SoundEvent event, float volume, float pitch) {
            super(event, SoundSource.NEUTRAL, ent);
            this.f_119573_ = volume;
            this.f_119574_ = pitch;
            this.f_119578_ = true;
        }
    }

    /**
     * Same position-following as EntitySound, but it accepts any Entity and always sets the repeat
     * flag.
     */
    private static abstract class EntityLoopSound extends AbstractTickableSoundInstance {
        protected final Entity entity;
        protected EntityLoopSound(SoundEvent event, SoundSource source, Entity entity) {
            super(event, source, RandomSource.m_216327_());
            this.entity = entity;
            this.f_119578_ = true;
        }
        @Override
        public void m_7788_() {
            if (entity != null) {
                this.f_119575_ = (float) entity.m_20185_();
                this.f_119576_ = (float) entity.m_20186_();
                this.f_119577_ = (float) entity.m_20189_();
            }
        }
    }

    public static void tickClient(GoebelTankEntity ent) {
        if (ent == null || ent.m_9236_() == null) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null) return;
        Level lvl = ent.m_9236_();
        SoundManager sm = mc.m_91106_();

        ClientState st = getState(ent);

        // clear hurt time so no hurt tilt is applied
        ent.resetHurtTime();

        // --- SMOOTH YAW INTERPOLATION ---
        try {
            st.prevSmoothYaw = st.smoothYaw;
            Vec3 motion = ent.m_20184_();
            double horizontalSpeed = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
            float targetYaw;
            // Below 0.03 blocks per tick the target equals the current yaw, so delta is 0 and the
            // hull holds its heading while nearly stopped.
            if (horizontalSpeed > 0.03) {
                // atan2(-x, z) turns motion into yaw degrees: motion (0, 0, 1) gives 0°, and
                // motion (-1, 0, 0) gives atan2(1, 0) = 90°.
                targetYaw = (float) Math.toDegrees(Math.atan2(-motion.f_82479_, motion.f_82481_));
            } else {
                targetYaw = st.smoothYaw;
            }
            // moving backwards: keep the hull facing forward instead of turning around
            if (Math.abs(Mth.m_14177_(targetYaw - st.smoothYaw)) > 90f) targetYaw += 180f;
            // Wrapping takes the short way round: smooth 170° and target -170° give -340°, which
            // wraps to 20°.
            float delta = Mth.m_14177_(targetYaw - st.smoothYaw);
            float smoothingFactor = 0.05f;
            // Each tick closes 5% of the remaining gap, so a 90° gap turns by 4.5° now and by less
            // on every later tick.
            st.smoothYaw += delta * smoothingFactor;
            ent.m_146922_(st.smoothYaw);
            ent.m_5618_(st.smoothYaw);
            for (Entity passenger : ent.m_20197_()) {
                passenger.m_146922_(st.smoothYaw);
                if (passenger instanceof LivingEntity living) {
                    // A player passing the m_7578_ check gets only the m_5618_ setter, which
                    // leaves m_5616_ to that player's own input; other living riders get both
                    // setters.
                    if (passenger instanceof Player p && p.m_7578_()) {
                        living.m_5618_(st.smoothYaw);
                    } else {
                        living.m_5616_(st.smoothYaw);
                        living.m_5618_(st.smoothYaw);
                    }
                }
            }
            try {
                ent.setPrevSmoothYaw(st.prevSmoothYaw);
                ent.setSmoothYaw(st.smoothYaw);
            } catch (Throwable ignored) {}
        } catch (Throwable ignored) {}

        // --- EXHAUST & TRACK PARTICLES (client-side visuals) ---
        try {
            spawnExhaustClient(ent);
            spawnTrackBlockParticlesClient(ent);
        } catch (Throwable ignored) {}

        // ---------------- MASTER ENGINE STATE MACHINE ----------------
        try {
            // True when the local player is any rider of this tank, not only the one in the first
            // seat.
            boolean localIsDriver = mc.f_91074_ != null && ent.m_20197_().stream().anyMatch(passenger -> passenger == mc.f_91074_);
            double dx = ent.m_20184_().m_7096_();
            double dz = ent.m_20184_().m_7094_();
            // 0.1 blocks per tick is the threshold between the IDLE and MOVING sounds throughout
            // this state machine.
            double horizSpeed = Math.sqrt(dx * dx + dz * dz);

            if (localIsDriver) {
                switch (st.engineState) {
                    case OFF: {
                        SoundEvent start = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginestart"));
                        if (start != null) {
                            st.engineStartInstance = new StartSound(ent, start, 3.0f, 1.0f);
                            sm.m_120367_(st.engineStartInstance);
                            st.engineState = EngineState.STARTING;
                        } else {
                            // When the start sound is not registered, the state jumps ahead
                            // without creating a loop, so a loop appears only once a later
                            // IDLE/MOVING transition crosses the 0.1 threshold.
                            st.engineState = (horizSpeed > 0.1) ? EngineState.MOVING : EngineState.IDLE;
                        }
                        break;
                    }
                    case STARTING: {
                        // STARTING waits until the sound manager no longer reports the start sound
                        // as playing, then picks the moving or idle loop from the current speed.
                        boolean playing = st.engineStartInstance != null && sm.m_120403_(st.engineStartInstance);
                        if (!playing) {
                            if (horizSpeed > 0.1) {
                                SoundEvent move = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginemoving"));
                                if (move != null) {
                                    st.engineLoopInstance = new LoopSound(ent, move, 4.0f, 1.0f);
                                    sm.m_120367_(st.engineLoopInstance);
                                    st.engineState = EngineState.MOVING;
                                } else {
                                    // Falling back to OFF makes the next tick replay the start
                                    // sound, because OFF always tries to start the engine.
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
                            st.engineStartInstance = null;
                        }
                        break;
                    }
                    case IDLE:
                        if (horizSpeed > 0.1) {
                            // The old loop is stopped before the new one is created, so idle and
                            // moving loops never overlap.
                            if (st.engineLoopInstance != null) { sm.m_120399_(st.engineLoopInstance); st.engineLoopInstance = null; }
                            SoundEvent move = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginemoving"));
                            if (move != null) {
                                st.engineLoopInstance = new LoopSound(ent, move, 4.0f, 1.0f);
                                sm.m_120367_(st.engineLoopInstance);
                                st.engineState = EngineState.MOVING;
                            } else {
                                // Could not play 'moving' sound: fallback to OFF
                                st.engineState = EngineState.OFF;
                            }
                        }
                        break;
                    case MOVING:
                        if (horizSpeed <= 0.1) {
                            // Stop moving loop and start idle
                            if (st.engineLoopInstance != null) { sm.m_120399_(st.engineLoopInstance); st.engineLoopInstance = null; }
                            SoundEvent idle = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:engineidle"));
                            if (idle != null) {
                                st.engineLoopInstance = new LoopSound(ent, idle, 3.0f, 1.0f);
                                sm.m_120367_(st.engineLoopInstance);
                                st.engineState = EngineState.IDLE;
                            } else {
                                st.engineState = EngineState.OFF;
                            }
                        }
                        break;
                }
            } else {
                // For tanks the local player does not ride, the engine sounds are stopped, and the
                // state only mirrors speed so that the gear-shift timer below can run.
                if (st.engineStartInstance != null) { sm.m_120399_(st.engineStartInstance); st.engineStartInstance = null; }
                if (st.engineLoopInstance != null) { sm.m_120399_(st.engineLoopInstance); st.engineLoopInstance = null; }
                if (st.engineTracksInstance != null && horizSpeed <= 0.1) { sm.m_120399_(st.engineTracksInstance); st.engineTracksInstance = null; }
                st.engineState = (horizSpeed > 0.1) ? EngineState.MOVING : EngineState.OFF;
            }

            // Tracks helper: only when moving and non-driver
            if (!localIsDriver && horizSpeed > 0.1) {
                // Creates the tracks loop once and keeps it while the tank moves, instead of
                // restarting it every tick.
                if (st.engineTracksInstance == null) {
                    SoundEvent tracksSE = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:tracks"));
                    if (tracksSE != null) {
                        st.engineTracksInstance = new LoopSound(ent, tracksSE, 1.5f, 1.0f);
                        sm.m_120367_(st.engineTracksInstance);
                    }
                }
            } else {
                if (st.engineTracksInstance != null) { sm.m_120399_(st.engineTracksInstance); st.engineTracksInstance = null; }
            }
        } catch (Throwable t) {
            // log errors without crashing the client tick
            t.printStackTrace();
        }

        // Gear shift sound
        try {
            boolean localDriver = mc.f_91074_ != null && ent.m_20197_().stream().anyMatch(passenger -> passenger == mc.f_91074_);
            // At 20 ticks per second, 200 ticks plays one gear shift every 10 seconds of
            // continuous movement; any stop resets the count.
            if (!localDriver && st.engineState == EngineState.MOVING) {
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

        // When the local player rides in a third-person view, the rest of the tick is skipped, so
        // the tank does no gun aiming or passive yaw following.
        if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON && ent.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_)) return;

        // ---------------- DRIVER / PASSENGER LOGIC ----------------
        try {
            boolean localDriver = mc.f_91074_ != null && ent.m_20197_().stream().anyMatch(passenger -> passenger == mc.f_91074_);
            if (localDriver) {
                for (Entity p : ent.m_20197_()) {
                    if (p instanceof Player player && player.m_7578_()) {
                        // The player's pitch is held within ±19.3°, so the ±20° clamp on the next
                        // value leaves it unchanged.
                        float clampedPitch = Mth.m_14036_(player.m_146909_(), -19.3f, 19.3f);
                        player.m_146926_(clampedPitch);
                        float newPitch = Mth.m_14036_(player.m_146909_(), -20f, 20f);
                        ent.gunPitch = newPitch;

                        // use client-smooth yaw for transmission
                        float clientSmoothYaw = st.smoothYaw;

                        // Decide whether to send packet: only if change is significant or a minimal throttle passed
                        st.sendThrottleTicks++;
                        // A change of more than 0.5° counts as significant: for example, last
                        // pitch 10.0 and new pitch 10.4 is not significant, so that packet waits
                        // for the third tick of the throttle.
                        boolean significant = Float.isNaN(st.lastSentGunPitch) ||
                                Math.abs(st.lastSentGunPitch - newPitch) > 0.5f ||
                                Float.isNaN(st.lastSentGunYaw) ||
                                Math.abs(st.lastSentGunYaw - clientSmoothYaw) > 0.5f;

                        if (significant || st.sendThrottleTicks >= 3) { // at most every 3 ticks unless significant
                            try {
                                // Sends the entity id, NaN in the second slot, the clamped pitch,
                                // and the smoothed hull yaw rather than the player's raw yaw.
                                BfMod.PACKET_HANDLER.sendToServer(new GunRotatePacketGoebel(ent.m_19879_(), Float.NaN, newPitch, clientSmoothYaw));
                                // Bookkeeping runs only after sendToServer returns, so a failed
                                // send is retried on the next tick.
                                st.lastSentGunPitch = newPitch;
                                st.lastSentGunYaw = clientSmoothYaw;
                                st.sendThrottleTicks = 0;
                            } catch (Throwable ignored) {}
                        }
                        break;
                    }
                }
            } else {
                float targetPitch = ent.getGunPitch();
                // A NaN synced pitch is treated as 0. The gun then closes 20% of the gap per tick:
                // from 0 toward 10 it goes to 2, then 3.6.
                if (Float.isNaN(targetPitch)) targetPitch = 0f;
                final float pitchInterpFactor = 0.2f;
                ent.gunPitch += (targetPitch - ent.gunPitch) * pitchInterpFactor;

                // Passive smoothing for non-driver clients: follow synced smooth yaw
                try {
                    // A NaN synced yaw becomes 0. The client yaw moves 20% of the wrapped gap per
                    // tick, and prevSmoothYaw is updated first so interpolation still works.
                    float targetSmooth = ent.getSyncedSmoothYaw();
                    if (Float.isNaN(targetSmooth)) targetSmooth = 0f;
                    float cur = st.smoothYaw;
                    float d = Mth.m_14177_(targetSmooth - cur);
                    cur += d * 0.2f;
                    st.prevSmoothYaw = st.smoothYaw;
                    st.smoothYaw = cur;
                    // write back to the entity for render code
                    try {
                        ent.setPrevSmoothYaw(st.prevSmoothYaw);
                        ent.setSmoothYaw(st.smoothYaw);
                    } catch (Throwable ignored) {}
                    ent.m_146922_(cur);
                    ent.m_5618_(cur);
                } catch (Throwable ignored) {}
            }
        } catch (Throwable ignored) {}
    }

    // Looping helpers
    public static void handleStartLoop(int entityId, String soundName, float volume, float pitch) {
        Minecraft mc = Minecraft.m_91087_();
        // Ignores requests that arrive before a client level exists, and ids that do not resolve
        // to this tank type.
        if (mc == null || mc.f_91073_ == null) return;
        Entity e = mc.f_91073_.m_6815_(entityId);
        if (!(e instanceof GoebelTankEntity)) return;
        // Only one loop is kept per id, whatever soundName is asked for; a second start for the
        // same id is dropped.
        if (LOOP_SOUNDS.containsKey(entityId)) return;
        SoundEvent se = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(soundName));
        if (se == null) return;
        // The instance initializer copies the caller's volume and pitch into the new sound.
        AbstractTickableSoundInstance inst = new EntityLoopSound(se, SoundSource.NEUTRAL, e) {{
            this.f_119573_ = volume;
            this.f_119574_ = pitch;
            this.f_119578_ = true;
        }
            @Override
            public void m_7788_() {
                super.m_7788_();
                // The sound stops itself once the entity reports removal, but its map entry stays
                // until handleStopLoop or removeEntity removes it, so later starts for that id are
                // ignored until then.
                if (e.m_213877_()) Minecraft.m_91087_().m_91106_().m_120399_(this);
            }
        };
        mc.m_91106_().m_120367_(inst);
        LOOP_SOUNDS.put(entityId, inst);
    }

    public static void handleStopLoop(int entityId, String soundName) {
        // soundName is not used: whichever loop is stored for the id is removed and stopped.
        AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(entityId);
        if (inst != null) Minecraft.m_91087_().m_91106_().m_120399_(inst);
    }

    public static void removeEntity(GoebelTankEntity e) {
        // Stops the start, engine loop and tracks sounds tracked for this tank, then any loop
        // started for its id.
        ClientState st = CLIENTS.remove(e);
        if (st != null) {
            SoundManager sm = Minecraft.m_91087_().m_91106_();
            if (st.engineStartInstance != null) { sm.m_120399_(st.engineStartInstance); st.engineStartInstance = null; }
            if (st.engineLoopInstance != null) { sm.m_120399_(st.engineLoopInstance); st.engineLoopInstance = null; }
            if (st.engineTracksInstance != null) { sm.m_120399_(st.engineTracksInstance); st.engineTracksInstance = null; }
        }
        AbstractTickableSoundInstance inst = LOOP_SOUNDS.remove(e.m_19879_());
        if (inst != null) Minecraft.m_91087_().m_91106_().m_120399_(inst);
    }

    // helper: compute world position for local offset relative to entity rotation
    private static Vec3 localToWorld(GoebelTankEntity ent, Vec3 local) {
        // Forward is (-sin, cos) and right is (cos, sin) in x/z. At yaw 0, local (1.6, 0, 1.2)
        // lands 1.6 along +x and 1.2 along +z from the tank. Y is measured from mid-height.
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

    private static void spawnExhaustClient(GoebelTankEntity ent) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null) return;
        // Skipped whenever the camera is first person and the local player passes the m_7578_
        // check, whether or not that player rides this tank.
        if (mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON && mc.f_91074_ != null && mc.f_91074_.m_7578_()) return;

        Level lvl = ent.m_9236_();
        if (lvl == null) return;

        Vec3 backLocal1 = new Vec3(1.2, -0.2, -2.0);
        Vec3 backLocal2 = new Vec3(-1.2, -0.2, -2.0);
        float yawRad = (float) Math.toRadians(ent.m_146908_());
        backLocal1 = backLocal1.m_82524_(-yawRad);
        backLocal2 = backLocal2.m_82524_(-yawRad);

        Vec3 p1 = new Vec3(ent.m_20185_() + backLocal1.f_82479_, ent.m_20186_() + backLocal1.f_82480_ + 0.5, ent.m_20189_() + backLocal1.f_82481_);
        Vec3 p2 = new Vec3(ent.m_20185_() + backLocal2.f_82479_, ent.m_20186_() + backLocal2.f_82480_ + 0.5, ent.m_20189_() + backLocal2.f_82481_);

        // (sin, -cos) is the reverse of the forward vector, so the smoke drifts backward at 0.02
        // per tick.
        double vx = Math.sin(yawRad) * 0.02;
        double vz = -Math.cos(yawRad) * 0.02;
        // The rise speed grows with the tank's vertical speed, whichever way it moves.
        double vy = 0.05 + Math.abs(ent.m_20184_().m_7098_()) * 0.1;

        if (lvl.f_46443_) {
            lvl.m_7106_(ParticleTypes.f_123777_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy, vz);
            lvl.m_7106_(ParticleTypes.f_123777_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy, vz);
            // About 8% of ticks also spawn the second, slower-rising particle type at both pipes.
            if (lvl.f_46441_.m_188501_() < 0.08f) {
                lvl.m_7106_(ParticleTypes.f_123755_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy * 0.6, vz);
                lvl.m_7106_(ParticleTypes.f_123755_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy * 0.6, vz);
            }
        }
    }

    /**
     * spawnTrackBlockParticlesClient:
     * - trova il blocco reale sotto il punto di contatto della catena (non usa hitResult).
     * - spawn proporzionale agli speedFactor (più movimento = più particelle).
     * - parametri tunabili: trackXOffset, zOffsets.
     */
    private static void spawnTrackBlockParticlesClient(GoebelTankEntity ent) {
        Level lvl = ent.m_9236_();
        if (lvl == null) return;

        double horizontalSpeed = Math.sqrt(ent.m_20184_().m_7096_() * ent.m_20184_().m_7096_() + ent.m_20184_().m_7094_() * ent.m_20184_().m_7094_());
        // Below 0.02 blocks per tick no dust is spawned at all.
        if (horizontalSpeed < 0.02) return;

        // valori tunabili
        double[] zOffsets = {1.2, -0.2, -2.0};
        double trackXOffset = 1.6;
        double particleSpawnHeightOffset = 0.05; // alzato di poco rispetto al blocco

        // Speed 0.25 gives speedFactor 0.5 and round(2.0) = 2 particles per point. Speed 0.5 or
        // more gives 3. Speed 0.02 gives round(1.08) = 1.
        double speedFactor = Math.min(1.0, horizontalSpeed / 0.5); // normalizza 0..1
        // numero di particelle per punto: almeno 1, scalato da speedFactor (es. 1..3)
        int perPointCount = Math.max(1, (int) Math.round(1 + speedFactor * 2));

        // point finding: lambda local -> trova blocco "attorno" / sotto la stima iniziale
        Function<Vec3, BlockPos> findSurfacePos = (worldPos) -> {
            int x = Mth.m_14107_(worldPos.f_82479_);
            int z = Mth.m_14107_(worldPos.f_82481_);
            // The search starts half a block above the bottom of a box centred on the entity's y.
            // If that estimate is more than 2 blocks from the point's own y, the two are averaged:
            // 64 and 70 give 67.
            int yStart = Mth.m_14107_(ent.m_20186_() - ent.m_20206_() * 0.5 + 0.5);
            int localY = Mth.m_14107_(worldPos.f_82480_);
            if (Math.abs(localY - yStart) > 2) yStart = (yStart + localY) / 2;

            // cerca blocco non-air scendendo fino a 8 blocchi sotto
            for (int i = 0; i <= 8; i++) {
                BlockPos p = new BlockPos(x, yStart - i, z);
                if (!lvl.m_46859_(p) && !lvl.m_8055_(p).m_60795_()) {
                    return p;
                }
            }
            return new BlockPos(x, Mth.m_14107_(ent.m_20186_() - 1), z);
        };

        // For left & right chain
        for (int side = -1; side <= 1; side += 2) {
            double localX = side * trackXOffset;
            for (double zOff : zOffsets) {
                Vec3 local = new Vec3(localX, 0.0, zOff);
                Vec3 world = localToWorld(ent, local);
                BlockPos surfacePos = findSurfacePos.apply(world);
                BlockState state = lvl.m_8055_(surfacePos);
                if (!state.m_60795_()) {
                    double px = surfacePos.m_123341_() + 0.5;
                    // Centred on the block and 0.05 above its top face.
                    double py = surfacePos.m_123342_() + 1.0 + particleSpawnHeightOffset; // alzato poco sopra il blocco
                    double pz = surfacePos.m_123343_() + 0.5;

                    float yawRad = (float) Math.toRadians(ent.m_146908_());
                    double vx = Math.sin(yawRad) * 0.02;
                    double vz = -Math.cos(yawRad) * 0.02;
                    double vy = 0.02 + Math.abs(ent.m_20184_().m_7098_()) * 0.05;

                    if (lvl.f_46443_) {
                        BlockParticleOption opt = new BlockParticleOption(ParticleTypes.f_123794_, state);
                        for (int i = 0; i < perPointCount; i++) {
                            // Horizontal speed gets Gaussian jitter scaled by 0.02, and the rise
                            // speed is scaled from 0.6 at the slowest to 1.0 at full speedFactor.
                            lvl.m_7106_(opt, px, py, pz,
                                    vx + (lvl.f_46441_.m_188583_() * 0.02),
                                    vy * (0.6 + 0.4 * speedFactor),
                                    vz + (lvl.f_46441_.m_188583_() * 0.02)
                            );
                        }
                    }
                }
            }
        }
    }
}
