/*
 * GeckoLib entity renderer drawing GussalliTankEntity with a new GussalliTankModel, setting
 * f_114477_ to 2.0f after the super constructor.
 */
package net.mcreator.bf.client.renderer;

import net.mcreator.bf.entity.GussalliTankEntity;
import net.mcreator.bf.entity.model.GussalliTankModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GussalliTankRenderer extends GeoEntityRenderer<GussalliTankEntity> {
	public GussalliTankRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new GussalliTankModel());
		this.f_114477_ = 2.0f;
	}

	/**
	 * Ignores entity; returns null rather than an empty Optional when the model has no bone of
	 * that name.
	 */
	public GeoBone getCameraBone(GussalliTankEntity entity, String boneName) {
		return this.getGeoModel().getBone(boneName).orElse(null);
	}
}
