/*
 * Draws the Selbstlader1916withammoItem GeckoLib model. For display contexts where m_269069_
 * holds, it also replaces the bones named left and right with the local player's arm and sleeve
 * parts. m_108829_ stores the display context, then GeckoLib's render chain reaches
 * actuallyRender, which caches the buffer source, render type and animatable in fields.
 * renderRecursively reads those fields once per bone. Because of this shared state,
 * renderRecursively relies on both earlier calls having run first, and the bones bone, left and
 * right also get a small time-based sway.
 */
package net.mcreator.bf.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.bf.item.Selbstlader1916withammoItem;
import net.mcreator.bf.item.model.Selbstlader1916withammoItemModel;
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

public class Selbstlader1916withammoItemRenderer extends GeoItemRenderer<Selbstlader1916withammoItem> {
	private static final float SCALE_RECIPROCAL = 1.0F / 16.0F;

	public Selbstlader1916withammoItemRenderer() {
		super(new Selbstlader1916withammoItemModel());
	}

	@Override
	public RenderType getRenderType(Selbstlader1916withammoItem animatable, ResourceLocation texture,
			MultiBufferSource bufferSource, float partialTick) {
		// Builds the render type from getTextureLocation instead of the texture argument;
		// bufferSource and partialTick are ignored.
		return RenderType.m_110473_(this.getTextureLocation(animatable));
	}

	protected boolean renderArms = false;
	protected MultiBufferSource currentBuffer;
	protected RenderType renderType;
	public ItemDisplayContext transformType;
	/**
	 * Assigned only in actuallyRender, so inside m_108829_ it still holds the animatable from the
	 * previous render, or null before the first one.
	 */
	protected Selbstlader1916withammoItem animatable;

	@Override
	public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack matrixStack,
			MultiBufferSource bufferIn, int light, int packedOverlay) {
		// Stored before super is called, because the parent's render path reaches
		// renderRecursively, which reads transformType.
		this.transformType = transformType;
		if (this.animatable != null) {
			this.animatable.getTransformType(this.transformType);
		}

		super.m_108829_(stack, transformType, matrixStack, bufferIn, light, packedOverlay);
	}

	@Override
	public void actuallyRender(PoseStack poseStack, Selbstlader1916withammoItem animatable, BakedGeoModel model,
			RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender,
			float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.currentBuffer = bufferSource;
		this.renderType = renderType;
		this.animatable = animatable;

		super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick,
				packedLight, packedOverlay, red, green, blue, alpha);
		if (this.renderArms)
			this.renderArms = false;
	}

	private final Set<String> hiddenBones = new HashSet<>();
	private final Set<String> suppressedBones = new HashSet<>();

	@Override
	public void renderRecursively(PoseStack poseStack, Selbstlader1916withammoItem animatable, GeoBone bone,
			RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer,
			boolean isReRender, float partialTick, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {

		Minecraft mc = Minecraft.m_91087_();
		String name = bone.getName();

		// Sway: time is the player's f_19797_ counter plus partialTick, or partialTick alone with
		// no player. At time 0 the offset is (0, 0.0071, 0.0068); near time 78.54, where time*0.02
		// is about pi/2, it is roughly (0.0073, 0, 0).
		if (name.equals("bone") || name.equals("left") || name.equals("right")) {
			float time = (mc.f_91074_ != null) ? mc.f_91074_.f_19797_ + partialTick : partialTick;
			float bobX = (float) Math.sin(time * 0.02F) * 0.0073F;
			float bobY = (float) Math.cos(time * 0.02F) * 0.0071F;
			float bobZ = (float) Math.cos(time * 0.02F) * 0.0068F;
			poseStack.m_252880_(bobX, bobY, bobZ);
		}

		boolean isArmsBone = false;

		// Arm bones are hidden on every pass so the model's own cubes for them are not drawn; the
		// player's arm is drawn in their place below.
		if (name.equals("left") || name.equals("right")) {
			bone.setHidden(true);
			isArmsBone = true;
		} else {
			bone.setHidden(this.hiddenBones.contains(name));
		}

		if (this.transformType.m_269069_() && isArmsBone) {
			AbstractClientPlayer player = mc.f_91074_;
			// Arm parts are drawn at alpha 0.15 when m_20145_ holds for the player, otherwise
			// fully opaque.
			float alphaPlayer = player.m_20145_() ? 0.15F : 1.0F;

			PlayerRenderer playerRenderer =
					(PlayerRenderer) mc.m_91290_().m_114382_(player);
			PlayerModel<AbstractClientPlayer> playerModel =
					(PlayerModel) playerRenderer.m_7200_();

			// Push so the bone's placement applies only to the arm parts; the matching pop
			// restores the stack before super applies the bone's transforms itself.
			poseStack.m_85836_();
			RenderUtils.translateMatrixToBone(poseStack, bone);
			RenderUtils.translateToPivotPoint(poseStack, bone);
			RenderUtils.rotateMatrixAroundBone(poseStack, bone);
			RenderUtils.scaleMatrixForBone(poseStack, bone);
			RenderUtils.translateAwayFromPivotPoint(poseStack, bone);

			ResourceLocation locSkin = player.m_108560_();
			VertexConsumer baseBuffer =
					this.currentBuffer.m_6299_(RenderType.m_110446_(locSkin));
			VertexConsumer sleeveBuffer =
					this.currentBuffer.m_6299_(RenderType.m_110473_(locSkin));

			if (name.equals("left")) {
				// In model units, -0.0625 is 1/16 sideways and 0.125 is 2/16 up; the right arm
				// uses the mirrored x offset.
				poseStack.m_252880_(-0.0625F, 0.125F, 0.0F);
				AnimUtils.renderPartOverBone(
						playerModel.f_102812_, bone, poseStack,
						baseBuffer, packedLight, OverlayTexture.f_118083_, alphaPlayer);
				AnimUtils.renderPartOverBone(
						playerModel.f_103374_, bone, poseStack,
						sleeveBuffer, packedLight, OverlayTexture.f_118083_, alphaPlayer);
			} else if (name.equals("right")) {
				poseStack.m_252880_(0.0625F, 0.125F, 0.0F);
				AnimUtils.renderPartOverBone(
						playerModel.f_102811_, bone, poseStack,
						baseBuffer, packedLight, OverlayTexture.f_118083_, alphaPlayer);
				AnimUtils.renderPartOverBone(
						playerModel.f_103375_, bone, poseStack,
						sleeveBuffer, packedLight, OverlayTexture.f_118083_, alphaPlayer);
			}

			// Requests the item texture's render type from the buffer source again after the skin
			// draws; the returned consumer is discarded, and super keeps drawing through its own
			// buffer parameter.
			this.currentBuffer.m_6299_(
					RenderType.m_110473_(this.getTextureLocation(this.animatable)));
			poseStack.m_85849_();
		}

		super.renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer,
				isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ResourceLocation getTextureLocation(Selbstlader1916withammoItem instance) {
		return super.getTextureLocation(instance);
	}
}
