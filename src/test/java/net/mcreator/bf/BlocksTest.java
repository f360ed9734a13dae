/*
 * Places every registered block through its item and checks which blocks get a GeckoLib block
 * entity and renderers. It then checks that the field kitchen smokes only on the client and how
 * two tanks treat the anti-tank mine. Each test boots its own host, and `place` returns the cell
 * the block landed in so later lookups use that position.
 */
package net.mcreator.bf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import host.Launcher;
import net.mcreator.bf.init.BfModBlocks;
import net.mcreator.bf.init.BfModEntities;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.renderer.GeoBlockRenderer;
import software.bernie.geckolib.renderer.GeoItemRenderer;

class BlocksTest {
	// the player uses the block's item on the top of the block at `on`
	private static BlockPos place(Host host, Block block, BlockPos on) {
		ServerPlayer player = host.serverPlayer;
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(block.m_5456_()));
		// The click hits the UP face at the centre of `on`, so the block goes into the cell above,
		// which is the cell returned.
		player.m_21205_().m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(on), Direction.UP, on, false)));
		return on.m_7494_();
	}

	@Test
	void everyBlockItemPlacesItsBlockAndAnimatedOnesGetBlockEntityAndRenderer() {
		Host host = Launcher.boot();
		int placed = 0, animated = 0;
		for (Block block : ForgeRegistries.BLOCKS.getValues()) {
			// Targets step two blocks along x, so placement number n lands at (2n, 1, 0); for
			// example, the third block goes to (4, 1, 0).
			BlockPos at = place(host, block, new BlockPos(2 * placed++, 0, 0));
			assertSame(block, host.serverLevel.m_8055_(at).m_60734_(), block.toString());
			BlockEntity be = host.serverLevel.m_7702_(at);
			// A block whose item is not a GeoItem must not create a block entity at all.
			if (!(block.m_5456_() instanceof GeoItem)) {
				assertNull(be, block.toString());
				continue;
			}
			animated++;
			assertInstanceOf(BlockItem.class, block.m_5456_());
			assertInstanceOf(GeoBlockEntity.class, be, block.toString());
			assertInstanceOf(GeoBlockRenderer.class, Launcher.blockEntityRenderer(be.m_58903_()).create(new BlockEntityRendererProvider.Context()));
			assertInstanceOf(GeoItemRenderer.class, IClientItemExtensions.of(block.m_5456_()).getCustomRenderer());
		}
		// The 30 blocks and 11 animated ones match the block and block entity type counts that
		// StartTest expects.
		assertEquals(30, placed);
		assertEquals(11, animated);
	}

	@Test
	void fieldKitchenSmokesOnTheClient() {
		Host host = Launcher.boot();
		place(host, BfModBlocks.FIELD_KITCHEN.get(), BlockPos.f_121853_);
		host.tick();
		assertTrue(host.clientLevel.particles.stream().anyMatch(p -> p.type() == ParticleTypes.f_123777_));
		// The server level must record no particles, so the smoke comes from the client side
		// alone.
		assertTrue(host.serverLevel.particles.isEmpty());
	}

	@Test
	void tanksSetOffTheAntiTankMineButThePomilioBreaksIt() {
		// This boot comes before the loop because the array initialiser calls the registry
		// suppliers before any per-tank host exists.
		Launcher.boot();
		for (EntityType<?> tank : new EntityType<?>[] {BfModEntities.FORD_TANK.get(), BfModEntities.POMILIO_TANK.get()}) {
			Host host = Launcher.boot();
			BlockPos mine = place(host, BfModBlocks.ANTI_TANK_MINE.get(), BlockPos.f_121853_);
			// The tank spawns at the centre of the mine's cell, which is (0, 1, 0) after placing
			// on the origin.
			host.spawn(tank, 0.5, 1, 0.5);
			host.tick();
			assertTrue(host.serverLevel.m_8055_(mine).m_60795_(), "mine gone under " + tank);
			// An explosion is expected for every tank except the Pomilio: for the Ford both sides
			// are true, and for the Pomilio both are false.
			assertEquals(tank != BfModEntities.POMILIO_TANK.get(), !host.serverLevel.explosions.isEmpty());
		}
	}
}
