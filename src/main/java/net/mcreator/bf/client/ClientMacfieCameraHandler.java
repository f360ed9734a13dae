/*
 * Moves the first-person camera of a player riding a MacfieTankEntity to a named camera bone on
 * the tank model, and eases both its position and its angles from frame to frame. Each frame,
 * onRenderLevelStage asks calculateBoneWorldPos for the bone's world point, blends it with the
 * last frame's point, shifts the pose stack and writes the result into the Camera by reflection.
 * onComputeCameraAngles blends yaw and pitch in the same way. Both handlers read the static
 * currentCameraBone and keep their own previous-frame state, which setCurrentCameraBone clears, as
 * does any frame outside first person or off the tank.
 */
package net.mcreator.bf.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Method;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.client.renderer.MacfieTankRenderer;
import net.mcreator.bf.entity.MacfieTankEntity;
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

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientMacfieCameraHandler {

    /**
     * Last smoothed camera point; null means the next frame takes the bone point as is instead of
     * blending from it.
     */
    private static Vec3 prevCamPos = null;
    /**
     * Bone name shared by the position and angle handlers and sent to the server.
     */
    private static String currentCameraBone = "camera_point_maingun";

    private static float prevYawDeg = 0f;
    private static float prevPitchDeg = 0f;
    /**
     * False after a reset, so the next angle event copies the target angles instead of blending
     * from stale prevYawDeg and prevPitchDeg.
     */
    private static boolean hasPrevAngles = false;

    // == Public API ==
    public static void setCurrentCameraBone(String boneName) {
        // Null falls back to the main-gun point; clearing both previous states stops the camera
        // gliding from the old bone to the new one.
        currentCameraBone = boneName == null ? "camera_point_maingun" : boneName;
        prevCamPos = null;
        hasPrevAngles = false;

        // Notify the server which camera bone the player uses
        Minecraft mc = Minecraft.m_91087_();
        // The packet and the local entity update happen only while the entity from m_20202_ is a
        // MacfieTankEntity; otherwise only the static field changes.
        if (mc.f_91074_ != null && mc.f_91074_.m_20202_() instanceof MacfieTankEntity) {
            BfMod.PACKET_HANDLER.sendToServer(new SetTankCameraPacket(currentCameraBone));
            // also set it on the local tank entity
            ((MacfieTankEntity) mc.f_91074_.m_20202_()).setActiveCameraBone(currentCameraBone);
        }
    }

    public static String getCurrentCameraBone() { return currentCameraBone; }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Only the AFTER_SKY stage is handled, so the blend advances once per frame rather than
        // once per stage.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        // Leaving first person clears prevCamPos so that returning to it snaps straight to the
        // bone.
        if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON) { prevCamPos = null; return; }

        if (!(mc.f_91074_.m_20202_() instanceof MacfieTankEntity tank)) { prevCamPos = null; return; }

        float pt = (float) event.getPartialTick();
        Vec3 camWorld = calculateBoneWorldPos(tank, pt);
        // A missing renderer or bone leaves prevCamPos untouched, so blending resumes from the
        // last good point.
        if (camWorld == null) return;

        if (prevCamPos == null) prevCamPos = camWorld;
        // Closes half the gap to the bone point each frame: with prev x at 0 and the bone at x 1,
        // successive frames give 0.5, 0.75, 0.875.
        Vec3 smoothCam = prevCamPos.m_82549_(camWorld.m_82546_(prevCamPos).m_82490_(0.5));
        prevCamPos = smoothCam;

        PoseStack pose = event.getPoseStack();
        Vec3 orig = event.getCamera().m_90583_();
        // delta is measured from the camera position before applyCameraPosition overwrites it, and
        // the pose stack is shifted by its negation.
        Vec3 delta = smoothCam.m_82546_(orig);
        pose.m_85837_(-delta.f_82479_, -delta.f_82480_, -delta.f_82481_);

        applyCameraPosition(event.getCamera(), smoothCam);
    }

    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        Minecraft mc = Minecraft.m_91087_();
        // Each early exit clears hasPrevAngles so the next valid frame starts from the target
        // angles.
        if (mc.f_91074_ == null || mc.f_91073_ == null) { hasPrevAngles = false; return; }
        if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON) { hasPrevAngles = false; return; }

        if (!(mc.f_91074_.m_20202_() instanceof MacfieTankEntity tank)) { hasPrevAngles = false; return; }

        // Yaw comes from the per-bone mapping of the tank's yaw, while pitch is taken from
        // f_91074_.
        float targetYaw = getCameraYawForCurrentBone(tank);
        float targetPitch = mc.f_91074_.m_146909_();

        if (!hasPrevAngles) {
            prevYawDeg = targetYaw;
            prevPitchDeg = targetPitch;
            hasPrevAngles = true;
        } else {
            // Later frames move halfway toward the target; yaw goes through lerpAngle, whereas
            // pitch is blended directly.
            prevYawDeg = lerpAngle(prevYawDeg, targetYaw, 0.5f);
            prevPitchDeg = Mth.m_14179_(0.5f, prevPitchDeg, targetPitch);
        }

        event.setYaw(prevYawDeg);
        event.setPitch(prevPitchDeg);
        // Roll is always forced to zero.
        event.setRoll(0);
    }

    // --- Bone position calculation (uses bone.getPivot* convention and smooth yaw logic) ---
    public static Vec3 calculateBoneWorldPos(MacfieTankEntity tank, float pt) {
        Minecraft mc = Minecraft.m_91087_();
        EntityRenderDispatcher dispatcher = mc.m_91290_();
        if (dispatcher == null) return null;

        EntityRenderer<? super MacfieTankEntity> renderer = dispatcher.m_114382_(tank);
        if (!(renderer instanceof MacfieTankRenderer macfieRenderer)) return null;

        GeoBone bone = macfieRenderer.getCameraBone(tank, currentCameraBone);
        if (bone == null) return null;

        // Local offset: bone pivot / 16 and a small vertical lift (0.2 in blocks)
        Vec3 local = new Vec3(bone.getPivotX() / 16.0, bone.getPivotY() / 16.0 + 0.2, bone.getPivotZ() / 16.0);

        // Each axis is blended by pt between the f_1985x_ fields and the current coordinate
        // getters, in the same way hullYaw is blended below.
        double x = Mth.m_14139_(pt, tank.f_19854_, tank.m_20185_());
        double y = Mth.m_14139_(pt, tank.f_19855_, tank.m_20186_());
        double z = Mth.m_14139_(pt, tank.f_19856_, tank.m_20189_());

        // Use smooth hull yaw for consistent rotation
        float hullYaw = Mth.m_14179_(pt, tank.getPrevSmoothYaw(), tank.getSmoothYaw());

        // Select turret yaw for the active camera bone
        float turretYaw;
        if ("camera_point_left".equals(currentCameraBone)) {
            turretYaw = tank.vickerLeftYaw;
        } else if ("camera_point_right".equals(currentCameraBone)) {
            turretYaw = tank.vickerRightYaw;
        } else {
            // maingun (and backgun/frontgun) follow gunYaw
            turretYaw = tank.gunYaw;
        }

        // Example: hull 30° plus turret 15° gives 45°, so the offset is rotated by about -0.785
        // radians.
        float totalYaw = hullYaw + turretYaw;

        // Rotate local offset by -totalYaw into world space
        Vec3 offset = local.m_82524_((float) -Math.toRadians(totalYaw));
        return new Vec3(x, y, z).m_82549_(offset);
    }

    // --- Yaw mapping for the current camera bone ---
    private static float getCameraYawForCurrentBone(MacfieTankEntity tank) {
        // View yaw uses the tank's m_146908_ yaw plus a fixed per-bone offset, not the turret yaws
        // used for position: base 10° gives -80° for camera_point_left, 100° for
        // camera_point_right, 190° for frontgun1 and 10° otherwise.
        float baseYaw = tank.m_146908_();
        switch (currentCameraBone) {
            case "camera_point_left":   return baseYaw - 90f;
            case "camera_point_right":  return baseYaw + 90f;
            case "backgun1":            return baseYaw;
            case "frontgun1":           return baseYaw + 180f;
            case "camera_point_maingun":return baseYaw;
            default:                    return baseYaw;
        }
    }

    private static float lerpAngle(float from, float to, float delta) {
        // Only the difference passes through m_14177_ before scaling; with from 10, a difference
        // staying 40 and delta 0.5, the result is 30.
        return from + Mth.m_14177_(to - from) * delta;
    }

    // --- Reflection helpers for Camera position ---
    private static void applyCameraPosition(Camera camera, Vec3 pos) {
        // Does nothing when either argument is null.
        if (camera == null || pos == null) return;
        // Tries four setter names and signatures in turn; each one absent from Camera throws and
        // is skipped, and any that exist all receive the same point.
        tryInvokeCameraSetter(camera, "m_90584_", double.class, double.class, double.class, pos.f_82479_, pos.f_82480_, pos.f_82481_);
        tryInvokeCameraSetter(camera, "setPos", double.class, double.class, double.class, pos.f_82479_, pos.f_82480_, pos.f_82481_);
        tryInvokeCameraSetter(camera, "setPosition", Vec3.class, pos);
        tryInvokeCameraSetter(camera, "setPos", Vec3.class, pos);
    }

    private static void tryInvokeCameraSetter(Camera camera, String name, Class<?> t1, Class<?> t2, Class<?> t3, Object v1, Object v2, Object v3) {
        // getDeclaredMethod sees only methods declared on Camera itself, not inherited ones;
        // setAccessible allows private setters, and every failure, including one thrown inside the
        // setter, is swallowed.
        try { Method m = Camera.class.getDeclaredMethod(name, t1, t2, t3); m.setAccessible(true); m.invoke(camera, v1, v2, v3); } catch (Throwable ignored) {}
    }

    private static void tryInvokeCameraSetter(Camera camera, String name, Class<?> t1, Object v1) {
        // Single-argument form used for the Vec3 setters, with the same silent failure.
        try { Method m = Camera.class.getDeclaredMethod(name, t1); m.setAccessible(true); m.invoke(camera, v1); } catch (Throwable ignored) {}
    }
}
