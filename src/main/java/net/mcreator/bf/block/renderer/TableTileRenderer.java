/*
 * GeckoLib block renderer that draws TableTileEntity with a new TableBlockModel passed to super.
 */
package net.mcreator.bf.block.renderer;

import net.mcreator.bf.block.entity.TableTileEntity;
import net.mcreator.bf.block.model.TableBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class TableTileRenderer extends GeoBlockRenderer<TableTileEntity> {
	public TableTileRenderer() {
		super(new TableBlockModel());
	}
}
