/*
 * Registers one BlockEntityType per block-entity class under the "bf" namespace through a Forge
 * DeferredRegister, each bound to the BfModBlocks block that has the same registry name. Every
 * type is built lazily inside a supplier that calls that block's RegistryObject.get(), so the
 * blocks must already exist when these suppliers run; Forge registers blocks before block entity
 * types, which gives that order. The entries come into being only once REGISTRY has been attached
 * to an event bus.
 */
package net.mcreator.bf.init;

import net.mcreator.bf.block.entity.AntiTankHedgehog2TileEntity;
import net.mcreator.bf.block.entity.AntiTankHedgehogTileEntity;
import net.mcreator.bf.block.entity.AntiTankMineTileEntity;
import net.mcreator.bf.block.entity.BarbedWire1TileEntity;
import net.mcreator.bf.block.entity.BarbedWire2TileEntity;
import net.mcreator.bf.block.entity.MediumPileOfShellCasingsTileEntity;
import net.mcreator.bf.block.entity.ShellspileTileEntity;
import net.mcreator.bf.block.entity.SmallPileOfShellCasingsTileEntity;
import net.mcreator.bf.block.entity.SniperShieldTileEntity;
import net.mcreator.bf.block.entity.SpanishSpearDefenseTileEntity;
import net.mcreator.bf.block.entity.TableTileEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BfModBlockEntities {

	/**
	 * This field is declared above every entry because static fields initialize in textual order;
	 * if it were moved below them, each REGISTRY.register call would hit a null field.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "bf");

	/**
	 * The supplier body runs when the registry fires, not at class load. Evaluating
	 * BfModBlocks.BARBED_WIRE_1.get() eagerly would fail, because a RegistryObject holds no value
	 * before its registry event.
	 */
	public static final RegistryObject<BlockEntityType<BarbedWire1TileEntity>> BARBED_WIRE_1 = REGISTRY.register("barbed_wire_1",
			() -> BlockEntityType.Builder.m_155273_(BarbedWire1TileEntity::new, BfModBlocks.BARBED_WIRE_1.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<BarbedWire2TileEntity>> BARBED_WIRE_2 = REGISTRY.register("barbed_wire_2",
			() -> BlockEntityType.Builder.m_155273_(BarbedWire2TileEntity::new, BfModBlocks.BARBED_WIRE_2.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<SpanishSpearDefenseTileEntity>> SPANISH_SPEAR_DEFENSE = REGISTRY.register("spanish_spear_defense",
			() -> BlockEntityType.Builder.m_155273_(SpanishSpearDefenseTileEntity::new, BfModBlocks.SPANISH_SPEAR_DEFENSE.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<SniperShieldTileEntity>> SNIPER_SHIELD = REGISTRY.register("sniper_shield",
			() -> BlockEntityType.Builder.m_155273_(SniperShieldTileEntity::new, BfModBlocks.SNIPER_SHIELD.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<AntiTankHedgehogTileEntity>> ANTI_TANK_HEDGEHOG = REGISTRY.register("anti_tank_hedgehog",
			() -> BlockEntityType.Builder.m_155273_(AntiTankHedgehogTileEntity::new, BfModBlocks.ANTI_TANK_HEDGEHOG.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<AntiTankHedgehog2TileEntity>> ANTI_TANK_HEDGEHOG_2 = REGISTRY.register("anti_tank_hedgehog_2",
			() -> BlockEntityType.Builder.m_155273_(AntiTankHedgehog2TileEntity::new, BfModBlocks.ANTI_TANK_HEDGEHOG_2.get()).m_58966_(null));
	/**
	 * Registry names are stored as "bf:<name>" ids, so renaming one such as "shellspile" leaves
	 * block entities saved under the old id unresolved when a world loads.
	 */
	public static final RegistryObject<BlockEntityType<ShellspileTileEntity>> SHELLSPILE = REGISTRY.register("shellspile",
			() -> BlockEntityType.Builder.m_155273_(ShellspileTileEntity::new, BfModBlocks.SHELLSPILE.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<SmallPileOfShellCasingsTileEntity>> SMALL_PILE_OF_SHELL_CASINGS = REGISTRY.register("small_pile_of_shell_casings",
			() -> BlockEntityType.Builder.m_155273_(SmallPileOfShellCasingsTileEntity::new, BfModBlocks.SMALL_PILE_OF_SHELL_CASINGS.get()).m_58966_(null));
	/**
	 * The entries here line up with eleven BfModBlocks fields; blocks not listed, such as
	 * SANDBAGS, get no block entity type from this class.
	 */
	public static final RegistryObject<BlockEntityType<MediumPileOfShellCasingsTileEntity>> MEDIUM_PILE_OF_SHELL_CASINGS = REGISTRY.register(
			"medium_pile_of_shell_casings",
			() -> BlockEntityType.Builder.m_155273_(MediumPileOfShellCasingsTileEntity::new, BfModBlocks.MEDIUM_PILE_OF_SHELL_CASINGS.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<TableTileEntity>> TABLE = REGISTRY.register("table",
			() -> BlockEntityType.Builder.m_155273_(TableTileEntity::new, BfModBlocks.TABLE.get()).m_58966_(null));
	/**
	 * A registry name used twice in this register is rejected during registration, so any new
	 * entry needs a distinct string.
	 */
	public static final RegistryObject<BlockEntityType<AntiTankMineTileEntity>> ANTI_TANK_MINE = REGISTRY.register("anti_tank_mine",
			() -> BlockEntityType.Builder.m_155273_(AntiTankMineTileEntity::new, BfModBlocks.ANTI_TANK_MINE.get()).m_58966_(null));

	/**
	 * Builds the same kind of entry from a name, a block RegistryObject and a constructor
	 * supplier, and defers block.get() until registration, just as the explicit fields above do.
	 */
	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}

}
