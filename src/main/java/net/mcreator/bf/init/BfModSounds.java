/*
 * Declares the mod's sound events so the game can resolve and play them by id. A single
 * DeferredRegister, bound to the sound-event registry and the "bf" namespace, collects one entry
 * per sound. Each entry pairs a registry name with a lazy supplier that builds the SoundEvent from
 * a ResourceLocation with that same namespace and path. No SoundEvent is created when the class
 * loads: the suppliers run only after REGISTRY is attached to the mod event bus and Forge fires
 * its registration event. Other code then reaches each sound through its RegistryObject handle.
 */
package net.mcreator.bf.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every field is public static final, so other classes share one handle per sound. The handles
 * exist as soon as the class loads, but the SoundEvents behind them do not exist until
 * registration has run.
 */
public class BfModSounds {
	/**
	 * This must stay the first static field. Java runs static initializers top to bottom, and
	 * every register call below reads this field. If it were declared later it would still be null
	 * at that point, and the class's initialization would fail with a NullPointerException. The
	 * "bf" namespace given here is the prefix Forge puts in front of each name passed to register.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "bf");
	/**
	 * Every entry follows this pattern. The first argument "ggdfg" becomes the registry key
	 * bf:ggdfg, and the supplier builds a SoundEvent whose own location is also bf:ggdfg. Keeping
	 * both strings identical means the event stored under a key names itself by that same key.
	 * Because the supplier is a lambda, the SoundEvent is made during the registration event
	 * rather than when the class loads.
	 */
	public static final RegistryObject<SoundEvent> GGDFG = REGISTRY.register("ggdfg", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "ggdfg")));
	public static final RegistryObject<SoundEvent> TRYRY = REGISTRY.register("tryry", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "tryry")));
	public static final RegistryObject<SoundEvent> KUROK = REGISTRY.register("kurok", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "kurok")));
	/**
	 * Each name must be unique within this register. DeferredRegister rejects a second entry under
	 * the same name with an IllegalArgumentException, so a new sound needs a name not already used
	 * anywhere in this list.
	 */
	public static final RegistryObject<SoundEvent> SH = REGISTRY.register("sh", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "sh")));
	public static final RegistryObject<SoundEvent> VISTREL = REGISTRY.register("vistrel", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "vistrel")));
	public static final RegistryObject<SoundEvent> ANNIHILATOR = REGISTRY.register("annihilator", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "annihilator")));
	/**
	 * This entry is wrapped over two lines only for width. The register call and its supplier work
	 * the same as the single-line entries, and both key and location are
	 * bf:perezarjadkaannihilator.
	 */
	public static final RegistryObject<SoundEvent> PEREZARJADKAANNIHILATOR = REGISTRY.register("perezarjadkaannihilator",
			() -> SoundEvent.m_262824_(new ResourceLocation("bf", "perezarjadkaannihilator")));
	/**
	 * Only the string reaches the game. A field name can change freely without altering the id,
	 * but changing the string changes bf:<name>. The matching entry in the namespace's
	 * sounds.json, and any code or data that plays the sound by id, must then change with it.
	 */
	public static final RegistryObject<SoundEvent> PEREZARIDKASL = REGISTRY.register("perezaridkasl", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "perezaridkasl")));
	public static final RegistryObject<SoundEvent> VISTRELSL = REGISTRY.register("vistrelsl", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "vistrelsl")));
	public static final RegistryObject<SoundEvent> VISTRELAUTOLOADING = REGISTRY.register("vistrelautoloading",
			() -> SoundEvent.m_262824_(new ResourceLocation("bf", "vistrelautoloading")));
	public static final RegistryObject<SoundEvent> PEREZARADKAAUTOLOADING = REGISTRY.register("perezaradkaautoloading",
			() -> SoundEvent.m_262824_(new ResourceLocation("bf", "perezaradkaautoloading")));
	public static final RegistryObject<SoundEvent> PEREZARIADKABROWNING = REGISTRY.register("perezariadkabrowning",
			() -> SoundEvent.m_262824_(new ResourceLocation("bf", "perezariadkabrowning")));
	public static final RegistryObject<SoundEvent> VISTRELBAR = REGISTRY.register("vistrelbar", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "vistrelbar")));
	public static final RegistryObject<SoundEvent> PEREZARADKABURTON = REGISTRY.register("perezaradkaburton",
			() -> SoundEvent.m_262824_(new ResourceLocation("bf", "perezaradkaburton")));
	public static final RegistryObject<SoundEvent> VISTRELBURTON = REGISTRY.register("vistrelburton", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "vistrelburton")));
	public static final RegistryObject<SoundEvent> EXTENDETPEREZARIADKA = REGISTRY.register("extendetperezariadka",
			() -> SoundEvent.m_262824_(new ResourceLocation("bf", "extendetperezariadka")));
	public static final RegistryObject<SoundEvent> EXTENDETVISTREL = REGISTRY.register("extendetvistrel", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "extendetvistrel")));
	public static final RegistryObject<SoundEvent> VISTRELSPRINGFELD = REGISTRY.register("vistrelspringfeld",
			() -> SoundEvent.m_262824_(new ResourceLocation("bf", "vistrelspringfeld")));
	public static final RegistryObject<SoundEvent> PEREZARIADKASPRINGFELD = REGISTRY.register("perezariadkaspringfeld",
			() -> SoundEvent.m_262824_(new ResourceLocation("bf", "perezariadkaspringfeld")));
	public static final RegistryObject<SoundEvent> VISTRELREVOLVER = REGISTRY.register("vistrelrevolver",
			() -> SoundEvent.m_262824_(new ResourceLocation("bf", "vistrelrevolver")));
	public static final RegistryObject<SoundEvent> PEREZARIADKAREVOLVER = REGISTRY.register("perezariadkarevolver",
			() -> SoundEvent.m_262824_(new ResourceLocation("bf", "perezariadkarevolver")));
	/**
	 * Digits are allowed in a path, so "vistrelm1917" is a valid id. ResourceLocation paths accept
	 * only lowercase letters, digits, underscore, hyphen, dot and slash. Any other character, an
	 * uppercase letter included, makes the constructor throw when the supplier runs.
	 */
	public static final RegistryObject<SoundEvent> VISTRELM1917 = REGISTRY.register("vistrelm1917", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "vistrelm1917")));
	public static final RegistryObject<SoundEvent> PEREZARIADKAM1917 = REGISTRY.register("perezariadkam1917",
			() -> SoundEvent.m_262824_(new ResourceLocation("bf", "perezariadkam1917")));
	/**
	 * The id is taken exactly as written, bf:visrtelmondragon, with no normalisation. Anything
	 * that plays this sound, and its sounds.json entry, must use that exact spelling.
	 */
	public static final RegistryObject<SoundEvent> VISRTELMONDRAGON = REGISTRY.register("visrtelmondragon",
			() -> SoundEvent.m_262824_(new ResourceLocation("bf", "visrtelmondragon")));
	public static final RegistryObject<SoundEvent> PEREZARIAKDAMONDRAGON = REGISTRY.register("perezariakdamondragon",
			() -> SoundEvent.m_262824_(new ResourceLocation("bf", "perezariakdamondragon")));
	public static final RegistryObject<SoundEvent> VISTRELPERINO = REGISTRY.register("vistrelperino", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "vistrelperino")));
	public static final RegistryObject<SoundEvent> PERREZARIAKDAPERINO = REGISTRY.register("perrezariakdaperino",
			() -> SoundEvent.m_262824_(new ResourceLocation("bf", "perrezariakdaperino")));
	public static final RegistryObject<SoundEvent> HJKHKV = REGISTRY.register("hjkhkv", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "hjkhkv")));
	public static final RegistryObject<SoundEvent> FIREFEDOR = REGISTRY.register("firefedor", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "firefedor")));
	/**
	 * The supplier is invoked by Forge during registration, and its result is what
	 * PEREZARADKAFEDOR.get() returns afterwards. Calling get() on any of these handles before that
	 * point fails, because the handle has nothing bound to it yet.
	 */
	public static final RegistryObject<SoundEvent> PEREZARADKAFEDOR = REGISTRY.register("perezaradkafedor", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "perezaradkafedor")));
	public static final RegistryObject<SoundEvent> VISTRELHELLRIGEL = REGISTRY.register("vistrelhellrigel",
			() -> SoundEvent.m_262824_(new ResourceLocation("bf", "vistrelhellrigel")));
	public static final RegistryObject<SoundEvent> VISTRELPISTOL2 = REGISTRY.register("vistrelpistol2", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "vistrelpistol2")));
	public static final RegistryObject<SoundEvent> VISTRELFROMMER = REGISTRY.register("vistrelfrommer", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "vistrelfrommer")));
	public static final RegistryObject<SoundEvent> VISTRELGEWEHR95 = REGISTRY.register("vistrelgewehr95", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "vistrelgewehr95")));
	public static final RegistryObject<SoundEvent> SHOOTKOLIBRI = REGISTRY.register("shootkolibri", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "shootkolibri")));
	public static final RegistryObject<SoundEvent> FIREKRNKA = REGISTRY.register("firekrnka", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "firekrnka")));
	public static final RegistryObject<SoundEvent> FIREPIPER = REGISTRY.register("firepiper", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "firepiper")));
	public static final RegistryObject<SoundEvent> FIREMADSENSDSD = REGISTRY.register("firemadsensdsd", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "firemadsensdsd")));
	public static final RegistryObject<SoundEvent> FIREMAUSERFN = REGISTRY.register("firemauserfn", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "firemauserfn")));
	/**
	 * Holding PATRON in a field elsewhere is fine before registration. The RegistryObject resolves
	 * to the registered event lazily, so only the timing of the get() call matters.
	 */
	public static final RegistryObject<SoundEvent> PATRON = REGISTRY.register("patron", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "patron")));
	public static final RegistryObject<SoundEvent> ASDFGHJKLDJUNGLI = REGISTRY.register("asdfghjkldjungli", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "asdfghjkldjungli")));
	public static final RegistryObject<SoundEvent> FIREMP18 = REGISTRY.register("firemp18", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "firemp18")));
	public static final RegistryObject<SoundEvent> FIRESMG08 = REGISTRY.register("firesmg08", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "firesmg08")));
	public static final RegistryObject<SoundEvent> FIREMG15NA = REGISTRY.register("firemg15na", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "firemg15na")));
	/**
	 * "firemg15nana" and "firemg15na" on the line above are separate ids. One path being a prefix
	 * of another creates no link between them, so each resolves and is defined on its own.
	 */
	public static final RegistryObject<SoundEvent> FIREMG15NANA = REGISTRY.register("firemg15nana", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "firemg15nana")));
	public static final RegistryObject<SoundEvent> FIRELUGER = REGISTRY.register("fireluger", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "fireluger")));
	public static final RegistryObject<SoundEvent> FIRESUPPRESED = REGISTRY.register("firesuppresed", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "firesuppresed")));
	public static final RegistryObject<SoundEvent> RELOADRIFLE = REGISTRY.register("reloadrifle", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "reloadrifle")));
	public static final RegistryObject<SoundEvent> RELOADSHOTGUN = REGISTRY.register("reloadshotgun", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "reloadshotgun")));
	public static final RegistryObject<SoundEvent> RIBBEROLESFIRE = REGISTRY.register("ribberolesfire", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "ribberolesfire")));
	public static final RegistryObject<SoundEvent> GILZA = REGISTRY.register("gilza", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "gilza")));
	public static final RegistryObject<SoundEvent> WARSOUND = REGISTRY.register("warsound", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "warsound")));
	/**
	 * WAR and WARSOUND are independent entries with different keys, bf:war and bf:warsound.
	 * Removing one has no effect on the other.
	 */
	public static final RegistryObject<SoundEvent> WAR = REGISTRY.register("war", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "war")));
	public static final RegistryObject<SoundEvent> GO = REGISTRY.register("go", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "go")));
	public static final RegistryObject<SoundEvent> GOSH = REGISTRY.register("gosh", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "gosh")));
	public static final RegistryObject<SoundEvent> TANKGEWEHR = REGISTRY.register("tankgewehr", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "tankgewehr")));
	public static final RegistryObject<SoundEvent> DUBINAUDAR = REGISTRY.register("dubinaudar", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "dubinaudar")));
	public static final RegistryObject<SoundEvent> FALREGUNFIRES = REGISTRY.register("falregunfires", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "falregunfires")));
	public static final RegistryObject<SoundEvent> GRENADE = REGISTRY.register("grenade", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "grenade")));
	public static final RegistryObject<SoundEvent> MARTINI = REGISTRY.register("martini", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "martini")));
	public static final RegistryObject<SoundEvent> SHELLS = REGISTRY.register("shells", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "shells")));
	public static final RegistryObject<SoundEvent> SHELLFALL = REGISTRY.register("shellfall", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "shellfall")));
	public static final RegistryObject<SoundEvent> SHOTGUNSHELL = REGISTRY.register("shotgunshell", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "shotgunshell")));
	public static final RegistryObject<SoundEvent> SHELL = REGISTRY.register("shell", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "shell")));
	/**
	 * SHELL1 through SHELL4 give four distinct ids, bf:shell1 to bf:shell4, in addition to
	 * bf:shell on the line above. None aliases another; the client looks each one up separately.
	 */
	public static final RegistryObject<SoundEvent> SHELL1 = REGISTRY.register("shell1", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "shell1")));
	public static final RegistryObject<SoundEvent> SHELL2 = REGISTRY.register("shell2", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "shell2")));
	public static final RegistryObject<SoundEvent> SHELL3 = REGISTRY.register("shell3", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "shell3")));
	public static final RegistryObject<SoundEvent> SHELL4 = REGISTRY.register("shell4", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "shell4")));
	public static final RegistryObject<SoundEvent> ZATVOR = REGISTRY.register("zatvor", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "zatvor")));
	/**
	 * The engine entries here are plain sound events like the rest. Whether a sound loops or plays
	 * once is not decided by this registration.
	 */
	public static final RegistryObject<SoundEvent> ENGINESTART = REGISTRY.register("enginestart", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "enginestart")));
	public static final RegistryObject<SoundEvent> ENGINEIDLE = REGISTRY.register("engineidle", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "engineidle")));
	public static final RegistryObject<SoundEvent> ENGINEMOVING = REGISTRY.register("enginemoving", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "enginemoving")));
	public static final RegistryObject<SoundEvent> GEARSHIFT = REGISTRY.register("gearshift", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "gearshift")));
	public static final RegistryObject<SoundEvent> MAINGUNFIRE = REGISTRY.register("maingunfire", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "maingunfire")));
	/**
	 * Underscores are legal in paths, so the id stays bf:reload_maingun exactly. The field name
	 * also uses an underscore, unlike most neighbours, but field names never affect the id.
	 */
	public static final RegistryObject<SoundEvent> RELOAD_MAINGUN = REGISTRY.register("reload_maingun", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "reload_maingun")));
	public static final RegistryObject<SoundEvent> MACHIENGUNRELOADING = REGISTRY.register("machiengunreloading",
			() -> SoundEvent.m_262824_(new ResourceLocation("bf", "machiengunreloading")));
	/**
	 * The wrapped form is the same call split over two lines; the key and location are both
	 * bf:armor_penetration.
	 */
	public static final RegistryObject<SoundEvent> ARMOR_PENETRATION = REGISTRY.register("armor_penetration",
			() -> SoundEvent.m_262824_(new ResourceLocation("bf", "armor_penetration")));
	public static final RegistryObject<SoundEvent> RICOCHET = REGISTRY.register("ricochet", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "ricochet")));
	public static final RegistryObject<SoundEvent> TRACKS = REGISTRY.register("tracks", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "tracks")));
	public static final RegistryObject<SoundEvent> OVERHEATING = REGISTRY.register("overheating", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "overheating")));
	public static final RegistryObject<SoundEvent> TREFFASFIRE = REGISTRY.register("treffasfire", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "treffasfire")));
	public static final RegistryObject<SoundEvent> BURSTYNFIRE = REGISTRY.register("burstynfire", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "burstynfire")));
	public static final RegistryObject<SoundEvent> FIREGUN = REGISTRY.register("firegun", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "firegun")));
	/**
	 * The order of declaration only decides the order in which suppliers are queued and run during
	 * registration; it has no effect on ids. A new sound can therefore be added anywhere after
	 * REGISTRY, provided its name is unique and its string matches in both places.
	 */
	public static final RegistryObject<SoundEvent> FLASH = REGISTRY.register("flash", () -> SoundEvent.m_262824_(new ResourceLocation("bf", "flash")));
}
