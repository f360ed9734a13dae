/*
 * GeckoLib entity renderer drawing FrotTankEntity with a new FrotTankModel, setting f_114477_ to
 * 3.1f after the super constructor.
 */
package net.mcreator.bf.client.renderer;

import net.mcreator.bf.entity.FrotTankEntity;
import net.mcreator.bf.entity.model.FrotTankModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class FrotTankRenderer extends GeoEntityRenderer<FrotTankEntity> {
	public FrotTankRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new FrotTankModel());
		this.f_114477_ = 3.1f;
	}

	/**
	 * Ignores entity; returns null rather than an empty Optional when the model has no bone of
	 * that name.
	 */
	public GeoBone getCameraBone(FrotTankEntity entity, String boneName) {
		return this.getGeoModel().getBone(boneName).orElse(null);
	}
}
