/*
 * GeckoLib block renderer that draws ShellspileTileEntity with a new ShellspileBlockModel passed
 * to super.
 */
package net.mcreator.bf.block.renderer;

import net.mcreator.bf.block.entity.ShellspileTileEntity;
import net.mcreator.bf.block.model.ShellspileBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class ShellspileTileRenderer extends GeoBlockRenderer<ShellspileTileEntity> {
	public ShellspileTileRenderer() {
		super(new ShellspileBlockModel());
	}
}
