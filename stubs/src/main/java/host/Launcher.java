// Stand-in for Forge 47: the launcher; does what Forge's loader does for a mod (find, construct, subscribe, register, set up), then opens a world. Not the real library.
package host;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
	/**
	 * Only a double-quoted modId at the start of a line is found. Forge's TOML parser also accepts
	 * other string forms, such as single-quoted literals.
	 */
	private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
	private static final List<String> MODS = new ArrayList<>();
	private static final Map<EntityType<?>, EntityRendererProvider<?>> ENTITY_RENDERERS = new LinkedHashMap<>();
	private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> BLOCK_ENTITY_RENDERERS = new LinkedHashMap<>();
	private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new LinkedHashMap<>();
	private static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
	private static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TAB_CONTENTS = new LinkedHashMap<>();

	private Launcher() {
	}

	public static void main(String[] args) {
		try {
			boot().tick(20);
		} catch (NoModException e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
		System.out.println("mods: " + MODS);
		for (ForgeRegistry<?> registry : ForgeRegistry.all())
			System.out.println(registry.getRegistryName().m_135815_() + ": " + registry.getValues().size());
		for (SimpleChannel channel : NetworkRegistry.channels())
			System.out.println("messages on channel " + channel.getName() + ": " + channel.messageCount());
		System.out.println("key mappings: " + KEY_MAPPINGS.size());
		System.out.println("entity renderers: " + ENTITY_RENDERERS.size() + ", block entity renderers: " + BLOCK_ENTITY_RENDERERS.size() + ", model layers: " + LAYERS.size()
				+ ", particle providers: " + Minecraft.m_91087_().particleEngine.providers.size());
		System.out.println("creative tabs built: " + TAB_CONTENTS.size() + ", stacks in them: " + TAB_CONTENTS.values().stream().mapToInt(List::size).sum());
		System.out.println("ticks run: 20");
	}

	// what the launcher registered and built, for a test to read
	public static List<KeyMapping> keyMappings() {
		return KEY_MAPPINGS;
	}

	public static List<ItemStack> tabContents(ResourceKey<CreativeModeTab> tab) {
		return TAB_CONTENTS.get(tab);
	}

	public static BlockEntityRendererProvider<?> blockEntityRenderer(BlockEntityType<?> type) {
		return BLOCK_ENTITY_RENDERERS.get(type);
	}

	public static synchronized Host boot() {
		if (MODS.isEmpty())
			loadMods();
		return Host.open();
	}

	private static void loadMods() {
		List<Class<?>> modClasses = new ArrayList<>();
		List<Class<?>> subscribers = new ArrayList<>();
		List<String> problems = new ArrayList<>();
		ClassLoader loader = Launcher.class.getClassLoader();
		try {
			for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
				String section = "";
				for (String line : new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
					if (line.trim().startsWith("["))
						section = line.trim();
					Matcher m = MOD_ID.matcher(line);
					if (!section.equals("[[mods]]") || !m.find())
						continue;
					String modId = m.group(1);
					Class<?> modClass = null;
					for (Class<?> c : scan(Path.of(url.toURI()).getParent().getParent(), loader, problems)) {
						Mod mod = c.getAnnotation(Mod.class);
						Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
						if (mod != null && mod.value().equals(modId))
							modClass = c;
						if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId)) && List.of(sub.value()).contains(Dist.CLIENT))
							subscribers.add(c);
					}
					if (modClass == null)
						problems.add("no loadable @Mod(\"" + modId + "\") class next to " + url);
					else {
						modClasses.add(modClass);
						MODS.add(modId);
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			problems.add(e.toString());
		}
		if (modClasses.isEmpty())
			throw new NoModException("No loadable mod found" + (problems.isEmpty() ? " (no META-INF/mods.toml on the classpath)" : ": " + String.join("; ", problems)));
		problems.forEach(p -> System.err.println("Launcher: skipped " + p));
		IEventBus modBus = new EventBus();
		FMLJavaModLoadingContext.get().setModEventBus(modBus);
		for (Class<?> modClass : modClasses) {
			try {
				modClass.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException | LinkageError e) {
				MODS.clear();
				throw new NoModException("No loadable mod found: constructing " + modClass.getName() + " failed: " + (e.getCause() != null ? e.getCause() : e));
			}
		}
		for (Class<?> c : subscribers)
			c.getAnnotation(Mod.EventBusSubscriber.class).bus().bus().get().register(c);
		for (ForgeRegistry<?> registry : ForgeRegistry.all())
			modBus.post(new RegisterEvent(registry));
		modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
		modBus.post(new FMLCommonSetupEvent());
		Minecraft mc = Minecraft.m_91087_();
		modBus.post(new EntityRenderersEvent.RegisterRenderers(ENTITY_RENDERERS, BLOCK_ENTITY_RENDERERS));
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(LAYERS));
		// Layer definitions are baked once, here at load. The game builds its model roots again on
		// each resource reload.
		LAYERS.forEach((layer, definition) -> mc.m_167973_().roots.put(layer, definition.get()));
		ENTITY_RENDERERS.forEach((type, provider) -> addRenderer(mc.m_91290_(), type, provider));
		modBus.post(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
		modBus.post(new RegisterParticleProvidersEvent(mc.particleEngine));
		modBus.post(new FMLClientSetupEvent());
		buildCreativeTabs(modBus);
	}

	// only classes that name @Mod or @Mod.EventBusSubscriber are loaded (not initialised)
	private static List<Class<?>> scan(Path root, ClassLoader loader, List<String> problems) throws IOException {
		List<Class<?>> found = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path p : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
				// Classes are picked by searching their bytes for the Mod annotation's type name.
				// Forge reads annotations from a bytecode scan of the mod file instead.
				if (!new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod"))
					continue;
				String rel = root.relativize(p).toString();
				String name = rel.substring(0, rel.length() - 6).replace(p.getFileSystem().getSeparator(), ".");
				try {
					found.add(Class.forName(name, false, loader));
				} catch (ClassNotFoundException | LinkageError e) {
					problems.add(name + ": " + e);
				}
			}
		}
		return found;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Entity> void addRenderer(EntityRenderDispatcher dispatcher, EntityType<?> type, EntityRendererProvider<?> provider) {
		dispatcher.register((EntityType<T>) type, (EntityRendererProvider<T>) provider);
	}

	// every vanilla tab key of CreativeModeTabs and every registered tab; a tab's own items come from its displayItems generator
	@SuppressWarnings("unchecked")
	private static void buildCreativeTabs(IEventBus modBus) {
		Map<ResourceKey<CreativeModeTab>, CreativeModeTab> tabs = new LinkedHashMap<>();
		try {
			for (Field f : CreativeModeTabs.class.getFields())
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == ResourceKey.class)
					tabs.put((ResourceKey<CreativeModeTab>) f.get(null), null);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		ForgeRegistry<CreativeModeTab> registry = ForgeRegistry.of(Registries.f_279569_.m_135782_());
		for (CreativeModeTab tab : registry.getValues())
			tabs.put(ResourceKey.m_135785_(Registries.f_279569_, registry.getKey(tab)), tab);
		// Tabs are built once, at load, with one fixed ItemDisplayParameters. The game builds
		// their contents when the creative inventory needs them, using the player's feature flags
		// and permissions.
		tabs.forEach((key, tab) -> {
			List<ItemStack> entries = new ArrayList<>();
			if (tab != null) {
				tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(true));
				entries.addAll(tab.m_260957_());
			}
			modBus.post(new BuildCreativeModeTabContentsEvent(tab, key, entries));
			TAB_CONTENTS.put(key, entries);
		});
	}

	private static final class NoModException extends RuntimeException {
		NoModException(String message) {
			super(message);
		}
	}
}
