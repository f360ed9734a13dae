/*
 * GeckoLib block renderer that draws SniperShieldTileEntity with a new SniperShieldBlockModel
 * handed to the super constructor.
 */
package net.mcreator.bf.block.renderer;

import net.mcreator.bf.block.entity.SniperShieldTileEntity;
import net.mcreator.bf.block.model.SniperShieldBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class SniperShieldTileRenderer extends GeoBlockRenderer<SniperShieldTileEntity> {
	public SniperShieldTileRenderer() {
		super(new SniperShieldBlockModel());
	}
}
