/*
 * Places the first-person view of a client riding a SalinasTankEntity at a chosen camera bone on
 * the tank model. Unlike a fixed name, currentCameraBone can be changed by setCurrentCameraBone,
 * which also clears prevCamPos and forwards the name to the server and to the tank. At AFTER_SKY,
 * onRenderLevelStage gets the bone's world point from calculateBoneWorldPos, blends it with
 * prevCamPos, and translates the event's PoseStack by the negated gap to the camera position. The
 * chosen bone name also decides which yaw field rotates the bone offset.
 */
package net.mcreator.bf.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.client.renderer.SalinasTankRenderer;
import net.mcreator.bf.entity.SalinasTankEntity;
import net.mcreator.bf.network.SetTankCameraPacket;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import software.bernie.geckolib.cache.object.GeoBone;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientCameraHandler {

    /**
     * Blended point from the last frame; null makes the next computed point the starting value.
     */
    private static Vec3 prevCamPos = null;

    /**
     * Bone currently in use; it is read by the lookup, the yaw choice in calculateBoneWorldPos and
     * getCurrentCameraBone.
     */
    private static String currentCameraBone = "camera_point_maingun";

    public static void setCurrentCameraBone(String boneName) {
        // A null argument restores "camera_point_maingun".
        currentCameraBone = boneName == null ? "camera_point_maingun" : boneName;
        // Cleared so the view jumps to the new bone rather than gliding from the previous one.
        prevCamPos  = null;

        // шлём на сервер для синхронизации
        Minecraft mc = Minecraft.m_91087_();
        // The name goes to the server and to setActiveCameraBone only when f_91074_ exists and its
        // m_20202_() is a SalinasTankEntity; otherwise it is only stored locally.
        if (mc.f_91074_ != null && mc.f_91074_.m_20202_() instanceof SalinasTankEntity tank) {
            BfMod.PACKET_HANDLER.sendToServer(new SetTankCameraPacket(currentCameraBone));
            tank.setActiveCameraBone(currentCameraBone);
        }
    }

    public static String getCurrentCameraBone() {
        return currentCameraBone;
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // The handler receives every render stage and acts only at AFTER_SKY.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY)
            return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null)
            return;

        // Outside FIRST_PERSON the blend state is dropped, so re-entry starts from a fresh point.
        if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON) {
            prevCamPos = null;
            return;
        }

        if (mc.f_91074_.m_20202_() instanceof SalinasTankEntity tank) {
            Vec3 camWorld = calculateBoneWorldPos(tank, event.getPartialTick());
            // A missing renderer or bone leaves the frame as is and keeps prevCamPos unchanged.
            if (camWorld == null)
                return;

            // The first frame after a reset needs this seed, because the blend below calls a
            // method on prevCamPos.
            if (prevCamPos == null)
                prevCamPos = camWorld;
            // The 0.5 given to m_82490_ weights the new point against prevCamPos, and the stored
            // result feeds the next frame.
            Vec3 smoothCam = prevCamPos.m_82549_(camWorld.m_82546_(prevCamPos).m_82490_(0.5));
            prevCamPos = smoothCam;

            PoseStack pose = event.getPoseStack();
            Vec3 orig = event.getCamera().m_90583_();
            Vec3 delta = smoothCam.m_82546_(orig);
            // The negated parts of smoothCam minus the camera's m_90583_ are applied to the
            // PoseStack through m_85837_.
            pose.m_85837_(-delta.f_82479_, -delta.f_82480_, -delta.f_82481_);
        } else
            prevCamPos = null;
    }

    public static Vec3 calculateBoneWorldPos(SalinasTankEntity tank, float partialTicks) {
        Minecraft mc = Minecraft.m_91087_();
        EntityRenderDispatcher dispatcher = mc.m_91290_();
        if (dispatcher == null)
            return null;

        EntityRenderer<? super SalinasTankEntity> renderer = dispatcher.m_114382_(tank);
        // Only SalinasTankRenderer provides getCameraBone, so any other renderer gives null.
        if (!(renderer instanceof SalinasTankRenderer salinasRenderer))
            return null;

        GeoBone bone = salinasRenderer.getCameraBone(tank, currentCameraBone);
        if (bone == null)
            return null;

        // Pivots are divided by 16.0, and Y gets 0.2 added; (12, 20, 4) becomes (0.75, 1.45,
        // 0.25).
        Vec3 local = new Vec3(bone.getPivotX() / 16.0, bone.getPivotY() / 16.0 + 0.2, bone.getPivotZ() / 16.0);

        // Each axis goes through Mth.m_14139_ with partialTicks, the tank's f_1985x_ field and its
        // current coordinate.
        double x = Mth.m_14139_(partialTicks, tank.f_19854_, tank.m_20185_());
        double y = Mth.m_14139_(partialTicks, tank.f_19855_, tank.m_20186_());
        double z = Mth.m_14139_(partialTicks, tank.f_19856_, tank.m_20189_());

        float hullYaw = Mth.m_14179_(partialTicks, tank.getPrevSmoothYaw(), tank.getSmoothYaw());
        float turretYaw;
        // "camera_point_left" uses vickerLeftYaw and "camera_point_right" uses vickerRightYaw; the
        // default bone and every other name fall back to gunYaw.
        if ("camera_point_left".equals(currentCameraBone))
            turretYaw = tank.vickerLeftYaw;
        else if ("camera_point_right".equals(currentCameraBone))
            turretYaw = tank.vickerRightYaw;
        else
            turretYaw = tank.gunYaw;
        // With "camera_point_right", hull 90 and vickerRightYaw 20, totalYaw is 110.
        float totalYaw = hullYaw + turretYaw;

        // The sum is negated and converted to radians for m_82524_, so 110 becomes about -1.920,
        // and the rotated offset is added to the base point.
        Vec3 offset = local.m_82524_((float) -Math.toRadians(totalYaw));
        return new Vec3(x, y, z).m_82549_(offset);
    }
}
