/*
 * Renders a GeckoLib item model with a slow periodic drift on the "bone", "left" and "right"
 * bones. When the display context passes its m_269069_ check, it draws the local player's arm and
 * sleeve over the "left" and "right" bones. m_108829_ sets transformType at the start of each
 * render. GeoItemRenderer then calls actuallyRender, which caches the buffer source and item
 * before the bones are walked in renderRecursively. That walk reads these fields without null
 * checks, so it depends on this call order.
 */
package net.mcreator.bf.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.bf.item.Mp18withammoItem;
import net.mcreator.bf.item.model.Mp18withammoItemModel;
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

public class Mp18withammoItemRenderer extends GeoItemRenderer<Mp18withammoItem> {
	/**
	 * Equals 0.0625; the arms shift x by ±0.0625 and y by 0.125.
	 */
	private static final float SCALE_RECIPROCAL = 1.0F / 16.0F;

	public Mp18withammoItemRenderer() {
		super(new Mp18withammoItemModel());
	}

	/**
	 * The texture argument is ignored; the render type comes from getTextureLocation instead.
	 */
	@Override
	public RenderType getRenderType(Mp18withammoItem animatable, ResourceLocation texture,
			MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}

	protected boolean renderArms = false;
	/**
	 * Filled by actuallyRender and drawn into by the arm block, so it stays null until
	 * actuallyRender has run.
	 */
	protected MultiBufferSource currentBuffer;
	protected RenderType renderType;

	/**
	 * Set at the start of every m_108829_ call and read during that render's bone walk; it is null
	 * before the first call.
	 */
	public ItemDisplayContext transformType;

	@Override
    public void m_108829_(
		ItemStack stack,
		ItemDisplayContext transformType,
		PoseStack matrixStack,
		MultiBufferSource bufferIn,
		int combinedLightIn,
		int packedOverlayIn)
	{
		// This is stored before super because super reaches renderRecursively, which reads it
		// unchecked.
		this.transformType = transformType;

		// animatable still holds the item cached by the previous actuallyRender, so the first
		// render skips this call.
		if(animatable != null) animatable.getTransformType(transformType);
		super.m_108829_(
				stack,
				transformType,
				matrixStack,
				bufferIn,
				combinedLightIn,
				packedOverlayIn);
    };

	/**
	 * Item from the latest actuallyRender; m_108829_ sees it before the current render replaces
	 * it.
	 */
	protected Mp18withammoItem animatable;

	@Override
	public void actuallyRender(
		PoseStack matrixStackIn,
		Mp18withammoItem animatable,
		BakedGeoModel model,
		RenderType type,
		MultiBufferSource renderTypeBuffer,
		VertexConsumer vertexBuilder,
		boolean isRenderer,
		float partialTicks,
		int packedLightIn,
		int packedOverlayIn,
		float red,
		float green,
		float blue,
		float alpha)
	{
		// These are cached ahead of super, which walks the bones through renderRecursively and its
		// arm drawing.
		currentBuffer = renderTypeBuffer;
		renderType = type;
		this.animatable = animatable;
		super.actuallyRender(matrixStackIn, animatable, model, type, renderTypeBuffer, vertexBuilder, isRenderer, partialTicks, packedLightIn, packedOverlayIn, red, green, blue, alpha);

		if(renderArms) {
			renderArms = false;
		}
	}

	// HashSet for runtime bone visibility management
	private final Set<String> hiddenBones = new HashSet<>();
	private final Set<String> suppressedBones = new HashSet<>();

	/**
	 * Handles each bone before GeckoLib's recursion; translations made here apply to the bone and
	 * to what super draws under it.
	 */
	@Override
	public void renderRecursively(PoseStack stack, Mp18withammoItem animatable, GeoBone bone, RenderType type, MultiBufferSource buffer, VertexConsumer bufferIn, boolean isReRender, float partialTick, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		Minecraft mc = Minecraft.m_91087_();
		String name = bone.getName();

		// Apply bobbing and swaying animation to specific model parts
		if (name.equals("bone") || name.equals("left") || name.equals("right")) {
			// Ticks plus partialTick, or partialTick alone without a player, give a smooth time
			// value between ticks.
			float time = (mc.f_91074_ != null ? (float)mc.f_91074_.f_19797_ : 0) + partialTick;
			// One cycle is about 314 ticks (2π/0.02). At time 0 the offset is (0, 0.0071, 0.0068);
			// near 78.5 it is about (0.0073, 0, 0).
			float bobbingX = (float)Math.sin(time * 0.02f) * 0.0073f;
			float bobbingY = (float)Math.cos(time * 0.02f) * 0.0071f;
			float bobbingZ = (float)Math.cos(time * 0.02f) * 0.0068f;
			stack.m_252880_(bobbingX, bobbingY, bobbingZ);
		}

		boolean renderingArms = false;
		// The arm bones are always marked hidden. Others are hidden only while listed in
		// hiddenBones, and they unhide when removed.
		if (name.equals("left") || name.equals("right")) {
			bone.setHidden(true);
			renderingArms = true;
		} else {
			bone.setHidden(hiddenBones.contains(name));
		}

		// Player parts are drawn only for the arm bones and only when the context passes
		// m_269069_; the player is not null-checked here.
		if (transformType.m_269069_() && renderingArms) {
			var player = mc.f_91074_;
			// The alpha is 0.15 when the player's m_20145_ check is true, otherwise 1.
			float armsAlpha = player.m_20145_() ? 0.15F : 1;
			var playerRenderer = (PlayerRenderer)mc.m_91290_().m_114382_(player);
			PlayerModel<AbstractClientPlayer> model = playerRenderer.m_7200_();
			// The following transforms place the pose at the bone, its pivot, rotation and scale,
			// and then step back off the pivot.
			stack.m_85836_();
			RenderUtils.translateMatrixToBone(stack, bone);
			RenderUtils.translateToPivotPoint(stack, bone);
			RenderUtils.rotateMatrixAroundBone(stack, bone);
			RenderUtils.scaleMatrixForBone(stack, bone);
			RenderUtils.translateAwayFromPivotPoint(stack, bone);
			// The skin texture feeds two builders: m_110446_ for the arm and m_110473_ for the
			// sleeve.
			ResourceLocation loc = player.m_108560_();
			VertexConsumer armBuilder = currentBuffer.m_6299_(RenderType.m_110446_(loc));
			VertexConsumer sleeveBuilder = currentBuffer.m_6299_(RenderType.m_110473_(loc));
			// The left side shifts x by −0.0625 and the right side by +0.0625, with y raised by
			// 0.125, before the arm and sleeve are drawn with armsAlpha.
			if (name.equals("left")) {
				// Apply position offset for left arm
				stack.m_252880_(-SCALE_RECIPROCAL, SCALE_RECIPROCAL * 2, 0.0F);

				// Render arm and sleeve over the bone
				AnimUtils.renderPartOverBone(model.f_102812_, bone, stack, armBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
				AnimUtils.renderPartOverBone(model.f_103374_, bone, stack, sleeveBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
			} else if (name.equals("right")) {
				// Apply position offset for right arm
				stack.m_252880_(SCALE_RECIPROCAL, SCALE_RECIPROCAL * 2, 0.0F);

				// Render arm and sleeve over the bone
				AnimUtils.renderPartOverBone(model.f_102811_, bone, stack, armBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
				AnimUtils.renderPartOverBone(model.f_103375_, bone, stack, sleeveBuilder, packedLightIn, OverlayTexture.f_118083_, armsAlpha);
			}
			currentBuffer.m_6299_(RenderType.m_110473_(getTextureLocation(Mp18withammoItemRenderer.this.animatable)));

			// This pairs with m_85836_, ending the bone-space transforms before
			// super.renderRecursively.
			stack.m_85849_();
		}
		// Every bone, hidden arms included, reaches this, so their children are still visited with
		// the drift applied.
		super.renderRecursively(stack, animatable, bone, type, buffer, bufferIn, isReRender, partialTick, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}

	/**
	 * Delegates unchanged; both getRenderType and the arm block use it for the item texture.
	 */
	@Override
	public ResourceLocation getTextureLocation(Mp18withammoItem instance) {
		return super.getTextureLocation(instance);
	}

}
