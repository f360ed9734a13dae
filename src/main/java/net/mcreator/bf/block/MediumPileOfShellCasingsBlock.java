/*
 * Defines a block that leaves its drawing to a MediumPileOfShellCasingsTileEntity: m_7514_ reports
 * ENTITYBLOCK_ANIMATED, and m_142194_ builds a new tile entity for each placed block from its
 * position and state.
 */
package net.mcreator.bf.block;

import net.mcreator.bf.block.entity.MediumPileOfShellCasingsTileEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MediumPileOfShellCasingsBlock extends Block implements EntityBlock {
	public MediumPileOfShellCasingsBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(1f, 10f).m_60955_());
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		// ENTITYBLOCK_ANIMATED keeps the block out of the baked chunk mesh, so only the block
		// entity's renderer draws it.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new MediumPileOfShellCasingsTileEntity(pos, state);
	}
}
