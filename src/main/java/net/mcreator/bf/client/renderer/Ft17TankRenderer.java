/*
 * GeckoLib entity renderer drawing Ft17TankEntity with a new Ft17TankModel, setting f_114477_ to
 * 2.3f after the super constructor.
 */
package net.mcreator.bf.client.renderer;

import net.mcreator.bf.entity.Ft17TankEntity;
import net.mcreator.bf.entity.model.Ft17TankModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Ft17TankRenderer extends GeoEntityRenderer<Ft17TankEntity> {
	public Ft17TankRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new Ft17TankModel());
		this.f_114477_ = 2.3f;
	}

	/**
	 * Ignores entity; returns null rather than an empty Optional when the model has no bone of
	 * that name.
	 */
	public GeoBone getCameraBone(Ft17TankEntity entity, String boneName) {
		return this.getGeoModel().getBone(boneName).orElse(null);
	}
}
