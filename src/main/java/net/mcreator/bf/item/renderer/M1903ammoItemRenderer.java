package net.mcreator.bf.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.bf.item.M1903ammoItem;
import net.mcreator.bf.item.model.M1903ammoItemModel;
import net.mcreator.bf.utils.AnimUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.util.RenderUtils;

public class M1903ammoItemRenderer extends GeoItemRenderer<M1903ammoItem> {
    /**
     * 0.0625, the width of one model unit in blocks, used for the per-arm nudge.
     */
    private static final float SCALE_RECIPROCAL = 1.0f / 16.0f;

    public M1903ammoItemRenderer() {
        super(new M1903ammoItemModel());
    }
    
    @Override
    public RenderType getRenderType(M1903ammoItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Always uses the item's own texture via getTextureLocation; the passed texture is not
        // consulted.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }

    protected boolean renderArms = false;
    /**
     * Captured in actuallyRender; the arm drawing requests its skin buffers and the item type from
     * here.
     */
    protected MultiBufferSource currentBuffer;
    protected RenderType renderType;
    /**
     * Needed by renderRecursively, which dereferences it unguarded, so it must be set by an item
     * render first.
     */
    public ItemDisplayContext transformType;
    protected M1903ammoItem animatable;

    // Sets für versteckte/unterdrückte Bones
    private final Set<String> hiddenBones = new HashSet<>();
    private final Set<String> suppressedBones = new HashSet<>();

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack matrixStack,
						MultiBufferSource bufferIn, int combinedLightIn, int packedOverlayIn) {
        this.transformType = transformType;

        // Item erhält den aktuellen Transform-Typ
        if (animatable != null) {
            // No context is forwarded until actuallyRender has run once and filled animatable.
            animatable.getTransformType(transformType);
        }

        super.m_108829_(stack, transformType, matrixStack, bufferIn, combinedLightIn, packedOverlayIn);
    }


    @Override
    public void actuallyRender(PoseStack matrixStackIn, M1903ammoItem animatable, BakedGeoModel model, RenderType type,
            MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, boolean isRenderer, float partialTicks,
            int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // renderRecursively is reached from inside the super call below, so these fields must be
        // set first.
        this.currentBuffer = renderTypeBuffer;
        this.renderType = type;
        this.animatable = animatable;

        super.actuallyRender(matrixStackIn, animatable, model, type, renderTypeBuffer, vertexBuilder, isRenderer,
                partialTicks, packedLightIn, packedOverlayIn, red, green, blue, alpha);

        if (renderArms) {
            renderArms = false;
        }
    }
    @Override
    public void renderRecursively(PoseStack stack, M1903ammoItem animatable, GeoBone bone,
            RenderType type, MultiBufferSource buffer, VertexConsumer bufferIn,
            boolean isReRender, float partialTick, int packedLightIn,
            int packedOverlayIn, float red, float green, float blue, float alpha) {

        Minecraft mc = Minecraft.m_91087_();

        // Idle-Animation für Hauptknochen
        String name = bone.getName();
        if (name.equals("bone") || name.equals("left") || name.equals("right")) {
            // At time 0 the phase is 0, so the offsets are (0, 0.0071, 0.0068); X peaks near tick
            // 79, when the phase reaches pi/2.
            float time = (mc.f_91074_ != null ? mc.f_91074_.f_19797_ : 0) + partialTick;
            float bobbingX = (float) Math.sin(time * 0.02f) * 0.0073f;
            float bobbingY = (float) Math.cos(time * 0.02f) * 0.0071f;
            float bobbingZ = (float) Math.cos(time * 0.02f) * 0.0068f;
            stack.m_252880_(bobbingX, bobbingY, bobbingZ);
        }

        // Knochen-Verstecken logic
        boolean renderingArms = false;
        // Arm bones are forced hidden so only the player arm shows there. For any other bone, the
        // hidden flag is rewritten each frame from hiddenBones.
        if (name.equals("left") || name.equals("right")) {
            bone.setHidden(true);
            renderingArms = true;
        } else {
            bone.setHidden(hiddenBones.contains(name));
        }

        // Erstpersonen-Arme rendern
        if (this.transformType.m_269069_() && renderingArms) {
            // No null check here, so this path needs a local player.
            AbstractClientPlayer player = mc.f_91074_;
            float armsAlpha = player.m_20145_() ? 0.15f : 1.0f;

            // Holen von PlayerRenderer und Modell
            EntityRenderer<? super AbstractClientPlayer> renderer =
                mc.m_91290_().m_114382_(player);
            // Only a PlayerRenderer passes this cast; any other renderer type throws
            // ClassCastException.
            PlayerRenderer playerRenderer = (PlayerRenderer) renderer;
            PlayerModel<AbstractClientPlayer> model =
                (PlayerModel<AbstractClientPlayer>) playerRenderer.m_7200_();

            // Arm-Rendering durchführen
            stack.m_85836_();
            // Applies the bone's translation, then its rotation and scale about the pivot, so the
            // arm lands on the animated bone rather than the model origin.
            RenderUtils.translateMatrixToBone(stack, bone);
            RenderUtils.translateToPivotPoint(stack, bone);
            RenderUtils.rotateMatrixAroundBone(stack, bone);
            RenderUtils.scaleMatrixForBone(stack, bone);
            RenderUtils.translateAwayFromPivotPoint(stack, bone);

            ResourceLocation loc = player.m_108560_();
            // Both consumers use the skin texture from the line above, with a different render
            // type for arm and sleeve.
            VertexConsumer armBuilder = this.currentBuffer.m_6299_(RenderType.m_110446_(loc));
            VertexConsumer sleeveBuilder = this.currentBuffer.m_6299_(RenderType.m_110473_(loc));

            if (name.equals("left")) {
                // The left arm moves one unit to -X and two units up (0.125); the right branch
                // uses +0.0625 on X. The arm part is drawn before its sleeve part.
                stack.m_252880_(-SCALE_RECIPROCAL, SCALE_RECIPROCAL * 2, 0);
                AnimUtils.renderPartOverBone(model.f_102812_, bone, stack, armBuilder,
                    packedLightIn, OverlayTexture.f_118083_, armsAlpha);
                AnimUtils.renderPartOverBone(model.f_103374_, bone, stack, sleeveBuilder,
                    packedLightIn, OverlayTexture.f_118083_, armsAlpha);
            } else if (name.equals("right")) {
                stack.m_252880_(SCALE_RECIPROCAL, SCALE_RECIPROCAL * 2, 0);
                AnimUtils.renderPartOverBone(model.f_102811_, bone, stack, armBuilder,
                    packedLightIn, OverlayTexture.f_118083_, armsAlpha);
                AnimUtils.renderPartOverBone(model.f_103375_, bone, stack, sleeveBuilder,
                    packedLightIn, OverlayTexture.f_118083_, armsAlpha);
            }

            // Stelle sicher, dass wir weiterhin das ItemRenderType zurückwechseln
            this.currentBuffer.m_6299_(RenderType.m_110473_(this.getTextureLocation(this.animatable)));
            // Pairs with the save before the bone transforms, keeping the arm offsets local to
            // this block.
            stack.m_85849_();
        }

        // Reached for every bone after the hidden flag is set, so children and visible geometry
        // are drawn.
        super.renderRecursively(stack, animatable, bone, type, buffer, bufferIn, isReRender,
                partialTick, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }
    @Override
    public ResourceLocation getTextureLocation(M1903ammoItem instance) 
    {
        return super.getTextureLocation(instance); //Default texture
    }
}
