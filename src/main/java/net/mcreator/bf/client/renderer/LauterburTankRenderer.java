/*
 * GeckoLib entity renderer drawing LauterburTankEntity with a new LauterburTankModel, setting
 * f_114477_ to 3.0f after the super constructor.
 */
package net.mcreator.bf.client.renderer;

import net.mcreator.bf.entity.LauterburTankEntity;
import net.mcreator.bf.entity.model.LauterburTankModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LauterburTankRenderer extends GeoEntityRenderer<LauterburTankEntity> {
	public LauterburTankRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new LauterburTankModel());
		this.f_114477_ = 3.0f;
	}

	/**
	 * Ignores entity; returns null rather than an empty Optional when the model has no bone of
	 * that name.
	 */
	public GeoBone getCameraBone(LauterburTankEntity entity, String boneName) {
		return this.getGeoModel().getBone(boneName).orElse(null);
	}
}
