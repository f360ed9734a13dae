/*
 * GeckoLib entity renderer drawing PedrailTankEntity with a new PedrailTankModel, setting
 * f_114477_ to 3.0f after the super constructor.
 */
package net.mcreator.bf.client.renderer;

import net.mcreator.bf.entity.PedrailTankEntity;
import net.mcreator.bf.entity.model.PedrailTankModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PedrailTankRenderer extends GeoEntityRenderer<PedrailTankEntity> {
	public PedrailTankRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new PedrailTankModel());
		this.f_114477_ = 3.0f;
	}

	/**
	 * Ignores entity; returns null rather than an empty Optional when the model has no bone of
	 * that name.
	 */
	public GeoBone getCameraBone(PedrailTankEntity entity, String boneName) {
		return this.getGeoModel().getBone(boneName).orElse(null);
	}
}
