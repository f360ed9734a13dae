/*
 * GeckoLib block renderer that draws BarbedWire1TileEntity with a new BarbedWire1BlockModel passed
 * to super.
 */
package net.mcreator.bf.block.renderer;

import net.mcreator.bf.block.entity.BarbedWire1TileEntity;
import net.mcreator.bf.block.model.BarbedWire1BlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class BarbedWire1TileRenderer extends GeoBlockRenderer<BarbedWire1TileEntity> {
	public BarbedWire1TileRenderer() {
		super(new BarbedWire1BlockModel());
	}
}
