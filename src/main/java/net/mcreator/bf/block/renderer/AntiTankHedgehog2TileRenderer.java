/*
 * GeckoLib block renderer that draws AntiTankHedgehog2TileEntity with a new
 * AntiTankHedgehog2BlockModel handed to the super constructor.
 */
package net.mcreator.bf.block.renderer;

import net.mcreator.bf.block.entity.AntiTankHedgehog2TileEntity;
import net.mcreator.bf.block.model.AntiTankHedgehog2BlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class AntiTankHedgehog2TileRenderer extends GeoBlockRenderer<AntiTankHedgehog2TileEntity> {
	public AntiTankHedgehog2TileRenderer() {
		super(new AntiTankHedgehog2BlockModel());
	}
}
