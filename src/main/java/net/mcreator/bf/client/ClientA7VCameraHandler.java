package net.mcreator.bf.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Method;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.client.renderer.A7VTankRenderer;
import net.mcreator.bf.entity.A7VTankEntity;
import net.mcreator.bf.network.SetTankCameraPacket;
import net.minecraft.client.Camera;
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

/**
 * Client-side camera controller for A7V tank:
 * 1) Only active in 1st-person.
 * 2) Position follows the chosen bone with smoothing.
 * 3) Horizontal rotation follows the chosen bone yaw (car-like view):
 *    - maingun: baseYaw
 *    - frontgun/backgun: baseYaw + 180°
 *    - left: baseYaw - 90°
 *    - right: baseYaw + 90°
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientA7VCameraHandler {

    private static Vec3 prevCamPos = null;
    private static String currentCameraBone = "camera_point_maingun";
    private static float prevYawDeg = 0.0f;             // smoothed yaw for bone following
    private static float prevPitchDeg = 0.0f;           // smoothed pitch
    private static boolean hasPrevAngles = false;

    public static void setCurrentCameraBone(String boneName) {
        currentCameraBone = (boneName == null) ? "camera_point_maingun" : boneName;
        prevCamPos = null;
        hasPrevAngles = false; // reset smoothing state

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null && mc.f_91074_.m_20202_() instanceof A7VTankEntity) {
            BfMod.PACKET_HANDLER.sendToServer(new SetTankCameraPacket(currentCameraBone));
            ((A7VTankEntity) mc.f_91074_.m_20202_()).setActiveCameraBone(currentCameraBone);
        }
    }

    public static String getCurrentCameraBone() {
        return currentCameraBone;
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) return;
        Minecraft mc = Minecraft.m_91087_();

        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON) {
            prevCamPos = null;
            return;
        }

        if (mc.f_91074_.m_20202_() instanceof A7VTankEntity tank) {
            Vec3 camWorld = calculateBoneWorldPos(tank, event.getPartialTick());
            if (camWorld == null) return;

            // Smooth the camera position
            if (prevCamPos == null) prevCamPos = camWorld;
            Vec3 smoothCam = prevCamPos.m_82549_(camWorld.m_82546_(prevCamPos).m_82490_(0.5));
            prevCamPos = smoothCam;

            // Apply relative transform so translate is relative to game camera
            PoseStack pose = event.getPoseStack();
            Vec3 orig = event.getCamera().m_90583_();
            Vec3 delta = smoothCam.m_82546_(orig);
            pose.m_85837_(-delta.f_82479_, -delta.f_82480_, -delta.f_82481_);

            // Also try to move the logical camera object so other systems see it at new pos
            applyCameraPosition(event.getCamera(), smoothCam);
        } else {
            prevCamPos = null;
        }
    }

    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) { hasPrevAngles = false; return; }
        if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON) { hasPrevAngles = false; return; }

        if (mc.f_91074_.m_20202_() instanceof A7VTankEntity tank) {
            // We make the camera rotate with the chosen bone (car-like).
            float targetYaw = getCameraYawForCurrentBone(tank);          // based on baseYaw & bone
            float targetPitch = mc.f_91074_.m_146909_();                 // keep player pitch (car-like)

            // Smooth toward targets
            if (!hasPrevAngles) {
                prevYawDeg = targetYaw;
                prevPitchDeg = targetPitch;
                hasPrevAngles = true;
            } else {
                prevYawDeg = lerpAngle(prevYawDeg, targetYaw, 0.5f);
                prevPitchDeg = Mth.m_14179_(0.5f, prevPitchDeg, targetPitch);
            }

            event.setYaw(prevYawDeg);
            event.setPitch(prevPitchDeg);
            event.setRoll(0.0f);
        } else {
            hasPrevAngles = false;
        }
    }

    public static Vec3 calculateBoneWorldPos(A7VTankEntity tank, float pt) {
        Minecraft mc = Minecraft.m_91087_();
        EntityRenderDispatcher dispatcher = mc.m_91290_();
        if (dispatcher == null) return null;

        EntityRenderer<? super A7VTankEntity> renderer = dispatcher.m_114382_(tank);
        if (!(renderer instanceof A7VTankRenderer a7vRenderer)) return null;

        GeoBone bone = a7vRenderer.getCameraBone(tank, currentCameraBone);
        if (bone == null) return null;

        // Slight upward offset
        Vec3 local = new Vec3(bone.getPivotX() / 16.0, bone.getPivotY() / 16.0 + 0.20, bone.getPivotZ() / 16.0);

        double x = Mth.m_14139_(pt, tank.f_19854_, tank.m_20185_());
        double y = Mth.m_14139_(pt, tank.f_19855_, tank.m_20186_());
        double z = Mth.m_14139_(pt, tank.f_19856_, tank.m_20189_());

        float hullYaw = Mth.m_14179_(pt, tank.getPrevSmoothYaw(), tank.getSmoothYaw());
        float turretYaw = 0f;
        if ("camera_point_left".equals(currentCameraBone)) turretYaw = tank.vickerLeftYaw;
        else if ("camera_point_right".equals(currentCameraBone)) turretYaw = tank.vickerRightYaw;
        else turretYaw = tank.gunYaw;

        float totalYaw = hullYaw + turretYaw;
        Vec3 offset = local.m_82524_((float) -Math.toRadians(totalYaw));
        return new Vec3(x, y, z).m_82549_(offset);
    }

    /**
     * Side-view direction for the tank, using the tank's yaw and the player's pitch.
     */
    public static Vec3 getA7VSideViewDir(A7VTankEntity tank, boolean left) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return new Vec3(0, 0, 1);

        double yawRad = Math.toRadians(tank.m_146908_());
        double pitchRad = Math.toRadians(mc.f_91074_.m_146909_());

        double sideOffset = left ? -Math.PI / 2.0 : Math.PI / 2.0;
        double angle = yawRad + sideOffset;

        double cosPitch = Math.cos(pitchRad);
        double x = -Math.sin(angle) * cosPitch;
        double y = -Math.sin(pitchRad);
        double z = Math.cos(angle) * cosPitch;

        Vec3 dir = new Vec3(x, y, z);
        return dir.m_82556_() == 0.0 ? new Vec3(0, 0, 1) : dir.m_82541_();
    }

    // ---------------- Helpers ----------------

    /** Yaw the camera should aim in FPV when following the A7V bone. */
    private static float getCameraYawForCurrentBone(A7VTankEntity tank) {
        float baseYaw = tank.m_146908_(); // tank yaw is used as base yaw for camera
        switch (currentCameraBone) {
            case "camera_point_left":
                return baseYaw - 90.0f;
            case "camera_point_right":
                return baseYaw + 90.0f;
            case "camera_point_maingun":
                return baseYaw;
            case "frontgun1":
                return baseYaw + 180.0f;
            case "backgun1":
                return baseYaw + 180.0f;
            default:
                return baseYaw;
        }
    }

    /** Smooth angle lerp with wrap-around (degrees). */
    private static float lerpAngle(float from, float to, float delta) {
        return from + Mth.m_14177_(to - from) * delta;
    }

    /**
     * Apply camera position; tries multiple methods for compatibility.
     * If none available, it's safe to no-op since we also applied pose.translate relative to camera.
     */
    private static void applyCameraPosition(Camera camera, Vec3 pos) {
        if (camera == null || pos == null) return;
        // Try several conventions via reflection (safe-guarded)
        tryInvokeCameraSetter(camera, "m_90584_", double.class, double.class, double.class, pos.f_82479_, pos.f_82480_, pos.f_82481_);
        tryInvokeCameraSetter(camera, "setPos", double.class, double.class, double.class, pos.f_82479_, pos.f_82480_, pos.f_82481_);
        tryInvokeCameraSetter(camera, "setPosition", Vec3.class, pos);
        tryInvokeCameraSetter(camera, "setPos", Vec3.class, pos);
        // If none exist, we already manipulated the PoseStack in onRenderLevelStage, so rendering will follow the bone.
    }

    private static void tryInvokeCameraSetter(Camera camera, String name, Class<?> t1, Class<?> t2, Class<?> t3, Object a1, Object a2, Object a3) {
        try {
            Method m = Camera.class.getDeclaredMethod(name, t1, t2, t3);
            m.setAccessible(true);
            m.invoke(camera, a1, a2, a3);
        } catch (Throwable ignored) {}
    }

    private static void tryInvokeCameraSetter(Camera camera, String name, Class<?> t1, Object a1) {
        try {
            Method m = Camera.class.getDeclaredMethod(name, t1);
            m.setAccessible(true);
            m.invoke(camera, a1);
        } catch (Throwable ignored) {}
    }
}
