/*
 * Checks, after one boot, that the mod registered the expected number of each kind of content,
 * network messages, key mappings and creative tabs. It also checks that queued server work runs
 * once after its delay. The counts are exact, so any added or removed entry fails the test.
 */
package net.mcreator.bf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import host.Host;
import host.Launcher;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class StartTest {
	@Test
	public void theModLoadsAndRegistersEverything() {
		Launcher.boot();
		assertEquals(84, ForgeRegistries.SOUND_EVENTS.getValues().size());
		assertEquals(30, ForgeRegistries.BLOCKS.getValues().size());
		assertEquals(11, ForgeRegistries.BLOCK_ENTITY_TYPES.getValues().size());
		assertEquals(448, ForgeRegistries.ITEMS.getValues().size());
		assertEquals(34, ForgeRegistries.ENTITY_TYPES.getValues().size());
		assertEquals(5, ForgeRegistries.PARTICLE_TYPES.getValues().size());
		// toMap throws on a duplicate key, so two channels sharing a name also fail here.
		Map<String, Integer> messages = NetworkRegistry.channels().stream().collect(Collectors.toMap(c -> c.getName().toString(), SimpleChannel::messageCount));
		assertEquals(Map.of("bf:bf", 28, "bf:main", 15), messages);
		// Sorting makes the check independent of registration order.
		assertEquals(List.of("key.bf.reload", "key.bf.repair"), Launcher.keyMappings().stream().map(k -> k.name).sorted().toList());

		ForgeRegistry<CreativeModeTab> tabs = ForgeRegistry.of(Registries.f_279569_.m_135782_());
		assertEquals(24, tabs.getValues().size());
		for (CreativeModeTab tab : tabs.getValues()) {
			List<ItemStack> items = Launcher.tabContents(ResourceKey.m_135785_(Registries.f_279569_, tabs.getKey(tab)));
			// A tab fails if it lists nothing or lists an empty stack.
			assertFalse(items.isEmpty() || items.stream().anyMatch(ItemStack::m_41619_), tabs.getKey(tab) + " lists its items");
		}
		assertEquals(15, Launcher.tabContents(ResourceKey.m_135785_(Registries.f_279569_, new net.minecraft.resources.ResourceLocation("bf", "tanks"))).size());
		List<ItemStack> ingredients = Launcher.tabContents(CreativeModeTabs.f_256968_);
		// Only items in the bf namespace are counted, so vanilla entries in that tab do not affect
		// the 27.
		assertEquals(27, ingredients.stream().filter(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135827_().equals("bf")).count());
	}

	@Test
	public void queuedServerWorkRunsOnItsTick() {
		Host host = Launcher.boot();
		int[] ran = new int[1];
		// With a delay of 3, the work must not run after two ticks, must run on the third, and
		// must not run again in the five ticks after.
		BfMod.queueServerWork(3, () -> ran[0]++);
		host.tick(2);
		assertEquals(0, ran[0]);
		host.tick();
		assertEquals(1, ran[0]);
		host.tick(5);
		assertEquals(1, ran[0], "runs once");
	}
}
