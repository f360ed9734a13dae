/*
 * Draws the HowellwithammoItem GeckoLib model and, when shown in first person, replaces its two
 * arm bones with the local player's skinned arms. m_108829_ stores the display context, and the
 * superclass render then reaches actuallyRender, which caches the buffer source, render type and
 * animatable before renderRecursively handles each bone. Bones named bone, left and right are
 * given a small periodic sway. The left and right bones are always hidden and, in first person,
 * the player model's arm and sleeve parts are drawn in their place through AnimUtils. Fields set
 * by one call are consumed by a later one, so the call order matters.
 */
package net.mcreator.bf.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.bf.item.HowellwithammoItem;
import net.mcreator.bf.item.model.HowellwithammoItemModel;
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

public class HowellwithammoItemRenderer extends GeoItemRenderer<HowellwithammoItem> {
	/**
	 * One model pixel in block units: 1/16 = 0.0625. The arm offsets use one pixel sideways and
	 * two pixels (0.125) up.
	 */
	private static final float SCALE_RECIPROCAL = 1.0F / 16.0F;

	@Override
	public RenderType getRenderType(HowellwithammoItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Ignores the texture argument and rebuilds the type from getTextureLocation.
		// overlayBuilder uses the same factory.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}

	/**
	 * Checked and cleared at the end of each actuallyRender pass, so any request lasts for just
	 * that pass.
	 */
	protected boolean renderArms = false;
	/**
	 * Stored by actuallyRender so that renderRecursively can obtain player-skin vertex consumers
	 * from the weapon's own buffer source.
	 */
	protected MultiBufferSource currentBuffer;
	protected RenderType renderType;
	/**
	 * Set in m_108829_ and read in renderRecursively for the first-person test, so it must be set
	 * before any bone is drawn.
	 */
	public ItemDisplayContext transformType;
	/**
	 * Holds the item captured by the last actuallyRender. It stays null until a first render has
	 * run, which is why m_108829_ checks it.
	 */
	protected HowellwithammoItem animatable;

	public HowellwithammoItemRenderer() {
		super(new HowellwithammoItemModel());
	}

	@Override
	public void m_108829_(ItemStack stack, ItemDisplayContext transformType,
							PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		// Must come before the super call, which leads into actuallyRender and renderRecursively,
		// where this field is read.
		this.transformType = transformType;
		if (this.animatable != null) {
			// Passes the context to the item captured on an earlier pass. On the first render none
			// exists, so this step is skipped.
			animatable.getTransformType(transformType);
		}

		super.m_108829_(stack, transformType, poseStack, bufferSource, packedLight, packedOverlay);
	}

	@Override
	public void actuallyRender(PoseStack matrixStackIn, HowellwithammoItem animatable, BakedGeoModel model,
							   RenderType type, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, boolean isRenderer, float partialTicks,
							   int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		// Сохраняем буфер и тип рендера для использования в renderRecursively
		this.currentBuffer = renderTypeBuffer;
		this.renderType = type;
		this.animatable = animatable;
		super.actuallyRender(matrixStackIn, animatable, model, type, renderTypeBuffer, vertexBuilder, isRenderer,
				partialTicks, packedLightIn, packedOverlayIn, red, green, blue, alpha);

		// Сбрасываем флаги состояния
		if (renderArms) {
			// Clears any arm-drawing request so it is not carried into the next pass.
			renderArms = false;
		}
	}

	// Список всех костей, которые нужно скрыть полностью
	private final Set<String> hiddenBones = new HashSet<>();

	private final Set<String> suppressedBones = new HashSet<>();

	@Override
	public void renderRecursively(PoseStack stack, HowellwithammoItem animatable, GeoBone bone, RenderType type,
								  MultiBufferSource buffer, VertexConsumer bufferIn, boolean isReRender, float partialTick,
								  int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		Minecraft mc = Minecraft.m_91087_();
		String name = bone.getName();

		// Добавляем анимацию дыхания для определенных костей
		if (name.equals("bone") || name.equals("left") || name.equals("right")) {
			// The tick count plus the frame fraction keeps the sway smooth between ticks. Without
			// a player, only the fraction remains and the motion nearly stops.
			float time = mc.f_91074_ != null ? mc.f_91074_.f_19797_ + partialTick : partialTick;
			// Разные амплитуды для разных осей для более естественного дыхания
			float scaleX = (float) Math.sin(time * 0.02F) * 0.0073F;
			float scaleY = (float) Math.cos(time * 0.02F) * 0.0071F;
			float scaleZ = (float) Math.cos(time * 0.02F) * 0.0068F;

			// Despite the names, these are translations, not scales, of at most about 0.007 units,
			// with a period of about 314 ticks. At time 0: X 0, Y 0.0071, Z 0.0068. Applied before
			// the superclass call, they also shift this bone's children.
			stack.m_252880_(scaleX, scaleY, scaleZ);
		}

		// Проверяем, является ли кость рукой
		boolean isArmBone = false;
		if (name.equals("left") || name.equals("right")) {
			// The model's own arm geometry never draws. In first person the player's arm is drawn
			// in its place below.
			bone.setHidden(true);
			isArmBone = true;
		} else {
			// Для остальных костей используем нормальную логику скрытия/показа
			bone.setHidden(hiddenBones.contains(name));
		}

		// Если это рука и вид от первого лица - рисуем руку игрока
		if (transformType.m_269069_() && isArmBone) {
			AbstractClientPlayer player = mc.f_91074_;
			// An invisible player still gets a faint arm at 0.15 alpha.
			float alpha2 = player.m_20145_() ? 0.15F : 1.0F;

			// Takes the model from the player's own renderer so the arm matches the player's skin
			// model.
			PlayerRenderer playerRenderer = (PlayerRenderer) mc.m_91290_().m_114382_(player);
			PlayerModel<AbstractClientPlayer> playerModel = playerRenderer.m_7200_();

			// Saved here and restored after drawing, so the bone alignment and pixel offsets do
			// not reach super.renderRecursively.
			stack.m_85836_();
			// Выравниваем систему координат с костью
			RenderUtils.translateMatrixToBone(stack, bone);
			RenderUtils.translateToPivotPoint(stack, bone);
			RenderUtils.rotateMatrixAroundBone(stack, bone);
			RenderUtils.scaleMatrixForBone(stack, bone);
			// The order is required: move to the bone, then to its pivot, rotate and scale there,
			// then move off the pivot, so the transforms act about the pivot.
			RenderUtils.translateAwayFromPivotPoint(stack, bone);

			// Получаем текстуру скина игрока
			ResourceLocation skin = player.m_108560_();
			// The base arm uses a different render type from overlayBuilder.
			VertexConsumer builder = currentBuffer.m_6299_(RenderType.m_110446_(skin));
			VertexConsumer overlayBuilder = currentBuffer.m_6299_(RenderType.m_110473_(skin));

			// Рисуем руку или рукав в зависимости от кости
			if (name.equals("left")) {
				// The left arm moves -0.0625 in X and +0.125 in Y; the right arm mirrors the X
				// shift.
				stack.m_252880_(-SCALE_RECIPROCAL, 2 * SCALE_RECIPROCAL, 0.0f);
				// Draws the arm and then the sleeve, using the bone's light, no overlay tint and
				// alpha2.
				AnimUtils.renderPartOverBone(playerModel.f_102812_, bone, stack, builder, packedLightIn,
						OverlayTexture.f_118083_, alpha2);
				AnimUtils.renderPartOverBone(playerModel.f_103374_, bone, stack, overlayBuilder, packedLightIn,
						OverlayTexture.f_118083_, alpha2);
			} else if (name.equals("right")) {
				stack.m_252880_(SCALE_RECIPROCAL, 2 * SCALE_RECIPROCAL, 0.0f);
				AnimUtils.renderPartOverBone(playerModel.f_102811_, bone, stack, builder, packedLightIn,
						OverlayTexture.f_118083_, alpha2);
				AnimUtils.renderPartOverBone(playerModel.f_103375_, bone, stack, overlayBuilder, packedLightIn,
						OverlayTexture.f_118083_, alpha2);
			}

			// Восстанавливаем предыдущий буфер
			currentBuffer.m_6299_(RenderType.m_110473_(getTextureLocation(this.animatable)));
			// Matches the save above and discards the arm transforms.
			stack.m_85849_();
		}

		// Runs for every bone, arms included, so the superclass still renders each bone with the
		// sway applied.
		super.renderRecursively(stack, animatable, bone, type, buffer, bufferIn, isReRender,
				partialTick, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}

	@Override
	public ResourceLocation getTextureLocation(HowellwithammoItem instance) {
		// Passes the lookup through to the superclass.
		return super.getTextureLocation(instance);
	}
}
