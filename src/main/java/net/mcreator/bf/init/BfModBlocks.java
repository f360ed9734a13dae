/*
 * Declares the mod's 30 blocks in a Forge DeferredRegister for the "bf" namespace. Each is a
 * RegistryObject whose supplier constructs its block class only when the block registry fires.
 * Other code reads a block through its field's get(), as BfModBlockEntities does for the eleven
 * blocks that carry a block entity. Since every constructor takes no arguments, each block's
 * properties come from its own class rather than from this one.
 */
package net.mcreator.bf.init;

import net.mcreator.bf.block.AmmoBloxClosedBlock;
import net.mcreator.bf.block.AmmoBoxOpenedBlock;
import net.mcreator.bf.block.AmmoCreateBlock;
import net.mcreator.bf.block.AntiTankHedgehog2Block;
import net.mcreator.bf.block.AntiTankHedgehogBlock;
import net.mcreator.bf.block.AntiTankMineBlock;
import net.mcreator.bf.block.BarbedWire1Block;
import net.mcreator.bf.block.BarbedWire2Block;
import net.mcreator.bf.block.FieldKitchenBlock;
import net.mcreator.bf.block.LadderVerticalBlock;
import net.mcreator.bf.block.MediumPileOfShellCasingsBlock;
import net.mcreator.bf.block.SandbagBlock;
import net.mcreator.bf.block.SandbagsBlock;
import net.mcreator.bf.block.SandbagsCornerBlock;
import net.mcreator.bf.block.ShellspileBlock;
import net.mcreator.bf.block.SmallPileOfShellCasingsBlock;
import net.mcreator.bf.block.SniperShieldBlock;
import net.mcreator.bf.block.SpanishSpearDefenseBlock;
import net.mcreator.bf.block.TableBlock;
import net.mcreator.bf.block.TankShellsBlock;
import net.mcreator.bf.block.TrenchFence2Block;
import net.mcreator.bf.block.TrenchFence2TurnBlock;
import net.mcreator.bf.block.TrenchFenceBlock;
import net.mcreator.bf.block.TrenchFenceTopBlock;
import net.mcreator.bf.block.TrenchFenceTurnBlock;
import net.mcreator.bf.block.TrenchFenceTurnTopBlock;
import net.mcreator.bf.block.TrenchWoodBlock;
import net.mcreator.bf.block.TrenchWoodCornerBlock;
import net.mcreator.bf.block.TrenchWoodLeftBlock;
import net.mcreator.bf.block.TrenchWoodRightBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BfModBlocks {

	/**
	 * This field must stay above the entries: static initializers run top to bottom, so an entry
	 * declared first would call register on a null REGISTRY.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "bf");

	/**
	 * Each supplier is a fresh constructor call that DeferredRegister invokes once during
	 * registration, and get() returns that instance afterwards. BARBED_WIRE_1, BARBED_WIRE_2 and
	 * SPANISH_SPEAR_DEFENSE are read by BfModBlockEntities inside its own suppliers, so they must
	 * be registered before block entity types are.
	 */
	public static final RegistryObject<Block> BARBED_WIRE_1 = REGISTRY.register("barbed_wire_1", () -> new BarbedWire1Block());
	public static final RegistryObject<Block> BARBED_WIRE_2 = REGISTRY.register("barbed_wire_2", () -> new BarbedWire2Block());
	public static final RegistryObject<Block> SPANISH_SPEAR_DEFENSE = REGISTRY.register("spanish_spear_defense", () -> new SpanishSpearDefenseBlock());
	/**
	 * SANDBAGS, SANDBAGS_CORNER and SANDBAG have no entry in BfModBlockEntities, so nothing there
	 * depends on these three fields.
	 */
	public static final RegistryObject<Block> SANDBAGS = REGISTRY.register("sandbags", () -> new SandbagsBlock());
	public static final RegistryObject<Block> SANDBAGS_CORNER = REGISTRY.register("sandbags_corner", () -> new SandbagsCornerBlock());
	public static final RegistryObject<Block> SANDBAG = REGISTRY.register("sandbag", () -> new SandbagBlock());
	/**
	 * The registry name "ammo_blox_closed" is the saved id "bf:ammo_blox_closed". Changing the
	 * string, even to match AMMO_BOX_OPENED's spelling, would leave placed blocks and item
	 * references under the old id unresolved.
	 */
	public static final RegistryObject<Block> AMMO_BLOX_CLOSED = REGISTRY.register("ammo_blox_closed", () -> new AmmoBloxClosedBlock());
	public static final RegistryObject<Block> AMMO_BOX_OPENED = REGISTRY.register("ammo_box_opened", () -> new AmmoBoxOpenedBlock());
	/**
	 * SNIPER_SHIELD, ANTI_TANK_HEDGEHOG and ANTI_TANK_HEDGEHOG_2 are also read by
	 * BfModBlockEntities, so renaming or removing these fields breaks that class at compile time.
	 */
	public static final RegistryObject<Block> SNIPER_SHIELD = REGISTRY.register("sniper_shield", () -> new SniperShieldBlock());
	public static final RegistryObject<Block> ANTI_TANK_HEDGEHOG = REGISTRY.register("anti_tank_hedgehog", () -> new AntiTankHedgehogBlock());
	public static final RegistryObject<Block> LADDER_VERTICAL = REGISTRY.register("ladder_vertical", () -> new LadderVerticalBlock());
	public static final RegistryObject<Block> ANTI_TANK_HEDGEHOG_2 = REGISTRY.register("anti_tank_hedgehog_2", () -> new AntiTankHedgehog2Block());
	public static final RegistryObject<Block> FIELD_KITCHEN = REGISTRY.register("field_kitchen", () -> new FieldKitchenBlock());
	/**
	 * SHELLSPILE, SMALL_PILE_OF_SHELL_CASINGS and MEDIUM_PILE_OF_SHELL_CASINGS each pair with a
	 * block entity type of the same registry name.
	 */
	public static final RegistryObject<Block> SHELLSPILE = REGISTRY.register("shellspile", () -> new ShellspileBlock());
	public static final RegistryObject<Block> SMALL_PILE_OF_SHELL_CASINGS = REGISTRY.register("small_pile_of_shell_casings", () -> new SmallPileOfShellCasingsBlock());
	public static final RegistryObject<Block> MEDIUM_PILE_OF_SHELL_CASINGS = REGISTRY.register("medium_pile_of_shell_casings", () -> new MediumPileOfShellCasingsBlock());
	public static final RegistryObject<Block> TANK_SHELLS = REGISTRY.register("tank_shells", () -> new TankShellsBlock());
	public static final RegistryObject<Block> AMMO_CREATE = REGISTRY.register("ammo_create", () -> new AmmoCreateBlock());
	/**
	 * TABLE also backs a block entity type; FIELD_KITCHEN, TANK_SHELLS and AMMO_CREATE above do
	 * not.
	 */
	public static final RegistryObject<Block> TABLE = REGISTRY.register("table", () -> new TableBlock());
	/**
	 * Each trench fence and trench wood variant below is its own block id rather than a state of
	 * one shared block, and none of them has a block entity.
	 */
	public static final RegistryObject<Block> TRENCH_FENCE = REGISTRY.register("trench_fence", () -> new TrenchFenceBlock());
	public static final RegistryObject<Block> TRENCH_FENCE_TOP = REGISTRY.register("trench_fence_top", () -> new TrenchFenceTopBlock());
	public static final RegistryObject<Block> TRENCH_FENCE_TURN = REGISTRY.register("trench_fence_turn", () -> new TrenchFenceTurnBlock());
	public static final RegistryObject<Block> TRENCH_FENCE_TURN_TOP = REGISTRY.register("trench_fence_turn_top", () -> new TrenchFenceTurnTopBlock());
	public static final RegistryObject<Block> TRENCH_WOOD = REGISTRY.register("trench_wood", () -> new TrenchWoodBlock());
	public static final RegistryObject<Block> TRENCH_WOOD_LEFT = REGISTRY.register("trench_wood_left", () -> new TrenchWoodLeftBlock());
	public static final RegistryObject<Block> TRENCH_WOOD_RIGHT = REGISTRY.register("trench_wood_right", () -> new TrenchWoodRightBlock());
	public static final RegistryObject<Block> TRENCH_WOOD_CORNER = REGISTRY.register("trench_wood_corner", () -> new TrenchWoodCornerBlock());
	public static final RegistryObject<Block> TRENCH_FENCE_2 = REGISTRY.register("trench_fence_2", () -> new TrenchFence2Block());
	public static final RegistryObject<Block> TRENCH_FENCE_2_TURN = REGISTRY.register("trench_fence_2_turn", () -> new TrenchFence2TurnBlock());
	/**
	 * ANTI_TANK_MINE is the last block read by BfModBlockEntities; a duplicate registry name
	 * anywhere in this list is rejected when registration runs.
	 */
	public static final RegistryObject<Block> ANTI_TANK_MINE = REGISTRY.register("anti_tank_mine", () -> new AntiTankMineBlock());

}
