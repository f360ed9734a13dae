/*
 * Renders the RussianwithammoItem through GeckoLib with RussianwithammoItemModel, adds a small
 * time-based sway to the bones named bone, left and right, and in first-person contexts draws the
 * local player's arm and sleeve parts over the left and right bones. m_108829_ records the display
 * context first, then actuallyRender stores the buffer source, render type and animatable in
 * fields before GeckoLib walks the bone tree. renderRecursively runs per bone and reads those
 * fields, so it relies on both earlier steps having run for the same frame.
 */
package net.mcreator.bf.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.bf.item.RussianwithammoItem;
import net.mcreator.bf.item.model.RussianwithammoItemModel;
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

public class RussianwithammoItemRenderer extends GeoItemRenderer<RussianwithammoItem> {

    /**
     * Converts model pixels to block units: 1/16 = 0.0625, so the left-arm offset is (-0.0625,
     * 0.125, 0) and the right-arm offset is (0.0625, 0.125, 0).
     */
    private static final float SCALE_RECIPROCAL = 1F / 16F;

    @Override
    public RenderType getRenderType(RussianwithammoItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(getTextureLocation(animatable));
    }

    public RussianwithammoItemRenderer() {
        super(new RussianwithammoItemModel());
    }

    // === UTILITY FIELDS ===
    protected boolean renderArms = false;
    /**
     * Saved in actuallyRender; renderRecursively pulls the arm and sleeve vertex consumers from
     * it, so it is only usable once actuallyRender has run.
     */
    protected MultiBufferSource currentBuffer;
    protected RenderType renderType;
    /**
     * Set at the start of each m_108829_ call and read in renderRecursively to decide whether
     * player arms are drawn; null until the first m_108829_ call.
     */
    public ItemDisplayContext transformType;
    protected RussianwithammoItem animatable;
    /**
     * Non-arm bones named here are hidden; setHidden is reapplied every frame, so removing a name
     * shows the bone again on the next frame.
     */
    private final Set<String> hiddenBones = new HashSet<>();
    private final Set<String> suppressedBones = new HashSet<>();

    // === RENDER ===
    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType,
                          PoseStack matrixStack, MultiBufferSource bufferIn,
                          int combinedLightIn, int packedOverlayIn) {

        this.transformType = transformType;
        // animatable is only set by actuallyRender, so on the very first render it is null and the
        // item gets no context.
        if (animatable != null) animatable.getTransformType(transformType);
        super.m_108829_(stack, transformType, matrixStack, bufferIn, combinedLightIn, packedOverlayIn);
    }

    @Override
    public void actuallyRender(PoseStack matrixStackIn, RussianwithammoItem animatable, BakedGeoModel model,
                               RenderType type, MultiBufferSource renderTypeBuffer,
                               VertexConsumer vertexBuilder, boolean isRenderer, float partialTicks,
                               int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {

        // These assignments must come before super.actuallyRender, because that call walks the
        // bones and renderRecursively reads currentBuffer and animatable.
        this.currentBuffer = renderTypeBuffer;
        this.renderType = type;
        this.animatable = animatable;

        super.actuallyRender(matrixStackIn, animatable, model, type, renderTypeBuffer, vertexBuilder,
                isRenderer, partialTicks, packedLightIn, packedOverlayIn, red, green, blue, alpha);


        if (renderArms) renderArms = false;
    }

    @Override
    public void renderRecursively(PoseStack stack, RussianwithammoItem animatable, GeoBone bone,
                                  RenderType type, MultiBufferSource buffer, VertexConsumer bufferIn,
                                  boolean isReRender, float partialTick, int packedLightIn,
                                  int packedOverlayIn, float red, float green, float blue, float alpha) {

        // === Minecraft instance & bone name ===
        Minecraft mc = Minecraft.m_91087_();
        String name = bone.getName();

        // Минимальное покачивание — только для корневых костей
        if (name.equals("bone") || name.equals("left") || name.equals("right")) {
            // === Simple idle sway using one accumulated time ===
            float time = (mc.f_91074_ != null ? mc.f_91074_.f_19797_ + partialTick : partialTick);

            // === Slightly different sins/cos per axis for more "breathing" motion ===
            float bobbingX = (float) Math.sin(time * 0.02F) * 0.0073F;  // tiny side sway
            // Y and Z share the same cosine and differ only in amplitude; X uses sine, a quarter
            // cycle apart. One cycle is 2π / 0.02 ≈ 314 ticks. Example: time 100 gives sin(2) ≈
            // 0.909, cos(2) ≈ -0.416, so offsets ≈ (0.0066, -0.0030, -0.0028). With no player,
            // time is just partialTick, so the offset stays near (0, 0.0071, 0.0068).
            float bobbingY = (float) Math.cos(time * 0.02F) * 0.0071F;  // gentle up/down
            float bobbingZ = (float) Math.cos(time * 0.02F) * 0.0068F;  // soft push/pull

            // === Apply gentle bobbing motion to bone ===
            stack.m_252880_(bobbingX, bobbingY, bobbingZ);
        }




        // === ARM RENDERING LOGIC ===
        boolean renderingArms = false;
        // Arm bones are hidden in every display context, so the model's own arm cubes are not
        // drawn; only in first person are the player's arms drawn in their place.
        if (name.equals("left") || name.equals("right")) {
            renderingArms = true;
            bone.setHidden(true); // Hide arm bones to render real player model
        } else {
            bone.setHidden(hiddenBones.contains(name));
        }

        // === RENDER ARMS ===
        if (this.transformType.m_269069_() && renderingArms) {
            // This branch assumes transformType was set by m_108829_ and that mc.f_91074_ holds
            // the local player.
            AbstractClientPlayer player = mc.f_91074_;
            // Arms draw at 0.15 alpha when m_20145_ is true, fully opaque otherwise.
            float armsAlpha = player.m_20145_() ? 0.15f : 1.0f;

            @SuppressWarnings("unchecked")
            PlayerRenderer playerRenderer = (PlayerRenderer) mc.m_91290_().m_114382_(player);
            PlayerModel<AbstractClientPlayer> model = (PlayerModel<AbstractClientPlayer>) playerRenderer.m_7200_();

            // Everything between this call and the matching m_85849_, the five RenderUtils bone
            // transforms (to bone, to pivot, rotate, scale, back off pivot) plus the arm offset,
            // is undone before super.renderRecursively, so the bone itself keeps only the sway.
            stack.m_85836_();

            // === Transform matrix to GeckoLib bone space ===
            RenderUtils.translateMatrixToBone(stack, bone);
            RenderUtils.translateToPivotPoint(stack, bone);
            RenderUtils.rotateMatrixAroundBone(stack, bone);
            RenderUtils.scaleMatrixForBone(stack, bone);
            RenderUtils.translateAwayFromPivotPoint(stack, bone);

            // One skin texture feeds two buffers: m_110446_ for the arm, m_110473_ for the sleeve
            // layer.
            ResourceLocation loc = player.m_108560_();
            VertexConsumer armBuilder = currentBuffer.m_6299_(RenderType.m_110446_(loc));    // Arm layer
            VertexConsumer sleeveBuilder = currentBuffer.m_6299_(RenderType.m_110473_(loc)); // Sleeve layer

            // === Apply arm offset and render actual arms ===
            if (name.equals("left")) {
                stack.m_252880_(-1f * SCALE_RECIPROCAL, 2f * SCALE_RECIPROCAL, 0);
                AnimUtils.renderPartOverBone(model.f_102812_, bone, stack, armBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
                AnimUtils.renderPartOverBone(model.f_103374_, bone, stack, sleeveBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
            } else if (name.equals("right")) {
                stack.m_252880_(1f * SCALE_RECIPROCAL, 2f * SCALE_RECIPROCAL, 0);
                AnimUtils.renderPartOverBone(model.f_102811_, bone, stack, armBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
                AnimUtils.renderPartOverBone(model.f_103375_, bone, stack, sleeveBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
            }

            // === Restore original buffer to item's texture ===
            currentBuffer.m_6299_(RenderType.m_110473_(getTextureLocation(this.animatable)));

            stack.m_85849_();
        }

        // === Let GeckoLib finish rendering the current bone ===
        super.renderRecursively(stack, animatable, bone, type, buffer, bufferIn, isReRender,
                partialTick, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }

    @Override
    public ResourceLocation getTextureLocation(RussianwithammoItem instance) {
        // Delegates to GeckoLib's default lookup; getRenderType and the arm branch both use it.
        return super.getTextureLocation(instance);

    }
}
