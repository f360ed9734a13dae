/*
 * GeckoLib entity renderer drawing A7VTankEntity with a new A7VTankModel, setting f_114477_ to
 * 4.2f after the super constructor.
 */
package net.mcreator.bf.client.renderer;

import net.mcreator.bf.entity.A7VTankEntity;
import net.mcreator.bf.entity.model.A7VTankModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class A7VTankRenderer extends GeoEntityRenderer<A7VTankEntity> {
	public A7VTankRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new A7VTankModel());
		this.f_114477_ = 4.2f;
	}

	/**
	 * Ignores entity; returns null rather than an empty Optional when the model has no bone of
	 * that name.
	 */
	public GeoBone getCameraBone(A7VTankEntity entity, String boneName) {
		return this.getGeoModel().getBone(boneName).orElse(null);
	}
}
