/*
 * GeckoLib entity renderer drawing BurstynTankEntity with a new BurstynTankModel, setting
 * f_114477_ to 2.2f after the super constructor.
 */
package net.mcreator.bf.client.renderer;

import net.mcreator.bf.entity.BurstynTankEntity;
import net.mcreator.bf.entity.model.BurstynTankModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BurstynTankRenderer extends GeoEntityRenderer<BurstynTankEntity> {
	public BurstynTankRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new BurstynTankModel());
		this.f_114477_ = 2.2f;
	}

	/**
	 * Ignores entity; returns null rather than an empty Optional when the model has no bone of
	 * that name.
	 */
	public GeoBone getCameraBone(BurstynTankEntity entity, String boneName) {
		return this.getGeoModel().getBone(boneName).orElse(null);
	}
}
