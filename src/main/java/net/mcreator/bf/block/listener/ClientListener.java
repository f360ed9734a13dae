/*
 * Binds a renderer to each of the mod's animated block entity types so the client can draw them.
 * Forge finds this class as a mod-bus subscriber. When the client fires the renderer-registration
 * event, registerRenderers pairs each block entity type from BfModBlockEntities with a factory
 * lambda that builds the matching renderer. No state is kept here, and each .get() reads the
 * registered type at the moment the event fires.
 */
package net.mcreator.bf.block.listener;

import net.mcreator.bf.block.renderer.AntiTankHedgehog2TileRenderer;
import net.mcreator.bf.block.renderer.AntiTankHedgehogTileRenderer;
import net.mcreator.bf.block.renderer.AntiTankMineTileRenderer;
import net.mcreator.bf.block.renderer.BarbedWire1TileRenderer;
import net.mcreator.bf.block.renderer.BarbedWire2TileRenderer;
import net.mcreator.bf.block.renderer.MediumPileOfShellCasingsTileRenderer;
import net.mcreator.bf.block.renderer.ShellspileTileRenderer;
import net.mcreator.bf.block.renderer.SmallPileOfShellCasingsTileRenderer;
import net.mcreator.bf.block.renderer.SniperShieldTileRenderer;
import net.mcreator.bf.block.renderer.SpanishSpearDefenseTileRenderer;
import net.mcreator.bf.block.renderer.TableTileRenderer;
import net.mcreator.bf.init.BfModBlockEntities;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * bus = MOD is needed because EntityRenderersEvent.RegisterRenderers is posted on the mod event
 * bus; subscribed on the default game bus, this method would never be called.
 */
@Mod.EventBusSubscriber(modid = "bf", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientListener {
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each provider lambda ignores its context argument and builds a fresh renderer with a
        // no-arg constructor whenever the game asks for one; a type left out of this list gets no
        // renderer from here.
        event.registerBlockEntityRenderer(BfModBlockEntities.BARBED_WIRE_1.get(), (context) -> {
            BarbedWire1TileRenderer tileRenderer = new BarbedWire1TileRenderer();
            return tileRenderer;
        });
        event.registerBlockEntityRenderer(BfModBlockEntities.BARBED_WIRE_2.get(), (context) -> {
            BarbedWire2TileRenderer tileRenderer = new BarbedWire2TileRenderer();
            return tileRenderer;
        });
        event.registerBlockEntityRenderer(BfModBlockEntities.SPANISH_SPEAR_DEFENSE.get(), (context) -> {
            SpanishSpearDefenseTileRenderer tileRenderer = new SpanishSpearDefenseTileRenderer();
            return tileRenderer;
        });
        event.registerBlockEntityRenderer(BfModBlockEntities.SNIPER_SHIELD.get(), (context) -> {
            SniperShieldTileRenderer tileRenderer = new SniperShieldTileRenderer();
            return tileRenderer;
        });
        event.registerBlockEntityRenderer(BfModBlockEntities.ANTI_TANK_HEDGEHOG.get(), (context) -> {
            AntiTankHedgehogTileRenderer tileRenderer = new AntiTankHedgehogTileRenderer();
            return tileRenderer;
        });
        event.registerBlockEntityRenderer(BfModBlockEntities.ANTI_TANK_HEDGEHOG_2.get(), (context) -> {
            AntiTankHedgehog2TileRenderer tileRenderer = new AntiTankHedgehog2TileRenderer();
            return tileRenderer;
        });
        event.registerBlockEntityRenderer(BfModBlockEntities.SHELLSPILE.get(), (context) -> {
            ShellspileTileRenderer tileRenderer = new ShellspileTileRenderer();
            return tileRenderer;
        });
        event.registerBlockEntityRenderer(BfModBlockEntities.SMALL_PILE_OF_SHELL_CASINGS.get(), (context) -> {
            SmallPileOfShellCasingsTileRenderer tileRenderer = new SmallPileOfShellCasingsTileRenderer();
            return tileRenderer;
        });
        event.registerBlockEntityRenderer(BfModBlockEntities.MEDIUM_PILE_OF_SHELL_CASINGS.get(), (context) -> {
            MediumPileOfShellCasingsTileRenderer tileRenderer = new MediumPileOfShellCasingsTileRenderer();
            return tileRenderer;
        });
        // A new animated block needs one more call of this same shape, with its own block entity
        // type and renderer.
        event.registerBlockEntityRenderer(BfModBlockEntities.TABLE.get(), (context) -> {
            TableTileRenderer tileRenderer = new TableTileRenderer();
            return tileRenderer;
        });
        event.registerBlockEntityRenderer(BfModBlockEntities.ANTI_TANK_MINE.get(), (context) -> {
            AntiTankMineTileRenderer tileRenderer = new AntiTankMineTileRenderer();
            return tileRenderer;
        });
    }
}
