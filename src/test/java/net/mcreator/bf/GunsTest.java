/*
 * Drives the rifles through a booted host: reloading by use and by the R key, the empty-click
 * sound, firing a round that unloads the gun, the hand animation for standing and for sprinting,
 * and a bayonet hit. `hold` gives each test a fresh host with the gun already held for one tick,
 * and `played` reads the sounds the server level recorded.
 */
package net.mcreator.bf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import host.Host;
import host.Launcher;
import net.mcreator.bf.entity.AmmoEntity;
import net.mcreator.bf.init.BfModBlocks;
import net.mcreator.bf.init.BfModEntities;
import net.mcreator.bf.init.BfModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GunsTest {
	static boolean played(Level level, String id) {
		// Matches on the sound event's full location string, for example "bf:kurok".
		return level.sounds.stream().anyMatch(s -> s.sound().m_11660_().toString().equals(id));
	}

	static Host hold(Supplier<Item> item) {
		Host host = Launcher.boot();
		host.serverPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item.get()));
		host.tick();
		return host;
	}

	@Test
	public void reload() {
		Host host = hold(BfModItems.ARISAKANOAMMO);
		ServerPlayer player = host.serverPlayer;
		// Five rounds go into the inventory, and the tick lets the held gun see them before it is
		// used.
		player.m_150109_().m_36054_(new ItemStack(BfModItems.ARISAKAAMMO.get(), 5));
		host.tick();
		host.useItem(InteractionHand.MAIN_HAND);
		host.tick(2);
		assertEquals(BfModItems.ARISAKAWITHAMMO.get(), player.m_21205_().m_41720_());
		// No stack of the round item may remain, so the reload must take all five.
		assertFalse(player.m_150109_().m_36063_(new ItemStack(BfModItems.ARISAKAAMMO.get())));
		assertTrue(played(host.serverLevel, "bf:reloadrifle"));

		host = Launcher.boot();
		host.serverPlayer.m_21008_(InteractionHand.OFF_HAND, new ItemStack(BfModItems.MOSINNOAMMO.get()));
		host.tick();
		// The unloaded Mosin is used from the off hand with no rounds at all, and the empty-click
		// sound must still play.
		host.useItem(InteractionHand.OFF_HAND);
		assertTrue(played(host.serverLevel, "bf:kurok"));

		host = hold(BfModItems.MOSINNOAMMO);
		host.serverPlayer.m_150109_().m_36054_(new ItemStack(BfModItems.RUSSIANAMMO.get()));
		// Pressing and releasing the reload key follows the same path as a player's keystroke,
		// instead of using the item.
		host.key(GLFW.GLFW_KEY_R, true);
		host.key(GLFW.GLFW_KEY_R, false);
		host.tick(2);
		assertEquals(BfModItems.MOSINWITHAMMO.get(), host.serverPlayer.m_21205_().m_41720_());

		host = hold(BfModItems.ARISAKANOAMMO);
		host.useItem(InteractionHand.MAIN_HAND);
		host.tick(2);
		assertEquals(BfModItems.ARISAKANOAMMO.get(), host.serverPlayer.m_21205_().m_41720_(), "no rounds, no reload");
		assertTrue(played(host.serverLevel, "bf:kurok"));
	}

	@Test
	public void fire() {
		Host host = hold(BfModItems.ARISAKAWITHAMMO);
		host.useItem(InteractionHand.MAIN_HAND);
		host.tick();
		assertTrue(host.serverLevel.entities.values().stream().anyMatch(e -> e instanceof AmmoEntity));
		assertTrue(played(host.serverLevel, "bf:vistrel"));
		assertEquals(BfModItems.ARISAKANOAMMO.get(), host.serverPlayer.m_21205_().m_41720_());
	}

	@Test
	public void gunInHand() {
		Host host = hold(BfModItems.ARISAKAWITHAMMO);
		// A block under the player's feet puts them on the ground, which the first assertion's
		// message relies on.
		host.serverLevel.m_46597_(new BlockPos(0, -1, 0), BfModBlocks.SANDBAGS.get().m_49966_());
		host.tick(2);
		ModifierLayer<?> layer = (ModifierLayer<?>) PlayerAnimationAccess.getPlayerAssociatedData(host.localPlayer).get(new ResourceLocation("bf", "player_animation"));
		assertEquals("empty", host.serverPlayer.m_21205_().m_41784_().m_128461_("geckoAnim"), "standing on a block");
		assertEquals("bf:firenormal", ((KeyframeAnimationPlayer) layer.getAnimation()).getData().name);
		// Sprinting is set on both the server and the client player, because the item tag is read
		// on the server and the player animation on the client.
		host.serverPlayer.m_6858_(true);
		host.localPlayer.m_6858_(true);
		host.tick();
		assertEquals("run", host.serverPlayer.m_21205_().m_41784_().m_128461_("geckoAnim"));
		assertEquals("bf:run", ((KeyframeAnimationPlayer) layer.getAnimation()).getData().name);
		// Getting the same animation object after one more tick shows the run animation is not
		// restarted each tick.
		Object run = layer.getAnimation();
		host.tick();
		assertSame(run, layer.getAnimation(), "the run animation plays on");
	}

	@Test
	public void bayonet() {
		Host host = hold(BfModItems.MONDRAGONWITHAMMO);
		LivingEntity target = host.spawn(BfModEntities.FORD_TANK.get(), 1, 64, 0);
		float before = target.m_21223_();
		host.attack(target);
		// The hit must take exactly 40 health, within 1e-3.
		assertEquals(40, before - target.m_21223_(), 1e-3);
		assertEquals("bayonet", host.serverPlayer.m_21205_().m_41784_().m_128461_("geckoAnim"));
	}
}
