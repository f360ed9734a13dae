/*
 * GeckoLib entity renderer drawing AlligatorTankEntity with a new AlligatorTankModel, setting
 * f_114477_ to 3.4f after the super constructor.
 */
package net.mcreator.bf.client.renderer;

import net.mcreator.bf.entity.AlligatorTankEntity;
import net.mcreator.bf.entity.model.AlligatorTankModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AlligatorTankRenderer extends GeoEntityRenderer<AlligatorTankEntity> {
	public AlligatorTankRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new AlligatorTankModel());
		this.f_114477_ = 3.4f;
	}

	/**
	 * Ignores entity; returns null rather than an empty Optional when the model has no bone of
	 * that name.
	 */
	public GeoBone getCameraBone(AlligatorTankEntity entity, String boneName) {
		return this.getGeoModel().getBone(boneName).orElse(null);
	}
}
