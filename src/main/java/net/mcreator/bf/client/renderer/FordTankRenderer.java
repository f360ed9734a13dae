/*
 * GeckoLib entity renderer drawing FordTankEntity with a new FordTankModel, setting f_114477_ to
 * 1.8f after the super constructor.
 */
package net.mcreator.bf.client.renderer;

import net.mcreator.bf.entity.FordTankEntity;
import net.mcreator.bf.entity.model.FordTankModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class FordTankRenderer extends GeoEntityRenderer<FordTankEntity> {
	public FordTankRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new FordTankModel());
		this.f_114477_ = 1.8f;
	}

	/**
	 * Ignores entity; returns null rather than an empty Optional when the model has no bone of
	 * that name.
	 */
	public GeoBone getCameraBone(FordTankEntity entity, String boneName) {
		return this.getGeoModel().getBone(boneName).orElse(null);
	}
}
