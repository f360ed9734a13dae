/*
 * GeckoLib block renderer that draws BarbedWire2TileEntity with a new BarbedWire2BlockModel passed
 * to super.
 */
package net.mcreator.bf.block.renderer;

import net.mcreator.bf.block.entity.BarbedWire2TileEntity;
import net.mcreator.bf.block.model.BarbedWire2BlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class BarbedWire2TileRenderer extends GeoBlockRenderer<BarbedWire2TileEntity> {
	public BarbedWire2TileRenderer() {
		super(new BarbedWire2BlockModel());
	}
}
