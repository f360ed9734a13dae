/*
 * Drives the first-person camera for a TreffasTankEntity so that it tracks a chosen bone of the
 * tank's GeckoLib model. onRenderLevelStage moves the view to the world point from
 * calculateBoneWorldPos. onComputeCameraAngles supplies yaw, pitch and zero roll. Both handlers
 * blend with the last frame by 0.5 and share static history fields. setCurrentCameraBone switches
 * bones, resets that history and pushes the name to the server and to the local entity.
 * getTreffasSideViewDir gives a unit vector pointing off the tank's left or right side.
 */
package net.mcreator.bf.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.client.renderer.TreffasTankRenderer;
import net.mcreator.bf.entity.TreffasTankEntity;
import net.mcreator.bf.network.SetTankCameraPacket;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import software.bernie.geckolib.cache.object.GeoBone;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientCameraTreffasClient {

    // ── State ────────────────────────────────────────────────────────────────

    private static Vec3   prevCamPos        = null;
    /**
     * This name selects both the pivot bone and the yaw offset; it is also the default restored on
     * a null argument.
     */
    private static String currentCameraBone = "camera_point_maingun";
    /**
     * prevYawDeg and prevPitchDeg hold the last angles applied, and are trusted only while
     * hasPrevAngles is true.
     */
    private static float  prevYawDeg        = 0f;
    private static float  prevPitchDeg      = 0f;
    private static boolean hasPrevAngles    = false;

    // ── Bone API ─────────────────────────────────────────────────────────────

    public static void setCurrentCameraBone(String boneName) {
        // A null argument becomes the main-gun bone, so the field never holds null and the switch
        // in getCameraYawForCurrentBone cannot throw on it.
        currentCameraBone = boneName != null ? boneName : "camera_point_maingun";
        // Resetting both histories lets the next frame jump directly to the new bone.
        prevCamPos        = null;
        hasPrevAngles     = false;

        Minecraft mc = Minecraft.m_91087_();
        // The server and entity are told only when f_91074_ is set and its m_20202_() is a
        // TreffasTankEntity; otherwise only the static state changes.
        if (mc.f_91074_ != null && mc.f_91074_.m_20202_() instanceof TreffasTankEntity) {
            BfMod.PACKET_HANDLER.sendToServer(
                new SetTankCameraPacket(currentCameraBone));
            ((TreffasTankEntity) mc.f_91074_.m_20202_())
                .setActiveCameraBone(currentCameraBone); // локальный sync для позиции
        }
    }

    public static String getCurrentCameraBone() { return currentCameraBone; }

    // ── Render event ─────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Acting only at AFTER_SKY applies the offset once per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        // Outside FIRST_PERSON the history is cleared so that the next entry starts unsmoothed.
        if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON) {
            prevCamPos = null;
            return;
        }

        if (mc.f_91074_.m_20202_() instanceof TreffasTankEntity tank) {
            float partialTicks = event.getPartialTick();
            Vec3 camWorld = calculateBoneWorldPos(tank, partialTicks);
            // A null point (no dispatcher, a different renderer, or no bone) skips the frame
            // without clearing prevCamPos.
            if (camWorld == null) return;

            // Seeding with camWorld makes the first blend after a reset return camWorld itself.
            if (prevCamPos == null) prevCamPos = camWorld;

            // Минимальное сглаживание только позиции
            Vec3 smoothCam = prevCamPos.m_82549_(
                camWorld.m_82546_(prevCamPos).m_82490_(0.5));
            // The blended point, not the raw one, is saved so that smoothing continues across
            // frames.
            prevCamPos = smoothCam;

            PoseStack pose = event.getPoseStack();
            Vec3 orig  = event.getCamera().m_90583_();
            // Negating the gap between the smoothed point and the event camera's position gives
            // the values passed to the pose stack.
            Vec3 delta = smoothCam.m_82546_(orig);
            pose.m_85837_(-delta.f_82479_, -delta.f_82480_, -delta.f_82481_);
        } else {
            // Any other m_20202_() result drops the history.
            prevCamPos = null;
        }
    }

    // ── Camera angles ────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        Minecraft mc = Minecraft.m_91087_();
        // Each early return clears hasPrevAngles, so the angles are copied rather than blended
        // when this tank next applies.
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            hasPrevAngles = false;
            return;
        }

        if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON) {
            hasPrevAngles = false;
            return;
        }

        if (mc.f_91074_.m_20202_() instanceof TreffasTankEntity tank) {
            // The tank and bone give the yaw, while f_91074_ gives the pitch.
            float targetYaw   = getCameraYawForCurrentBone(tank);
            float targetPitch = mc.f_91074_.m_146909_();

            // The first pass takes the targets as they are; later passes blend with 0.5, using
            // lerpAngle for yaw and Mth.m_14179_ for pitch.
            if (!hasPrevAngles) {
                prevYawDeg    = targetYaw;
                prevPitchDeg  = targetPitch;
                hasPrevAngles = true;
            } else {
                prevYawDeg   = lerpAngle(prevYawDeg, targetYaw, 0.5f);
                prevPitchDeg = Mth.m_14179_(0.5f, prevPitchDeg, targetPitch);
            }

            event.setYaw(prevYawDeg);
            event.setPitch(prevPitchDeg);
            // Roll is set to zero whenever this tank controls the view.
            event.setRoll(0f);
        } else {
            hasPrevAngles = false;
        }
    }

    // ── World-pos ────────────────────────────────────────────────────────────

    public static Vec3 calculateBoneWorldPos(TreffasTankEntity tank, float partialTicks) {
        Minecraft mc = Minecraft.m_91087_();
        EntityRenderDispatcher dispatcher = mc.m_91290_();
        if (dispatcher == null) return null;

        EntityRenderer<? super TreffasTankEntity> renderer = dispatcher.m_114382_(tank);
        if (renderer instanceof TreffasTankRenderer treffasRenderer) {
            // The pivot comes from whichever bone currentCameraBone names at this moment.
            GeoBone bone = treffasRenderer.getCameraBone(tank, currentCameraBone);
            if (bone == null) return null;

            // Dividing by 16 and adding 0.2 to Y turns pivot (16, 24, 0) into the local offset
            // (1.0, 1.7, 0.0).
            Vec3 local = new Vec3(
                bone.getPivotX() / 16.0,
                bone.getPivotY() / 16.0 + 0.2,
                bone.getPivotZ() / 16.0);

            double x = Mth.m_14139_(partialTicks, tank.f_19854_, tank.m_20185_());
            double y = Mth.m_14139_(partialTicks, tank.f_19855_, tank.m_20186_());
            double z = Mth.m_14139_(partialTicks, tank.f_19856_, tank.m_20189_());

            float hullYaw   = Mth.m_14179_(partialTicks,
                tank.getPrevSmoothYaw(), tank.getSmoothYaw());
            float turretYaw;
            // camera_point_left and camera_point_right use their vicker yaws; every other name,
            // including camera_point_maingun, uses gunYaw.
            if ("camera_point_left".equals(currentCameraBone)) turretYaw = tank.vickerLeftYaw;
            else if ("camera_point_right".equals(currentCameraBone)) turretYaw = tank.vickerRightYaw;
            else turretYaw = tank.gunYaw;

            // For example, hull -20 plus turret 110 gives 90 degrees, about 1.571 radians, which
            // is negated before rotating the local offset.
            float totalYaw = hullYaw + turretYaw;
            float totalYawRad = (float) Math.toRadians(totalYaw);
            Vec3 offset = local.m_82524_(-totalYawRad);
            return new Vec3(x, y, z).m_82549_(offset);
        }
        return null;
    }

    // ── Side-dir ─────────────────────────────────────────────────────────────

    public static Vec3 getTreffasSideViewDir(TreffasTankEntity tank, boolean left) {
        Minecraft mc = Minecraft.m_91087_();
        // Without f_91074_ no pitch is available, so (0, 0, 1) is returned.
        if (mc.f_91074_ == null) return new Vec3(0, 0, 1);

        double yawRad   = Math.toRadians(tank.m_146908_());
        double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());
        // With yaw 0 and pitch 0, right gives angle π/2, so x = -sin(π/2) = -1 and z = 0, i.e.
        // (-1, 0, 0); left gives (1, 0, 0).
        double sideOffset = left ? -Math.PI / 2 : Math.PI / 2;
        double angle    = yawRad + sideOffset;
        double cosP     = Math.cos(pitchRad);

        // The components satisfy sin² + cos² = 1 twice over, so the length is already 1 before
        // normalising.
        Vec3 dir = new Vec3(
            -Math.sin(angle) * cosP,
            -Math.sin(pitchRad),
             Math.cos(angle) * cosP);
        // A zero-length vector falls back to (0, 0, 1), the same value as the null-f_91074_ case.
        return dir.m_82556_() == 0 ? new Vec3(0, 0, 1) : dir.m_82541_();
    }

    // ── Helpers ──────────────────────────────────────────────────────────────

    private static float getCameraYawForCurrentBone(TreffasTankEntity tank) {
        float baseYaw = tank.m_146908_();
        // The yaw offset per bone is: left gives base - 90 and right gives base + 90, so a base of
        // 200 gives 110 or 290; camera_point_maingun and unknown names keep the base.
        return switch (currentCameraBone) {
            case "camera_point_left"    -> baseYaw - 90f;
            case "camera_point_right"   -> baseYaw + 90f;
            case "camera_point_maingun" -> baseYaw;
            default                     -> baseYaw;
        };
    }

    private static float lerpAngle(float from, float to, float t) {
        // Only yaw goes through this helper; pitch is blended with Mth.m_14179_.
        return from + Mth.m_14177_(to - from) * t;
    }
}
