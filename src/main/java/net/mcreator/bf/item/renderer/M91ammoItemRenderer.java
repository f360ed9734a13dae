/*
 * Draws this item's animated GeckoLib model and, when the display context is first person,
 * replaces its "left" and "right" bones with the local player's arm and sleeve. m_108829_ records
 * the display context and then calls super. actuallyRender records the buffer source, render type
 * and item, and renderRecursively uses those fields on each bone it receives. A slow sine and
 * cosine sway moves the "bone", "left" and "right" bones. The shared fields hold only the most
 * recent call's values.
 */
package net.mcreator.bf.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.bf.item.M91ammoItem;
import net.mcreator.bf.item.model.M91ammoItemModel;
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

public class M91ammoItemRenderer extends GeoItemRenderer<M91ammoItem> {
    private static final float SCALE_RECIPROCAL = 1f / 16f;

    public M91ammoItemRenderer() {
        super(new M91ammoItemModel());
    }

    @Override
    public RenderType getRenderType(M91ammoItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture and bufferSource parameters go unused; the render type is always derived
        // from getTextureLocation.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }

    protected boolean renderArms = false;
    protected MultiBufferSource currentBuffer;
    protected RenderType renderType;
    public ItemDisplayContext transformType;

    protected M91ammoItem animatable;

    /**
     * A name in this set hides its bone on each pass; "left" and "right" are hidden regardless of
     * it.
     */
    private final Set<String> hiddenBones = new HashSet<>();  // 需要隐藏的骨骼
    private final Set<String> suppressedBones = new HashSet<>();  // 需要不渲染子项的骨骼

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack matrixStack, MultiBufferSource bufferIn, int combinedLightIn, int packedOverlayIn) {
        this.transformType = transformType;
        // animatable is assigned only in actuallyRender, so at this point it still refers to the
        // previous pass's item. On the first call it is null and the forward is skipped.
        if (this.animatable != null)
            this.animatable.getTransformType(transformType);
        super.m_108829_(stack, transformType, matrixStack, bufferIn, combinedLightIn, packedOverlayIn);
    }

    @Override
    public void actuallyRender(PoseStack matrixStackIn, M91ammoItem animatable, BakedGeoModel model, RenderType type, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, boolean isRenderer, float partialTicks, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // These assignments must come before super.actuallyRender, since the per-bone calls it
        // triggers read currentBuffer and animatable.
        this.currentBuffer = renderTypeBuffer;
        this.renderType = type;
        this.animatable = animatable;
        super.actuallyRender(matrixStackIn, animatable, model, type, renderTypeBuffer, vertexBuilder, isRenderer, partialTicks, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        // Resetting here limits the flag to a single pass.
        if (this.renderArms) {
            this.renderArms = false;
        }
    }

    @Override
    public void renderRecursively(PoseStack stack, M91ammoItem animatable, GeoBone bone, RenderType type, MultiBufferSource buffer, VertexConsumer bufferIn, boolean isReRender, float partialTick, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // 获取当前 Minecraft 实例和时间
        Minecraft mc = Minecraft.m_91087_();
        String name = bone.getName();

        // 处理需要动态移动的骨骼 ("bone", "left", "right")
        if (name.equals("bone") || name.equals("left") || name.equals("right")) {
            // 获取当前时间，用于晃动效果计算
            float time = (mc.f_91074_ != null) ? mc.f_91074_.f_19797_ + partialTick : partialTick;

            // 计算 X、Y、Z 轴方向的晃动偏移量，使用正弦函数模拟晃动
            float bobbingX = (float) Math.sin(time * 0.02F) * 0.0073F * 1;  // 左右晃动
            // time is f_19797_ of the player plus partialTick, or just partialTick without a
            // player; with the 0.02 factor, a full cycle takes about 314 units. For time 100,
            // sin(2) ≈ 0.909 and cos(2) ≈ -0.416 yield offsets near 0.0066, -0.0030 and -0.0028.
            float bobbingY = (float) Math.cos(time * 0.02F) * 0.0071F * 1;  // 上下晃动
            float bobbingZ = (float) Math.cos(time * 0.02F) * 0.0068F * 1;  // 前后晃动

            // 对不同骨骼应用相同的晃动效果
            stack.m_252880_(bobbingX, bobbingY, bobbingZ);
        }

        // 判断是否需要渲染手臂
        boolean renderingArms = false;

        // 如果当前骨骼是 "left" 或 "right"，隐藏骨骼并渲染手臂
        if (name.equals("left") || name.equals("right")) {
            // Because the hidden flag stays on the bone between calls, it is reassigned every
            // time; the else branch restores visibility for names removed from hiddenBones.
            bone.setHidden(true);  // 隐藏 "left" 或 "right" 骨骼
            renderingArms = true;  // 设置渲染手臂标志
        } else {
            // 根据 hiddenBones 集合来决定是否隐藏其他骨骼
            bone.setHidden(hiddenBones.contains(name));
        }

        // 判断如果是第一人称视角并且需要渲染手臂
        if (this.transformType.m_269069_() && renderingArms) {
            // 获取玩家和相关渲染数据
            AbstractClientPlayer player = mc.f_91074_;
            // Alpha is 0.15 while the player's m_20145_() holds, and 1.0 otherwise.
            float armsAlpha = player.m_20145_() ? 0.15f : 1.0f;
            PlayerRenderer playerRenderer = (PlayerRenderer) (Object) mc.m_91290_().m_114382_(player);
            PlayerModel<AbstractClientPlayer> model = (PlayerModel<AbstractClientPlayer>) (Object) playerRenderer.m_7200_();

            // 保存当前渲染状态
            stack.m_85836_();

            // 执行骨骼变换操作
            RenderUtils.translateMatrixToBone(stack, bone);
            // Translating to the pivot, rotating, scaling and translating back keeps the arm on
            // the bone's animated pose; a different order would rotate or scale around the wrong
            // point. The surrounding push and pop stop these transforms from reaching
            // super.renderRecursively.
            RenderUtils.translateToPivotPoint(stack, bone);
            RenderUtils.rotateMatrixAroundBone(stack, bone);
            RenderUtils.scaleMatrixForBone(stack, bone);
            RenderUtils.translateAwayFromPivotPoint(stack, bone);

            // 获取玩家的纹理位置并创建顶点生成器
            ResourceLocation loc = player.m_108560_();
            // The skin texture is used under two separate render types, one for the arm and one
            // for the sleeve, so two vertex consumers are requested.
            VertexConsumer armBuilder = this.currentBuffer.m_6299_(RenderType.m_110446_(loc));  // 获取手臂的顶点生成器
            VertexConsumer sleeveBuilder = this.currentBuffer.m_6299_(RenderType.m_110473_(loc));  // 获取袖子的顶点生成器

            // 根据骨骼名称调整位置并渲染手臂和袖子
            if (name.equals("left")) {
                // Applied in the bone's transformed space: x moves -0.0625 for left and +0.0625
                // for right, mirroring each other, while y rises 0.125 for both.
                stack.m_252880_(-0.0625f * 1, 0.125f * 1, 0.0f);  // 调整左手位置
                // 渲染左手和袖子
                AnimUtils.renderPartOverBone(model.f_102812_, bone, stack, armBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
                AnimUtils.renderPartOverBone(model.f_103374_, bone, stack, sleeveBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
            } else if (name.equals("right")) {
                stack.m_252880_(0.0625f * 1, 0.125f * 1, 0.0f);  // 调整右手位置
                // 渲染右手和袖子
                AnimUtils.renderPartOverBone(model.f_102811_, bone, stack, armBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
                AnimUtils.renderPartOverBone(model.f_103375_, bone, stack, sleeveBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
            }

            // 恢复顶点生成器
            this.currentBuffer.m_6299_(RenderType.m_110473_(this.getTextureLocation(this.animatable)));

            // 恢复渲染状态
            stack.m_85849_();
        }

        // 调用父类的渲染递归方法，继续渲染其他骨骼
        super.renderRecursively(stack, animatable, bone, type, buffer, bufferIn, isReRender, partialTick, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }

    /**
     * This only delegates; getRenderType and the buffer request after the arm drawing both depend
     * on it.
     */
    @Override
    public ResourceLocation getTextureLocation(M91ammoItem instance) {
        return super.getTextureLocation(instance);
    }
}
