/*
 * Renders a GeckoLib item model whose "left" and "right" bones are always hidden and, when
 * transformType.m_269069_() is true, replaced by the arm and sleeve parts of the PlayerModel
 * belonging to mc.f_91074_, drawn with the player's skin at each bone's animated transform. The
 * display context comes from m_108829_, and the buffer source and animatable come from
 * actuallyRender. renderRecursively then uses all of these for each bone, so the calls depend on
 * GeckoLib running them in that sequence. The bones "bone", "left" and "right" also sway slightly
 * in x and y only.
 */
package net.mcreator.bf.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.bf.item.Mg1417withammoItem;
import net.mcreator.bf.item.model.Mg1417withammoItemModel;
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

public class Mg1417withammoItemRenderer extends GeoItemRenderer<Mg1417withammoItem> {
    /**
     * 1/16; turns the arm offsets of -1 and 2 into -0.0625 and 0.125.
     */
    private static final float SCALE_RECIPROCAL = 0.0625f;

    public Mg1417withammoItemRenderer() {
        super(new Mg1417withammoItemModel());
    }

    @Override
    public RenderType getRenderType(Mg1417withammoItem animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick) {
        // Ignores the texture parameter and derives the render type from getTextureLocation via
        // m_110473_, the same factory used for the sleeves.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }

    protected boolean renderArms = false;
    protected MultiBufferSource currentBuffer;
    protected RenderType renderType;
    /**
     * Written in m_108829_ and read without a null check in renderRecursively, so it must be set
     * before any bone is drawn.
     */
    public ItemDisplayContext transformType;
    /**
     * Null before the first actuallyRender; m_108829_ therefore checks it and otherwise sees the
     * animatable from the previous pass.
     */
    protected Mg1417withammoItem animatable;

    /**
     * Never filled here, so every non-arm bone is made visible on each pass.
     */
    private final Set<String> hiddenBones = new HashSet<>();
    private final Set<String> suppressedBones = new HashSet<>();

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack matrixStack,
                          MultiBufferSource bufferIn, int combinedLightIn, int packedOverlayIn) {
        // Assigned ahead of the super call because rendering the bones inside that call reads this
        // field.
        this.transformType = transformType;
        if (animatable != null) {
            animatable.getTransformType(transformType);
        }
        super.m_108829_(stack, transformType, matrixStack, bufferIn, combinedLightIn, packedOverlayIn);
    }

    @Override
    public void actuallyRender(PoseStack matrixStackIn, Mg1417withammoItem animatable, BakedGeoModel model,
                               RenderType type, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                               boolean isRenderer, float partialTicks, int packedLightIn, int packedOverlayIn,
                               float red, float green, float blue, float alpha) {
        // Saved before super.actuallyRender recurses through the bones, because renderRecursively
        // draws the arms into currentBuffer.
        currentBuffer = renderTypeBuffer;
        renderType = type;
        this.animatable = animatable;

        super.actuallyRender(matrixStackIn, animatable, model, type, renderTypeBuffer, vertexBuilder, isRenderer,
                partialTicks, packedLightIn, packedOverlayIn, red, green, blue, alpha);

        if (renderArms) {
            renderArms = false;
        }
    }

    @Override
    public void renderRecursively(PoseStack stack, Mg1417withammoItem animatable, GeoBone bone, RenderType type,
                                  MultiBufferSource buffer, VertexConsumer bufferIn, boolean isReRender,
                                  float partialTick, int packedLightIn, int packedOverlayIn,
                                  float red, float green, float blue, float alpha) {
        Minecraft mc = Minecraft.m_91087_();
        String name = bone.getName();

        if (name.equals("bone") || name.equals("left") || name.equals("right")) {
            // The clock is the player's f_19797_ plus partialTick, falling back to partialTick
            // when mc.f_91074_ is null. The angle time * 0.02 repeats every 314 ticks or so: time
            // 0 gives (0, 0.0071, 0), and time 78.5 gives about (0.0073, 0, 0). The z offset is
            // always 0 for this item. The shift goes straight onto stack, not inside the save and
            // restore used for the arms.
            float time = (mc.f_91074_ != null) ? (mc.f_91074_.f_19797_ + partialTick) : partialTick;
            float bobbingX = (float) Math.sin(time * 0.02f) * 0.0073f;
            float bobbingY = (float) Math.cos(time * 0.02f) * 0.0071f;

            stack.m_252880_(bobbingX, bobbingY, 0);
        }

        boolean renderingArms = false;

        // Arm bones are hidden and drawn with the local player's arms instead
        if (name.equals("left") || name.equals("right")) {
            // Applies in all display contexts, so these bones draw nothing unless the arm branch
            // below runs.
            bone.setHidden(true);
            renderingArms = true;
        } else {
            bone.setHidden(hiddenBones.contains(name));
        }

        if (transformType.m_269069_() && renderingArms) {
            AbstractClientPlayer player = mc.f_91074_;
            // Alpha is 0.15 when player.m_20145_() is true, otherwise 1.0.
            float armsAlpha = player.m_20145_() ? .15f : 1.0f;

            PlayerRenderer playerRenderer = (PlayerRenderer) mc.m_91290_().m_114382_(player);
            PlayerModel<AbstractClientPlayer> model = (PlayerModel<AbstractClientPlayer>) playerRenderer.m_7200_();

            // Saves the pose; m_85849_ restores it after the arms are drawn, so neither the bone
            // transforms nor the arm offset carry into super.renderRecursively.
            stack.m_85836_();
            RenderUtils.translateMatrixToBone(stack, bone);
            RenderUtils.translateToPivotPoint(stack, bone);
            RenderUtils.rotateMatrixAroundBone(stack, bone);
            RenderUtils.scaleMatrixForBone(stack, bone);
            RenderUtils.translateAwayFromPivotPoint(stack, bone);

            ResourceLocation loc = player.m_108560_();

            VertexConsumer armBuilder = currentBuffer.m_6299_(RenderType.m_110446_(loc));
            VertexConsumer sleeveBuilder = currentBuffer.m_6299_(RenderType.m_110473_(loc));

            if (name.equals("left")) {
                // (-1, 2, 0) * 0.0625 gives (-0.0625, 0.125, 0); the right arm uses +0.0625 on x
                // instead.
                stack.m_252880_(-1 * SCALE_RECIPROCAL, 2 * SCALE_RECIPROCAL, 0);
                AnimUtils.renderPartOverBone(model.f_102812_, bone, stack, armBuilder, packedLightIn,
                        OverlayTexture.f_118083_, armsAlpha);
                AnimUtils.renderPartOverBone(model.f_103374_, bone, stack, sleeveBuilder, packedLightIn,
                        OverlayTexture.f_118083_, armsAlpha);
            } else if (name.equals("right")) {
                stack.m_252880_(1 * SCALE_RECIPROCAL, 2 * SCALE_RECIPROCAL, 0);
                AnimUtils.renderPartOverBone(model.f_102811_, bone, stack, armBuilder, packedLightIn,
                        OverlayTexture.f_118083_, armsAlpha);
                AnimUtils.renderPartOverBone(model.f_103375_, bone, stack, sleeveBuilder, packedLightIn,
                        OverlayTexture.f_118083_, armsAlpha);
            }

            // Fetches the buffer for the item texture's render type once the skin buffers are
            // done; the result is unused, and the bone itself goes through bufferIn.
            currentBuffer.m_6299_(RenderType.m_110473_(getTextureLocation(this.animatable)));

            stack.m_85849_();
        }

        super.renderRecursively(stack, animatable, bone, type, buffer, bufferIn,
                isReRender, partialTick, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }

    @Override
    public ResourceLocation getTextureLocation(Mg1417withammoItem instance) {
        // Forwards to GeckoLib, which looks the texture up through the model passed to the
        // constructor.
        return super.getTextureLocation(instance);
    }
}
