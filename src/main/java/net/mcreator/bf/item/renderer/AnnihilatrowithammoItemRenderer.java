/*
 * Draws the Annihilatrowithammo item through GeckoLib and replaces the cubes of the bones named
 * left and right with the local player's arm and sleeve parts, textured with the player's skin.
 * m_108829_ runs first and stores the display context. actuallyRender then caches the buffer
 * source, render type and animatable before GeckoLib walks the bones. renderRecursively reads
 * those fields for each bone. The bones named bone, left and right also receive a small periodic
 * sway offset. Arms are drawn only when the stored context passes m_269069_, at alpha 0.15 instead
 * of 1 when the player passes m_20145_.
 */
package net.mcreator.bf.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.bf.item.AnnihilatrowithammoItem;
import net.mcreator.bf.item.model.AnnihilatrowithammoItemModel;
import net.mcreator.bf.utils.AnimUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.util.RenderUtils;

public class AnnihilatrowithammoItemRenderer extends GeoItemRenderer<AnnihilatrowithammoItem> {
    /**
     * The texture parameter is ignored, and the render type is always rebuilt from
     * getTextureLocation for the animatable.
     */
    @Override
		public RenderType getRenderType(AnnihilatrowithammoItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
			return RenderType.m_110473_(getTextureLocation(animatable));
		}
    /**
     * One model pixel, 1/16 = 0.0625, used to nudge the drawn arms onto their bones.
     */
    private static final float SCALE_RECIPROCAL = 1.0F / 16.0F; 
    public AnnihilatrowithammoItemRenderer() {
        super(new AnnihilatrowithammoItemModel());
    }
    protected boolean renderArms = false;
    protected MultiBufferSource currentBuffer;
    protected RenderType renderType;
    /**
     * Written on every m_108829_ call and read by renderRecursively during the same render pass.
     */
    public ItemDisplayContext transformType; 
    /**
     * Cached from actuallyRender. It is null until the first render, so m_108829_ checks it before
     * use.
     */
    protected AnnihilatrowithammoItem animatable;
	@Override
	public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack matrixStack, MultiBufferSource bufferIn, int combinedLightIn, int packedOverlayIn) {
		// Stored before the base call because the bone walk inside that call reads transformType.
		this.transformType = transformType; 
		if (animatable != null) {
			animatable.getTransformType(transformType);
		}
		super.m_108829_(stack, transformType, matrixStack, bufferIn, combinedLightIn, packedOverlayIn);
	}
    @Override
    public void actuallyRender(PoseStack poseStack, AnnihilatrowithammoItem animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Cached so that renderRecursively, which only receives a single vertex consumer, can
        // request separate skin buffers from the same source.
        currentBuffer = bufferSource;
        this.renderType = renderType;
		this.animatable = animatable;
		super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
	if (renderArms) { 
			renderArms = false; } 
	}
	private final Set<String> hiddenBones = new HashSet<>();
    private final Set<String> suppressedBones = new HashSet<>(); 
    /**
     * Runs once per bone. It optionally offsets the pose, hides the bone, draws player arm parts
     * in its place, and then lets the base method draw the bone's own geometry.
     */
    @Override
	public void renderRecursively(PoseStack poseStack, AnnihilatrowithammoItem animatable, GeoBone bone, RenderType type, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        Minecraft mc = Minecraft.m_91087_();
        String name = bone.getName();
		// Idle sway of the weapon and arm bones
		if (name.equals("bone") || name.equals("left") || name.equals("right")) {
			// Falls back to partialTick alone when there is no local player, so the sway still
			// computes.
			float tick = mc.f_91074_ != null ? mc.f_91074_.f_19797_ + partialTick : partialTick;
			// The period is 2π/0.02 ≈ 314 ticks. At tick 100 the offsets are about 0.0066, −0.0030
			// and −0.0028.
			float motionX = (float) Math.sin(tick * 0.02f) * 0.0073f;
			float motionY = (float) Math.cos(tick * 0.02f) * 0.0071f;
			float motionZ = (float) Math.cos(tick * 0.02f) * 0.0068f;
			poseStack.m_252880_(motionX, motionY, motionZ);
		}
        boolean isArms = false;
		if (name.equals("left") || name.equals("right")) {
            // Arm bones are always hidden so that GeckoLib draws no cubes for them, and only the
            // player parts below appear.
            bone.setHidden(true);
            isArms = true;
        } else {
            bone.setHidden(hiddenBones.contains(name));
        }
        if (transformType.m_269069_() && isArms){
            AbstractClientPlayer player = mc.f_91074_;
			float armsAlpha = player.m_20145_() ? 0.15f :1;
			PlayerRenderer playerRenderer = (PlayerRenderer) mc.m_91290_().m_114382_(player);
			PlayerModel<AbstractClientPlayer> playerModel = (PlayerModel<AbstractClientPlayer>) playerRenderer.m_7200_();
            // The push here and the pop at 365 keep the bone-local transforms and the ±1/16 offset
            // from leaking into the bones rendered afterwards.
            poseStack.m_85836_();
            // This sequence recreates the bone's own transform, so the player part follows the
            // bone's animation.
            RenderUtils.translateMatrixToBone(poseStack, bone); 
            RenderUtils.translateToPivotPoint(poseStack, bone); 
            RenderUtils.rotateMatrixAroundBone(poseStack, bone); 
            RenderUtils.scaleMatrixForBone(poseStack, bone);
            RenderUtils.translateAwayFromPivotPoint(poseStack, bone);
            ResourceLocation skin = player.m_108560_();
            VertexConsumer armsBuffer = currentBuffer.m_6299_(RenderType.m_110446_(skin));
            VertexConsumer sleeveBuffer = currentBuffer.m_6299_(RenderType.m_110473_(skin));
			if (name.equals("left")) {
				// Shifts the left arm by −0.0625 on x and 0.125 on y. The right arm mirrors this
				// with +0.0625 on x.
				poseStack.m_252880_(-SCALE_RECIPROCAL, SCALE_RECIPROCAL * 2, 0.0f);
				// Each arm is drawn in two layers: the base part into the m_110446_ skin buffer,
				// and the outer part into the m_110473_ skin buffer.
				AnimUtils.renderPartOverBone(playerModel.f_102812_, bone, poseStack, armsBuffer, packedLight, OverlayTexture.f_118083_, armsAlpha);
				AnimUtils.renderPartOverBone(playerModel.f_103374_, bone, poseStack, sleeveBuffer, packedLight, OverlayTexture.f_118083_, armsAlpha);
			} else if (name.equals("right")) {
				poseStack.m_252880_(SCALE_RECIPROCAL, SCALE_RECIPROCAL * 2, 0.0f);
				AnimUtils.renderPartOverBone(playerModel.f_102811_, bone, poseStack, armsBuffer, packedLight, OverlayTexture.f_118083_, armsAlpha);
				AnimUtils.renderPartOverBone(playerModel.f_103375_, bone, poseStack, sleeveBuffer, packedLight, OverlayTexture.f_118083_, armsAlpha);
			}
            // Requests the buffer for the item's own texture again after the skin buffers have
            // been used, before the pose is restored.
            currentBuffer.m_6299_(RenderType.m_110473_(getTextureLocation(this.animatable)));
            poseStack.m_85849_();
		}
        super.renderRecursively(poseStack, animatable, bone, type, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
		}
    @Override
    public ResourceLocation getTextureLocation(AnnihilatrowithammoItem instance) {
        return super.getTextureLocation(instance);
    }
}
