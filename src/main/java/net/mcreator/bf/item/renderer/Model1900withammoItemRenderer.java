/*
 * Draws the GeckoLib model of Model1900withammoItem and, on the bones named "left" and "right",
 * draws the local player's arm and sleeve parts instead of the bones' own geometry. m_108829_
 * stores the display context and actuallyRender stores the buffer source, render type and item.
 * renderRecursively, reached during the base render, reads those stored values. Bones named
 * "bone", "left" and "right" get a small, slow sinusoidal offset. The player parts are drawn only
 * when transformType.m_269069_() is true.
 */
package net.mcreator.bf.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.bf.item.Model1900withammoItem;
import net.mcreator.bf.item.model.Model1900withammoItemModel;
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

public class Model1900withammoItemRenderer extends GeoItemRenderer<Model1900withammoItem> {
    /**
     * Equals 1/16. The hand branch shifts the left arm by (-0.0625, 0.125, 0) and the right arm by
     * (0.0625, 0.125, 0) after moving to the bone.
     */
    private static final float SCALE_RECIPROCAL = 0.0625f;
    @Override
    public RenderType getRenderType(Model1900withammoItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Ignores the texture argument and always builds the type from getTextureLocation, so it
        // matches the type used to reset the buffer after the arms are drawn.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
    public Model1900withammoItemRenderer() {
        super(new Model1900withammoItemModel());
    }
    protected boolean renderArms = false;
    protected MultiBufferSource currentBuffer;
    protected RenderType renderType;

    /**
     * Written by m_108829_ and read in renderRecursively, so m_108829_ must run before any bone is
     * drawn or the hand check dereferences null.
     */
    public ItemDisplayContext transformType;
    /**
     * Holds the item from the most recent actuallyRender; it stays null until the first render.
     */
    protected Model1900withammoItem animatable;
    /**
     * Names of non-hand bones to hide; the "left" and "right" bones skip this set and are hidden
     * regardless.
     */
    private final Set<String> hiddenBones = new HashSet<>();
    private final Set<String> suppressedBones = new HashSet<>();
    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack matrixStack, MultiBufferSource bufferIn, int combinedLightIn, int packedOverlayIn) {
        // Stored before the base call so that renderRecursively, which runs later in this same
        // render, sees the current context.
        this.transformType = transformType;
        // Passes the context to the item captured by the previous actuallyRender; on the very
        // first call there is none yet, so this is skipped.
        if (animatable != null) animatable.getTransformType(transformType);
        super.m_108829_(stack, transformType, matrixStack, bufferIn, combinedLightIn, packedOverlayIn);
    }
 	@Override
    public void actuallyRender(PoseStack matrixStackIn, Model1900withammoItem animatable, BakedGeoModel model, RenderType type, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, boolean isRenderer, float partialTicks, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // All three must be set before the base call, because renderRecursively takes the arm
        // buffers from currentBuffer and the reset texture from this.animatable.
        currentBuffer = renderTypeBuffer;
        renderType = type;
        this.animatable = animatable;
        super.actuallyRender(matrixStackIn, animatable, model, type, renderTypeBuffer, vertexBuilder, isRenderer, partialTicks, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        if (this.renderArms) {
            this.renderArms = false;
        }

    }
	
	
	@Override
    public void renderRecursively(PoseStack stack, Model1900withammoItem animatable, GeoBone bone, RenderType type, MultiBufferSource buffer,
                                  VertexConsumer bufferIn, boolean isReRender, float partialTick, int packedLightIn, int packedOverlayIn,
                                  float red, float green, float blue, float alpha) {
        Minecraft mc = Minecraft.m_91087_();
        String n = bone.getName();

        if (n.equals("bone") || n.equals("left") || n.equals("right")) {
            // lpt is f_19797_ of mc.f_91074_ plus partialTick, or partialTick alone when that is
            // null. For example, 100 + 0.5 gives lpt 100.5, angle 2.01 rad, sin ≈ 0.905 and cos ≈
            // -0.425, so the offset is about (0.0066, -0.0030, -0.0029); one cycle spans about 314
            // ticks.
            float lpt = mc.f_91074_ != null ? ((float) mc.f_91074_.f_19797_ + partialTick) : partialTick;
            float df = (float) Math.sin(lpt * 0.02F);
            float df2 = (float) Math.cos(lpt * 0.02F);
            // Same value as df2, so the Y and Z offsets move in step and differ only in amplitude.
            float df3 = (float) Math.cos(lpt * 0.02F);
            float moveX = df * 0.0073F;
            float moveY = df2 * 0.0071F;
            float moveZ = df3 * 0.0068F;
            // Applied before the hand branch and the base call, so both the arm parts and the
            // bone's own drawing carry the sway.
            stack.m_252880_(moveX, moveY, moveZ);
        }
		
		
		boolean isHand=false;
		if(n.equals("left")||n.equals("right")){
			// The hand bones' own geometry is hidden whether or not the arms are drawn below.
			bone.setHidden(true);
			isHand=true;
		}else bone.setHidden(this.hiddenBones.contains(n));
		
		
		
		// Besides a non-null transformType, this branch needs mc.f_91074_ to be non-null, since it
		// is used here without the check made for the sway.
		if(transformType.m_269069_()&&isHand){
		AbstractClientPlayer player = mc.f_91074_;
		float alphaf = 1.0F;
		// When player.m_20145_() is true the arm and sleeve are drawn at alpha 0.15; otherwise at
		// 1.0.
		if(player.m_20145_()) alphaf=0.15F;
		PlayerRenderer renderer = (PlayerRenderer)mc.m_91290_().m_114382_(player);
		PlayerModel<AbstractClientPlayer> playerModel = renderer.m_7200_();	
		stack.m_85836_();
            // These five GeckoLib steps apply the bone's position, pivot, rotation and scale, so
            // the player parts follow the animated bone.
            RenderUtils.translateMatrixToBone(stack, bone);
            RenderUtils.translateToPivotPoint(stack, bone);
            RenderUtils.rotateMatrixAroundBone(stack, bone);
            RenderUtils.scaleMatrixForBone(stack, bone);
            RenderUtils.translateAwayFromPivotPoint(stack, bone);
            ResourceLocation loc = player.m_108560_();
            // Both consumers use the same skin location: m_110446_ for the arm and m_110473_ for
            // the sleeve, the latter being the same kind of type as the item's own.
            VertexConsumer arms = currentBuffer.m_6299_(RenderType.m_110446_(loc));
            VertexConsumer sleeve = currentBuffer.m_6299_(RenderType.m_110473_(loc));
			if(n.equals("left")){
                // Mirror of the right arm's offset: x is negated, y is the same 0.125.
                stack.m_252880_(-SCALE_RECIPROCAL, 2 * SCALE_RECIPROCAL, 0);
                AnimUtils.renderPartOverBone(playerModel.f_102812_, bone, stack, arms, packedLightIn, OverlayTexture.f_118083_, alphaf);
                AnimUtils.renderPartOverBone(playerModel.f_103374_, bone, stack, sleeve, packedLightIn, OverlayTexture.f_118083_, alphaf);
            } else if (n.equals("right")) {
                stack.m_252880_(SCALE_RECIPROCAL, 2 * SCALE_RECIPROCAL, 0);
                AnimUtils.renderPartOverBone(playerModel.f_102811_, bone, stack, arms, packedLightIn, OverlayTexture.f_118083_, alphaf);
                AnimUtils.renderPartOverBone(playerModel.f_103375_, bone, stack, sleeve, packedLightIn, OverlayTexture.f_118083_, alphaf);
            }
            // switch the buffer back to the item's own texture
            currentBuffer.m_6299_(RenderType.m_110473_(this.getTextureLocation(this.animatable)));
		stack.m_85849_();		
		}
		
		
        // Called for every bone, hand or not, after any arm drawing, with the sway translation
        // already on the stack.
        super.renderRecursively(stack, animatable, bone, type, buffer, bufferIn, isReRender, partialTick, packedLightIn,
                packedOverlayIn, red, green, blue, alpha);
    }
		

	
	/**
	 * Delegates unchanged; getRenderType and the buffer reset after the arms both go through here.
	 */
	@Override
	public ResourceLocation getTextureLocation(Model1900withammoItem instance) {
        return super.getTextureLocation(instance);
    }

	
}
