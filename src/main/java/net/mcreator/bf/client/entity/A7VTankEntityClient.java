/*
 * Runs the A7V tank's client-side behaviour once per tick. tickClient eases the hull heading from
 * its horizontal motion, spawns exhaust and track-dust particles, runs an engine sound state
 * machine while the local player rides, plays periodic gear-shift clips for other clients, and
 * keeps the turret and gun views in step with the riding player. Per-tank mutable data lives in a
 * ClientState kept in a weak map keyed by the entity. While riding in first person, this client
 * sends turret angles and its eased heading to the server through GunRotatePacketA7V; other
 * clients ease toward the values read back from the entity. handleStartLoop and handleStopLoop
 * manage one extra loop sound per entity id, and removeEntity discards both kinds of state.
 */
package net.mcreator.bf.client.entity;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.client.ClientA7VCameraHandler;
import net.mcreator.bf.entity.A7VTankEntity;
import net.mcreator.bf.network.GunRotatePacketA7V;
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
 * Holds only static members, so data for different tanks is kept apart by the two maps below
 * rather than by instances.
 */
public class A7VTankEntityClient {

    /**
     * A weak map lets an entry go once nothing else references the tank, so the state does not
     * outlive the entity even if removeEntity is never called; the map itself is not synchronized.
     */
    private static final Map<A7VTankEntity, ClientState> CLIENTS = new WeakHashMap<>();
    /**
     * Keyed by entity id; holds at most one sound per id because handleStartLoop ignores a start
     * for an id already present.
     */
    private static final Map<Integer, AbstractTickableSoundInstance> LOOP_SOUNDS = new ConcurrentHashMap<>();

    /**
     * Creates state lazily; seeding smoothYaw and prevSmoothYaw from the entity's current yaw
     * makes the first easing step start from the real heading instead of swinging from 0.
     */
    private static ClientState getState(A7VTankEntity e) {
        return CLIENTS.computeIfAbsent(e, k -> { ClientState s = new ClientState(); s.smoothYaw = s.prevSmoothYaw = k.m_146908_(); return s; });
    }

    /**
     * Normal path is OFF to STARTING (start clip) to IDLE or MOVING, and then between IDLE and
     * MOVING at a horizontal speed of 0.1; a missing loop sound event drops the state back to OFF,
     * which retries the start clip next tick.
     */
    private enum EngineState { OFF, STARTING, IDLE, MOVING }

    private static class ClientState {
        /**
         * Handles are kept so each sound can be stopped when the state changes or the local player
         * stops riding; a null handle means nothing is playing in that slot.
         */
        AbstractTickableSoundInstance engineStartInstance;
        AbstractTickableSoundInstance engineLoopInstance;
        AbstractTickableSoundInstance engineTracksInstance; // 履带循环音效
        EngineState engineState = EngineState.OFF;

        /**
         * NaN marks "never sent"; since comparisons with NaN are false, the explicit NaN check in
         * the send test is what forces the first packet out.
         */
        float lastSentGunYaw = Float.NaN;
        float lastSentGunPitch = Float.NaN;
        float lastSentSmoothYaw = Float.NaN;
        /**
         * Ticks since the last packet; reaching 3 forces a send even if no angle moved more than
         * 0.5 degrees.
         */
        int sendThrottleTicks = 0;
        /**
         * Counts consecutive moving ticks on a client whose player is not riding; reset whenever
         * speed is 0.1 or less.
         */
        int gearShiftTicks = 0;

        /**
         * Unwrapped turret yaw relative to the hull from the previous tick, allowed to go beyond
         * 180 so a crossing of the wrap point reads as continuous motion.
         */
        float prevGunYawRaw = 0f;
        /**
         * Eased hull heading in degrees; prevSmoothYaw holds the earlier value, and both are
         * handed to the entity.
         */
        float smoothYaw = 0f;
        float prevSmoothYaw = 0f;
    }

    /**
     * Base for sounds that follow the tank: each tick it copies the entity's coordinates into the
     * sound's position so the sound moves with the tank.
     */
    private abstract static class EntitySound extends AbstractTickableSoundInstance {
        protected final A7VTankEntity entity;

        protected EntitySound(SoundEvent event, SoundSource source, A7VTankEntity entity) {
            super(event, source, RandomSource.m_216327_());
            this.entity = entity;
        }

        @Override
        public void m_7788_() {
            if (entity != null) {
                f_119575_ = (float) entity.m_20185_();  // 坐标更新
                f_119576_ = (float) entity.m_20186_();
                f_119577_ = (float) entity.m_20189_();
            }
        }
    }

    /**
     * One-shot following sound, used for the engine start clip and the gear-shift clip.
     */
    private static class StartSound extends EntitySound {
        public StartSound(A7VTankEntity ent, SoundEvent event, float volume, float pitch) {
            super(event, SoundSource.NEUTRAL, ent);
            this.f_119573_ = volume;
            this.f_119574_ = pitch;
            this.f_119578_ = false; // 一次性音频
        }
    }

    /**
     * Looping following sound that asks the sound manager to stop it once the entity is gone, so a
     * loop ends with the tank even if no caller stops it.
     */
    private static class LoopSound extends EntitySound {
        public LoopSound(A7VTankEntity ent, SoundEvent event, float volume, float pitch) {
            super(event, SoundSource.NEUTRAL, ent);
            this.f_119573_ = volume;
            this.f_119574_ = pitch;
            this.f_119578_ = true; // 循环音频
        }

        @Override
        public void m_7788_() {
            super.m_7788_();
            if (entity == null || entity.m_213877_()) { // 实体消失检测
                var mc = Minecraft.m_91087_();
                if (mc != null) mc.m_91106_().m_120399_(this);
            }
        }
    }

    /**
     * Each section has its own catch so a failure in one, such as a sound lookup, leaves the rest
     * of the tick running; the hull heading is eased first so the later sections in the same tick
     * work from the updated heading.
     */
    public static void tickClient(A7VTankEntity ent) {
        if (ent == null || ent.m_9236_() == null) return;
        var mc = Minecraft.m_91087_();
        if (mc == null) return;
        SoundManager sm = mc.m_91106_();
        ClientState st = getState(ent);

        // 客户端红框防护
        ent.resetHurtTime();

        // 平滑Yaw实现
        try {
            // Saves last tick's value before changing it so the entity receives both the old and
            // new heading.
            st.prevSmoothYaw = st.smoothYaw;

            Vec3 motion = ent.m_20184_();
            // Horizontal speed from the x and z motion components only.
            double horizontalSpeed = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
            float targetYaw;

            // Below 0.03 the motion direction is unreliable, so the target stays at the current
            // heading and a stationary hull does not twitch.
            if (horizontalSpeed > 0.03) { // 移动检测
                // atan2(-x, z) puts 0 degrees along +z; motion (0, 0, 1) gives 0 and (-1, 0, 0)
                // gives 90.
                targetYaw = (float) Math.toDegrees(Math.atan2(-motion.f_82479_, motion.f_82481_));
            } else {
                targetYaw = st.smoothYaw; // 锁定转向
            }
            // moving backwards: keep the hull facing forward instead of turning around
            if (Math.abs(Mth.m_14177_(targetYaw - st.smoothYaw)) > 90f) targetYaw += 180f;

            // Uses the wrapped difference so the hull turns the short way: smoothYaw 170 and
            // target -170 give -340 wrapped to 20, so it moves 1 degree this tick instead of 17
            // the long way.
            float delta = Mth.m_14177_(targetYaw - st.smoothYaw);
            // Closes 5% of the remaining gap per tick, an exponential ease: after 14 ticks about
            // 49% of a turn remains (0.95^14 is about 0.49).
            float smoothingFactor = 0.05f; // 插值系数
            st.smoothYaw += delta * smoothingFactor;

            // 统一朝向
            ent.m_146922_(st.smoothYaw);
            ent.m_5618_(st.smoothYaw);
            for (var passenger : ent.m_20197_()) {
                passenger.m_146922_(st.smoothYaw);
                if (passenger instanceof net.minecraft.world.entity.LivingEntity living) {
                    // A player for whom m_7578_ is true gets only one rotation set, leaving its
                    // other rotation for the turret code below; other living riders get both.
                    if (passenger instanceof net.minecraft.world.entity.player.Player p && p.m_7578_()) {
                        living.m_5618_(st.smoothYaw);
                    } else {
                        living.m_5616_(st.smoothYaw);
                        living.m_5618_(st.smoothYaw);
                    }
                }
            }

            try {
                // Its own catch means a failure here does not undo the rotation already applied
                // above.
                ent.setPrevSmoothYaw(st.prevSmoothYaw);
                ent.setSmoothYaw(st.smoothYaw);
            } catch (Throwable ignored) {}
        } catch (Throwable ignored) {}

        // 尾气粒子
        try { spawnExhaustClient(ent); } catch (Throwable ignored) {}
        // Kept in a separate catch so a block or particle failure does not skip the sound and
        // turret sections.
        try {
            // 履带方块粒子
            spawnTrackBlockParticlesClient(ent);
        } catch (Throwable ignored) {}

        try {
            // True when the local player is any of the tank's passengers.
            boolean localIsDriver = ent.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_);
            double dx = ent.m_20184_().m_7096_();
            double dz = ent.m_20184_().m_7094_();
            double horizSpeed = Math.sqrt(dx * dx + dz * dz);

            if (localIsDriver) {
                // Moves at most one state per tick, and every transition uses the same 0.1 speed
                // threshold.
                switch (st.engineState) {
                    case OFF -> {
                        var start = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginestart"));
                        if (start != null) {
                            // The start clip is stored so STARTING can ask the sound manager
                            // whether it is still playing.
                            st.engineStartInstance = new StartSound(ent, start, 3.0f, 1.0f); // 引擎音量
                            sm.m_120367_(st.engineStartInstance);
                            st.engineState = EngineState.STARTING;
                        } else {
                            // Without a start sound the state jumps straight to IDLE or MOVING
                            // without starting a loop; a loop starts on the next crossing of 0.1.
                            st.engineState = horizSpeed > 0.1 ? EngineState.MOVING : EngineState.IDLE;
                        }
                    }
                    case STARTING -> {
                        // Waits until the start clip has finished, or was never stored, then picks
                        // the loop from the current speed.
                        boolean playing = st.engineStartInstance != null && sm.m_120403_(st.engineStartInstance);
                        if (!playing) {
                            if (horizSpeed > 0.1) {
                                var move = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginemoving"));
                                if (move != null) {
                                    st.engineLoopInstance = new LoopSound(ent, move, 4.0f, 1.0f); // 移动音效
                                    sm.m_120367_(st.engineLoopInstance);
                                    st.engineState = EngineState.MOVING;
                                } else st.engineState = EngineState.OFF;
                            } else {
                                var idle = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:engineidle"));
                                if (idle != null) {
                                    st.engineLoopInstance = new LoopSound(ent, idle, 3.0f, 1.0f); // 怠速音效
                                    sm.m_120367_(st.engineLoopInstance);
                                    st.engineState = EngineState.IDLE;
                                } else st.engineState = EngineState.OFF;
                            }
                            // Cleared once the handoff is decided so the finished clip is not
                            // stopped again later.
                            st.engineStartInstance = null;
                        }
                    }
                    case IDLE -> {
                        if (horizSpeed > 0.1) {
                            // The old loop is stopped before the new one starts so the idle and
                            // moving loops never overlap.
                            if (st.engineLoopInstance != null) {
                                sm.m_120399_(st.engineLoopInstance);
                                st.engineLoopInstance = null;
                            }
                            var move = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:enginemoving"));
                            if (move != null) {
                                st.engineLoopInstance = new LoopSound(ent, move, 4.0f, 1.0f); // 动态切换
                                sm.m_120367_(st.engineLoopInstance);
                                st.engineState = EngineState.MOVING;
                            } else st.engineState = EngineState.OFF;
                        }
                    }
                    case MOVING -> {
                        // Exactly 0.1 counts as idle, mirroring the greater-than-0.1 test for
                        // moving; with no gap between them, speed hovering at 0.1 can switch loops
                        // on successive ticks.
                        if (horizSpeed <= 0.1) {
                            if (st.engineLoopInstance != null) {
                                sm.m_120399_(st.engineLoopInstance);
                                st.engineLoopInstance = null;
                            }
                            var idle = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:engineidle"));
                            if (idle != null) {
                                st.engineLoopInstance = new LoopSound(ent, idle, 3.0f, 1.0f); // 怠速切换
                                sm.m_120367_(st.engineLoopInstance);
                                st.engineState = EngineState.IDLE;
                            } else st.engineState = EngineState.OFF;
                        }
                    }
                }

                // 履带音效
                if (st.engineState == EngineState.MOVING) {
                    // The tracks loop is created once on entering MOVING and kept until the state
                    // leaves it; if its event is not registered the lookup repeats each tick.
                    if (st.engineTracksInstance == null) {
                        var tracksSE = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:tracks"));
                        if (tracksSE != null) {
                            LoopSound loopSound = new LoopSound(ent, tracksSE, 1.5f, 1.0f);
                            st.engineTracksInstance = loopSound;
                            sm.m_120367_(loopSound);
                        }
                    }
                } else {
                    if (st.engineTracksInstance != null) {
                        sm.m_120399_(st.engineTracksInstance);
                        st.engineTracksInstance = null;
                    }
                }

            } else {
                // 非驾驶音效关闭
                if (st.engineStartInstance != null) {
                    // When the local player is not riding, every engine sound this client started
                    // is stopped and the state returns to OFF, so boarding again replays the start
                    // clip.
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
        } catch (Throwable t) { t.printStackTrace(); }

        // 其他乘员响动
        try {
            // Only clients whose player is not riding hear gear shifts; the counter grows only
            // while speed stays above 0.1, so a clip plays after every 200 consecutive moving
            // ticks, 10 seconds at 20 ticks per second.
            boolean localDriver = ent.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_);
            double dxG = ent.m_20184_().m_7096_();
            double dzG = ent.m_20184_().m_7094_();
            double speedGlobal = Math.sqrt(dxG * dxG + dzG * dzG);

            if (!localDriver && speedGlobal > 0.1) {
                st.gearShiftTicks++;
                if (st.gearShiftTicks >= 200) {
                    var gearSE = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:gearshift"));
                    if (gearSE != null) {
                        StartSound gearSound = new StartSound(ent, gearSE, 0.4f, 1.0f); // 变速音效
                        mc.m_91106_().m_120367_(gearSound);
                    }
                    st.gearShiftTicks = 0;
                }
            } else st.gearShiftTicks = 0;
        } catch (Throwable ignored) {}

        // 玩家第一人称控制同步
        try {
            // Turret control runs only for a riding local player in first person; in other camera
            // modes this branch sends and changes nothing.
            boolean localDriver = mc.f_91074_ != null && ent.m_20197_().stream().anyMatch(rider -> rider == mc.f_91074_);
            if (localDriver) {
                if (mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON)
                for (var p : ent.m_20197_()) {
                    if (p instanceof net.minecraft.world.entity.player.Player player && player.m_7578_()) {
                        // The player's own pitch is clamped to 19.3 degrees either way, and the
                        // turret pitch below is clamped separately to 20.
                        float clampedPitch = Mth.m_14036_(player.m_146909_(), -19.3f, 19.3f); // 俯仰限制
                        player.m_146926_(clampedPitch);

                        // 炮塔偏航限制
                        float limit = 90f;
                        // The player's m_6080_ yaw relative to the hull, wrapped.
                        float raw = Mth.m_14177_(player.m_6080_() - ent.m_146908_());
                        float prev = st.prevGunYawRaw;
                        // Turns the wrapped reading into a step from last tick: prev 175 and raw
                        // -175 give diff -350 corrected to 10, so newRaw is 185 rather than a jump
                        // to -175.
                        float diff = raw - prev;
                        if (diff > 180f) diff -= 360f;
                        if (diff < -180f) diff += 360f;
                        float newRaw = prev + diff;
                        // Turret yaw is limited to 90 degrees either side of the hull, while
                        // prevGunYawRaw keeps the unclamped value for next tick's unwrapping.
                        float clamped = Mth.m_14036_(newRaw, -limit, limit);
                        st.prevGunYawRaw = newRaw;

                        float newYaw = clamped;
                        float newPitch = Mth.m_14036_(player.m_146909_(), -20f, 20f); // 炮塔俯仰

                        // Written straight onto the entity so this client uses the new angles at
                        // once; the server gets them through the packet below.
                        ent.gunYaw = newYaw;
                        ent.gunPitch = newPitch;

                        // 平滑Yaw同步
                        float clientSmoothYaw = st.smoothYaw;

                        st.sendThrottleTicks++;
                        // Sends when any angle moved more than 0.5 degrees since the last send, or
                        // else every third tick, about 6.7 packets per second at 20 ticks per
                        // second.
                        boolean significant = Float.isNaN(st.lastSentGunYaw)
                                || Math.abs(st.lastSentGunYaw - newYaw) > 0.5f
                                || Math.abs(st.lastSentGunPitch - newPitch) > 0.5f
                                || Math.abs(st.lastSentSmoothYaw - clientSmoothYaw) > 0.5f;
                        if (significant || st.sendThrottleTicks >= 3) {
                            try {
                                // The last-sent values change only after sendToServer returns, so
                                // a send that throws is retried next tick.
                                BfMod.PACKET_HANDLER.sendToServer(new GunRotatePacketA7V(ent.m_19879_(), newYaw, newPitch, clientSmoothYaw));
                                st.lastSentGunYaw = newYaw;
                                st.lastSentGunPitch = newPitch;
                                st.lastSentSmoothYaw = clientSmoothYaw;
                                st.sendThrottleTicks = 0;
                            } catch (Throwable ignored) {}
                        }

                        // 玩家头部平滑
                        float targetHead = ent.m_146908_() + clamped;
                        // The head closes 28% of the wrapped gap to hull yaw plus clamped turret
                        // yaw each tick: a 10 degree gap becomes 7.2 after one tick, and gaps
                        // under 0.4 snap to the target.
                        float headDiff = Mth.m_14177_(targetHead - player.m_6080_());
                        float newHead = player.m_6080_() + headDiff * 0.28f;
                        if (Math.abs(headDiff) < 0.4f) newHead = targetHead;
                        player.m_5616_(newHead);
                        player.m_5618_(newHead);
                        // Handles only the first matching player.
                        break;
                    }
                }
            } else {
                // 远程炮塔平滑
                float targetYaw = ent.getGunYaw();
                // Reached only when the local player is not riding; a riding player in third
                // person takes the branch above and changes nothing.
                float targetPitch = ent.getGunPitch();
                // A NaN from the entity is treated as 0 so the easing never turns the local values
                // into NaN.
                if (Float.isNaN(targetYaw)) targetYaw = 0f;
                if (Float.isNaN(targetPitch)) targetPitch = 0f;

                float currentYaw = ent.gunYaw;
                // Yaw eases through the wrapped difference, so 350 toward 10 moves 4 degrees
                // forward instead of 68 back; pitch eases through a plain difference.
                float yawDelta = Mth.m_14177_(targetYaw - currentYaw);
                float yawInterpFactor = 0.2f;
                ent.gunYaw = currentYaw + yawDelta * yawInterpFactor;

                float pitchInterpFactor = 0.2f;
                ent.gunPitch += (targetPitch - ent.gunPitch) * pitchInterpFactor;

                // 远程平滑Yaw
                try {
                    // The hull heading eases 20% per tick toward the synced value, replacing the
                    // motion-based result computed at the top of this tick.
                    float targetSmooth = ent.getSyncedSmoothYaw();
                    if (Float.isNaN(targetSmooth)) targetSmooth = 0f;
                    float cur = st.smoothYaw;
                    float d = Mth.m_14177_(targetSmooth - cur);
                    cur += d * 0.2f;
                    // For these clients prevSmoothYaw therefore holds the value after this tick's
                    // motion step, not last tick's.
                    st.prevSmoothYaw = st.smoothYaw;
                    st.smoothYaw = cur;

                    try {
                        ent.setPrevSmoothYaw(st.prevSmoothYaw);
                        ent.setSmoothYaw(st.smoothYaw);
                    } catch (Throwable ignored) {}

                    ent.m_146922_(cur);
                    ent.m_5618_(cur);
                } catch (Throwable ignored) {}
            }
        } catch (Throwable ignored) {}

        // Mounted-gun views are applied only in first person.
        if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON) return;
        // 客户端视角更新（玩家机关枪视角）
        for (var p : ent.m_20197_()) {
            if (p instanceof net.minecraft.world.entity.player.Player player && player.m_7578_()) {
                // The camera bone name picks which gun angles drive the view: the left bone uses
                // the left angles, while the right, frontgun1 and backgun1 bones all use the right
                // angles; pitch is clamped to 25 degrees either way and yaw is the hull yaw plus
                // the gun offset.
                String cam = ClientA7VCameraHandler.getCurrentCameraBone();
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
                // Stops after the first matching player.
                break;
            }
        }
    }

    /**
     * Drops the per-tank state and stops any loop started through handleStartLoop for this id;
     * engine loops held in ClientState stop themselves through LoopSound once the entity is gone.
     */
    public static void removeEntity(A7VTankEntity e) {
        CLIENTS.remove(e);
        var inst = LOOP_SOUNDS.remove(e.m_19879_());
        if (inst != null) {
            var mc = Minecraft.m_91087_();
            if (mc != null) mc.m_91106_().m_120399_(inst);
        }
    }

    /**
     * Resolves the id in the client level, ignores anything that is not an A7V or an unknown sound
     * name, and keeps one loop per id: a second start for the same id is ignored, even with
     * another sound, until handleStopLoop or removeEntity clears it.
     */
    public static void handleStartLoop(int entityId, String soundName, float volume, float pitch) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null || mc.f_91073_ == null) return;
        Entity e = mc.f_91073_.m_6815_(entityId);
        if (!(e instanceof A7VTankEntity ent)) return;
        if (LOOP_SOUNDS.containsKey(entityId)) return;
        var se = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(soundName));
        if (se == null) return;
        AbstractTickableSoundInstance inst = new LoopSound(ent, se, volume, pitch); // 循环音效
        mc.m_91106_().m_120367_(inst);
        LOOP_SOUNDS.put(entityId, inst);
    }

    public static void handleStopLoop(int entityId, String soundName) {
        // Stops and forgets whatever loop is stored for the id.
        var inst = LOOP_SOUNDS.remove(entityId);
        if (inst != null) {
            var mc = Minecraft.m_91087_();
            if (mc != null) mc.m_91106_().m_120399_(inst);
        }
    }

    // 世界坐标转换
    private static Vec3 localToWorld(A7VTankEntity ent, Vec3 local) {
        // Forward (-sin, cos) matches the atan2(-x, z) heading used for steering, and right is
        // (cos, sin); at yaw 0, local (1.3, 0, 0.8) maps to x plus 1.3 and z plus 0.8.
        double yawRad = Math.toRadians(ent.m_146908_());
        double sin = Math.sin(yawRad);
        double cos = Math.cos(yawRad);

        // 前向量公式
        double fx = -sin;
        double fz = cos;

        // 右向量
        double rx = cos;
        double rz = sin;

        // 本地坐标到世界偏移转换
        double centerOffsetY = ent.m_20206_() * 0.5;
        double wx = ent.m_20185_() + rx * local.f_82479_ + fx * local.f_82481_;
        double wy = ent.m_20186_() + centerOffsetY + local.f_82480_;
        double wz = ent.m_20189_() + rz * local.f_82479_ + fz * local.f_82481_;

        return new Vec3(wx, wy, wz);
    }

    // 尾气
    private static void spawnExhaustClient(A7VTankEntity ent) {
        // Emits from two points 0.8 left and right of centre and 0.8 behind it, turned to follow
        // the hull yaw; nothing is emitted when the local player is in first person and m_7578_ is
        // true.
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null) return;

        // 第一人称时不渲染尾气
        if (mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON
                && mc.f_91074_ != null
                && mc.f_91074_.m_7578_()) return;

        Level lvl = ent.m_9236_();
        if (lvl == null) return;

        Vec3 backLocal1 = new Vec3(-0.8, -0.2, -0.8);
        Vec3 backLocal2 = new Vec3(0.8, -0.2, -0.8);

        float yawRad = (float) Math.toRadians(ent.m_146908_());

        // Rotating by the negative yaw turns the fixed rear offsets to follow the hull heading.
        backLocal1 = backLocal1.m_82524_(-yawRad);
        backLocal2 = backLocal2.m_82524_(-yawRad);

        // 世界坐标
        Vec3 p1 = new Vec3(ent.m_20185_() + backLocal1.f_82479_,
                ent.m_20186_() + backLocal1.f_82480_ + 0.5,
                ent.m_20189_() + backLocal1.f_82481_);
        Vec3 p2 = new Vec3(ent.m_20185_() + backLocal2.f_82479_,
                ent.m_20186_() + backLocal2.f_82480_ + 0.5,
                ent.m_20189_() + backLocal2.f_82481_);

        // 速度向量
        double vx = Math.sin(yawRad) * 0.02;
        double vz = -Math.cos(yawRad) * 0.02;
        double vy = 0.05 + Math.abs(ent.m_20184_().m_7098_()) * 0.1;

        // 粒子在客户端生成
        if (lvl.f_46443_) {
            lvl.m_7106_(ParticleTypes.f_123777_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy, vz);
            lvl.m_7106_(ParticleTypes.f_123777_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy, vz);

            // 黑烟概率
            if (lvl.f_46441_.m_188501_() < 0.08f) {
                // On about 8% of calls a second particle type is added at each point with 60% of
                // the rise speed.
                lvl.m_7106_(ParticleTypes.f_123755_, p1.f_82479_, p1.f_82480_, p1.f_82481_, vx, vy * 0.6, vz);
                lvl.m_7106_(ParticleTypes.f_123755_, p2.f_82479_, p2.f_82480_, p2.f_82481_, vx, vy * 0.6, vz);
            }
        }
    }

    /**
     * 在履带下方的地表位置生成方块粒子
     */
    private static void spawnTrackBlockParticlesClient(A7VTankEntity ent) {
        Level lvl = ent.m_9236_();
        if (lvl == null) return;

        double horizontalSpeed = Math.sqrt(ent.m_20184_().m_7096_() * ent.m_20184_().m_7096_() +
                ent.m_20184_().m_7094_() * ent.m_20184_().m_7094_());
        // Below 0.02 nothing is emitted; this is lower than the 0.03 steering threshold, so dust
        // can appear before the hull starts turning.
        if (horizontalSpeed < 0.02) return;

        // 本地局部偏移
        double[] zOffsets = {0.8, -0.2, -0.8};
        double trackXOffset = 1.3;   // 两条履带左右距离

        double particleSpawnHeightOffset = 0.05;
        // Speed maps to a 0 to 1 factor reaching 1 at 0.5, then to 1 to 3 particles per point:
        // speed 0.2 gives factor 0.4 and 1 + 0.8 = 1.8, rounded to 2.
        double speedFactor = Math.min(1.0, horizontalSpeed / 0.5); // 0..1
        int perPointCount = Math.max(1, (int) Math.round(1 + speedFactor * 2)); // 1..3

        // 表面方块获取
        java.util.function.Function<Vec3, BlockPos> findSurfacePos = (worldPos) -> {
            int x = Mth.m_14107_(worldPos.f_82479_);
            int z = Mth.m_14107_(worldPos.f_82481_);

            // The search starts near the tank's lower body; with y 64 and height 4 it starts at 62
            // while the sample point sits at 66, more than 2 apart, so it starts at 64 instead.
            int yStart = Mth.m_14107_(ent.m_20186_() - ent.m_20206_() * 0.5 + 0.5);
            int localY = Mth.m_14107_(worldPos.f_82480_);

            if (Math.abs(localY - yStart) > 2) yStart = (yStart + localY) / 2;

            // Scans up to 9 blocks down and returns the first block where m_46859_ is false and
            // the state fails m_60795_; otherwise it falls back to the block below the tank, which
            // the caller may still skip.
            for (int i = 0; i <= 8; i++) {
                BlockPos p = new BlockPos(x, yStart - i, z);
                if (!lvl.m_46859_(p) && !lvl.m_8055_(p).m_60795_()) return p;
            }
            return new BlockPos(x, Mth.m_14107_(ent.m_20186_() - 1), z);
        };

        // side -1 and +1 place the two tracks 1.3 either side of centre, each sampled at three
        // points from 0.8 ahead to 0.8 behind, six points in all.
        for (int side = -1; side <= 1; side += 2) {
            double localX = side * trackXOffset;
            for (double zOff : zOffsets) {
                Vec3 local = new Vec3(localX, 0, zOff);
                Vec3 world = localToWorld(ent, local);

                BlockPos surfacePos = findSurfacePos.apply(world);
                BlockState state = lvl.m_8055_(surfacePos);
                // Skips a point whose found block passes the m_60795_ test, for example the
                // fallback block.
                if (state.m_60795_()) continue;

                // Particles start at the centre of the block's top face, 0.05 above it.
                double px = surfacePos.m_123341_() + 0.5;
                double py = surfacePos.m_123342_() + 1.0 + particleSpawnHeightOffset;
                double pz = surfacePos.m_123343_() + 0.5;

                float yawRad = (float) Math.toRadians(ent.m_146908_());
                double vx = Math.sin(yawRad) * 0.02;
                double vz = -Math.cos(yawRad) * 0.02;
                double vy = 0.02 + Math.abs(ent.m_20184_().m_7098_()) * 0.05;

                // 客户端粒子生成
                if (lvl.f_46443_) {
                    BlockParticleOption opt = new BlockParticleOption(ParticleTypes.f_123794_, state);
                    for (int i = 0; i < perPointCount; i++) {
                        // Each particle adds random jitter scaled by 0.02 on x and z to the
                        // backward drift, and its vertical speed runs from 60% of vy at rest to
                        // 100% at full speed factor.
                        lvl.m_7106_(opt, px, py, pz,
                                vx + lvl.f_46441_.m_188583_() * 0.02,
                                vy * (0.6 + 0.4 * speedFactor),
                                vz + lvl.f_46441_.m_188583_() * 0.02);
                    }
                }
            }
        }
    }
}
