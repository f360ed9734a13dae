/*
 * GeckoLib entity renderer drawing PomilioTankEntity with a new PomilioTankModel, setting
 * f_114477_ to 3.0f after the super constructor.
 */
package net.mcreator.bf.client.renderer;

import net.mcreator.bf.entity.PomilioTankEntity;
import net.mcreator.bf.entity.model.PomilioTankModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PomilioTankRenderer extends GeoEntityRenderer<PomilioTankEntity> {
	public PomilioTankRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new PomilioTankModel());
		this.f_114477_ = 3.0f;
	}

	/**
	 * Ignores entity; returns null rather than an empty Optional when the model has no bone of
	 * that name.
	 */
	public GeoBone getCameraBone(PomilioTankEntity entity, String boneName) {
		return this.getGeoModel().getBone(boneName).orElse(null);
	}
}
