/*
 * Declares the entity types of the "bf" namespace and connects the tank types to Forge's mod
 * lifecycle. Each static field passes a configured builder to register, which queues it in the
 * shared REGISTRY. The types exist only after that deferred register has fired, so the
 * RegistryObject handles are read with get() only inside the later event handlers. Nineteen
 * projectile-style types use MobCategory.MISC and fifteen tank types use MobCategory.MONSTER.
 * During common setup each tank class's init runs on the main thread, and during attribute
 * creation each tank type receives the attribute set built by its own class.
 */
package net.mcreator.bf.init;

import net.mcreator.bf.entity.A7VTankEntity;
import net.mcreator.bf.entity.AlligatorTankEntity;
import net.mcreator.bf.entity.AmmoEntity;
import net.mcreator.bf.entity.BurstynTankEntity;
import net.mcreator.bf.entity.FireParticleEntity;
import net.mcreator.bf.entity.FlashbombAmmoEntity;
import net.mcreator.bf.entity.FordTankEntity;
import net.mcreator.bf.entity.FraggrenadestandartammoEntity;
import net.mcreator.bf.entity.FrotTankEntity;
import net.mcreator.bf.entity.Ft17TankEntity;
import net.mcreator.bf.entity.GasgrenadeammoEntity;
import net.mcreator.bf.entity.GoebelTankEntity;
import net.mcreator.bf.entity.GussalliTankEntity;
import net.mcreator.bf.entity.HoltTankEntity;
import net.mcreator.bf.entity.ImpactGrenadeammoEntity;
import net.mcreator.bf.entity.ImprovisedGrenadeAmmoEntity;
import net.mcreator.bf.entity.IncendiarygrenadeammoEntity;
import net.mcreator.bf.entity.LauncherammoEntity;
import net.mcreator.bf.entity.LauterburTankEntity;
import net.mcreator.bf.entity.LightAntiTankGrenadeItemEntity;
import net.mcreator.bf.entity.MacfieTankEntity;
import net.mcreator.bf.entity.MachienGunAmmoEntity;
import net.mcreator.bf.entity.MinigrenadeammoEntity;
import net.mcreator.bf.entity.PedrailTankEntity;
import net.mcreator.bf.entity.PomilioTankEntity;
import net.mcreator.bf.entity.RohrgranateEntity;
import net.mcreator.bf.entity.SalinasTankEntity;
import net.mcreator.bf.entity.Shell37mmEntity;
import net.mcreator.bf.entity.Shell57mmEntity;
import net.mcreator.bf.entity.ShotgunCartidgeArrowEntity;
import net.mcreator.bf.entity.SmokeammoEntity;
import net.mcreator.bf.entity.TankgewehrShellEntity;
import net.mcreator.bf.entity.TreffasTankEntity;
import net.mcreator.bf.entity.VickersShellEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BfModEntities {
	/**
	 * Must stay above every field that calls register. Static fields initialise from top to
	 * bottom, so if it were moved lower, REGISTRY would still be null when the first register call
	 * runs and the class would fail to load. Every entry is namespaced "bf", so AMMO below is
	 * addressed as "bf:projectile_ammo".
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "bf");
	/**
	 * Template shared by all nineteen MISC types: a client factory, velocity updates, tracking
	 * range 64, update interval 1 and m_20699_(0.5f, 0.5f). With an interval of 1, position
	 * updates go out every tick, which is 20 times a second at the normal tick rate. Registry
	 * names in this group start with "projectile_", while tank names do not.
	 */
	public static final RegistryObject<EntityType<AmmoEntity>> AMMO = register("projectile_ammo",
			EntityType.Builder.<AmmoEntity>m_20704_(AmmoEntity::new, MobCategory.MISC).setCustomClientFactory(AmmoEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * The registry name string is the id that saved entities refer to. Changing it detaches
	 * existing entities of this kind from the type, even if the Java field name stays the same.
	 */
	public static final RegistryObject<EntityType<LauncherammoEntity>> LAUNCHERAMMO = register("projectile_launcherammo",
			EntityType.Builder.<LauncherammoEntity>m_20704_(LauncherammoEntity::new, MobCategory.MISC).setCustomClientFactory(LauncherammoEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * Same options as AMMO, wrapped over more lines; only the class, its two constructor
	 * references and the registry name differ between projectile entries.
	 */
	public static final RegistryObject<EntityType<FraggrenadestandartammoEntity>> FRAGGRENADESTANDARTAMMO = register("projectile_fraggrenadestandartammo",
			EntityType.Builder.<FraggrenadestandartammoEntity>m_20704_(FraggrenadestandartammoEntity::new, MobCategory.MISC)
					.setCustomClientFactory(FraggrenadestandartammoEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<RohrgranateEntity>> ROHRGRANATE = register("projectile_rohrgranate",
			EntityType.Builder.<RohrgranateEntity>m_20704_(RohrgranateEntity::new, MobCategory.MISC).setCustomClientFactory(RohrgranateEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<GasgrenadeammoEntity>> GASGRENADEAMMO = register("projectile_gasgrenadeammo",
			EntityType.Builder.<GasgrenadeammoEntity>m_20704_(GasgrenadeammoEntity::new, MobCategory.MISC).setCustomClientFactory(GasgrenadeammoEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<ImpactGrenadeammoEntity>> IMPACT_GRENADEAMMO = register("projectile_impact_grenadeammo",
			EntityType.Builder.<ImpactGrenadeammoEntity>m_20704_(ImpactGrenadeammoEntity::new, MobCategory.MISC)
					.setCustomClientFactory(ImpactGrenadeammoEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
					.m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<IncendiarygrenadeammoEntity>> INCENDIARYGRENADEAMMO = register("projectile_incendiarygrenadeammo",
			EntityType.Builder.<IncendiarygrenadeammoEntity>m_20704_(IncendiarygrenadeammoEntity::new, MobCategory.MISC)
					.setCustomClientFactory(IncendiarygrenadeammoEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
					.m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<MinigrenadeammoEntity>> MINIGRENADEAMMO = register("projectile_minigrenadeammo",
			EntityType.Builder.<MinigrenadeammoEntity>m_20704_(MinigrenadeammoEntity::new, MobCategory.MISC).setCustomClientFactory(MinigrenadeammoEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<SmokeammoEntity>> SMOKEAMMO = register("projectile_smokeammo",
			EntityType.Builder.<SmokeammoEntity>m_20704_(SmokeammoEntity::new, MobCategory.MISC).setCustomClientFactory(SmokeammoEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<LightAntiTankGrenadeItemEntity>> LIGHT_ANTI_TANK_GRENADE_ITEM = register("projectile_light_anti_tank_grenade_item",
			EntityType.Builder.<LightAntiTankGrenadeItemEntity>m_20704_(LightAntiTankGrenadeItemEntity::new, MobCategory.MISC)
					.setCustomClientFactory(LightAntiTankGrenadeItemEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<ImprovisedGrenadeAmmoEntity>> IMPROVISED_GRENADE_AMMO = register("projectile_improvised_grenade_ammo",
			EntityType.Builder.<ImprovisedGrenadeAmmoEntity>m_20704_(ImprovisedGrenadeAmmoEntity::new, MobCategory.MISC)
					.setCustomClientFactory(ImprovisedGrenadeAmmoEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<ShotgunCartidgeArrowEntity>> SHOTGUN_CARTIDGE_ARROW = register("projectile_shotgun_cartidge_arrow",
			EntityType.Builder.<ShotgunCartidgeArrowEntity>m_20704_(ShotgunCartidgeArrowEntity::new, MobCategory.MISC)
					.setCustomClientFactory(ShotgunCartidgeArrowEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * Tank template, which differs from the projectiles in three ways: MobCategory.MONSTER, an
	 * update interval of 3 (movement synced every third tick, about 6.7 times a second at 20
	 * ticks), and a per-tank m_20699_ pair. Salinas is the only type in this class whose chain
	 * also calls m_20719_, so that call's effect applies to this tank alone.
	 */
	public static final RegistryObject<EntityType<SalinasTankEntity>> SALINAS_TANK = register("salinas_tank",
			EntityType.Builder.<SalinasTankEntity>m_20704_(SalinasTankEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(SalinasTankEntity::new).m_20719_().m_20699_(5f, 3.4f));
	/**
	 * Like the other shells, this projectile reuses the same 0.5f pair and tracking range as the
	 * grenades; nothing in this class distinguishes shell calibres beyond the class and the
	 * registry name.
	 */
	public static final RegistryObject<EntityType<Shell37mmEntity>> SHELL_37MM = register("projectile_shell_37mm",
			EntityType.Builder.<Shell37mmEntity>m_20704_(Shell37mmEntity::new, MobCategory.MISC).setCustomClientFactory(Shell37mmEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<VickersShellEntity>> VICKERS_SHELL = register("projectile_vickers_shell",
			EntityType.Builder.<VickersShellEntity>m_20704_(VickersShellEntity::new, MobCategory.MISC).setCustomClientFactory(VickersShellEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * The registry name mirrors the field name in lower case with underscores, as every entry here
	 * does, which keeps the field easy to find from an id.
	 */
	public static final RegistryObject<EntityType<MachienGunAmmoEntity>> MACHIEN_GUN_AMMO = register("projectile_machien_gun_ammo",
			EntityType.Builder.<MachienGunAmmoEntity>m_20704_(MachienGunAmmoEntity::new, MobCategory.MISC).setCustomClientFactory(MachienGunAmmoEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<TankgewehrShellEntity>> TANKGEWEHR_SHELL = register("projectile_tankgewehr_shell",
			EntityType.Builder.<TankgewehrShellEntity>m_20704_(TankgewehrShellEntity::new, MobCategory.MISC).setCustomClientFactory(TankgewehrShellEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * Burstyn's second value of 1.8f, shared with Gussalli, is the smallest second value among the
	 * tanks. The largest is Pomilio's 4.7f. First values run from Ford's 4f to Macfie's 10.6f.
	 */
	public static final RegistryObject<EntityType<BurstynTankEntity>> BURSTYN_TANK = register("burstyn_tank",
			EntityType.Builder.<BurstynTankEntity>m_20704_(BurstynTankEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(BurstynTankEntity::new).m_20699_(5f, 1.8f));
	public static final RegistryObject<EntityType<GussalliTankEntity>> GUSSALLI_TANK = register("gussalli_tank",
			EntityType.Builder.<GussalliTankEntity>m_20704_(GussalliTankEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(GussalliTankEntity::new).m_20699_(4.4f, 1.8f));
	/**
	 * Unlike Salinas, this chain and every other tank chain end directly with m_20699_ after the
	 * client factory, with no extra call.
	 */
	public static final RegistryObject<EntityType<FordTankEntity>> FORD_TANK = register("ford_tank",
			EntityType.Builder.<FordTankEntity>m_20704_(FordTankEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(FordTankEntity::new).m_20699_(4f, 2.45f));
	public static final RegistryObject<EntityType<TreffasTankEntity>> TREFFAS_TANK = register("treffas_tank",
			EntityType.Builder.<TreffasTankEntity>m_20704_(TreffasTankEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(TreffasTankEntity::new).m_20699_(6.7f, 3.1f));
	public static final RegistryObject<EntityType<HoltTankEntity>> HOLT_TANK = register("holt_tank",
			EntityType.Builder.<HoltTankEntity>m_20704_(HoltTankEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(HoltTankEntity::new).m_20699_(6.3f, 3.9f));
	public static final RegistryObject<EntityType<Shell57mmEntity>> SHELL_57MM = register("projectile_shell_57mm",
			EntityType.Builder.<Shell57mmEntity>m_20704_(Shell57mmEntity::new, MobCategory.MISC).setCustomClientFactory(Shell57mmEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * Registered as a full entity type using the projectile template, not as a particle type, so
	 * it gets the same per-tick sync and 0.5f pair as the shells.
	 */
	public static final RegistryObject<EntityType<FireParticleEntity>> FIRE_PARTICLE = register("projectile_fire_particle",
			EntityType.Builder.<FireParticleEntity>m_20704_(FireParticleEntity::new, MobCategory.MISC).setCustomClientFactory(FireParticleEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<PedrailTankEntity>> PEDRAIL_TANK = register("pedrail_tank",
			EntityType.Builder.<PedrailTankEntity>m_20704_(PedrailTankEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(PedrailTankEntity::new).m_20699_(7.4f, 2.4f));
	public static final RegistryObject<EntityType<FrotTankEntity>> FROT_TANK = register("frot_tank",
			EntityType.Builder.<FrotTankEntity>m_20704_(FrotTankEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(FrotTankEntity::new).m_20699_(7f, 3.2f));
	public static final RegistryObject<EntityType<GoebelTankEntity>> GOEBEL_TANK = register("goebel_tank",
			EntityType.Builder.<GoebelTankEntity>m_20704_(GoebelTankEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(GoebelTankEntity::new).m_20699_(8f, 2.9f));
	public static final RegistryObject<EntityType<FlashbombAmmoEntity>> FLASHBOMB_AMMO = register("projectile_flashbomb_ammo",
			EntityType.Builder.<FlashbombAmmoEntity>m_20704_(FlashbombAmmoEntity::new, MobCategory.MISC).setCustomClientFactory(FlashbombAmmoEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * Every MONSTER type declared here also appears in init and registerAttributes. A new tank
	 * therefore needs a field, an init line and a put line, or its setup and attributes are
	 * skipped.
	 */
	public static final RegistryObject<EntityType<LauterburTankEntity>> LAUTERBUR_TANK = register("lauterbur_tank",
			EntityType.Builder.<LauterburTankEntity>m_20704_(LauterburTankEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(LauterburTankEntity::new).m_20699_(7f, 4.4f));
	public static final RegistryObject<EntityType<AlligatorTankEntity>> ALLIGATOR_TANK = register("alligator_tank",
			EntityType.Builder.<AlligatorTankEntity>m_20704_(AlligatorTankEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(AlligatorTankEntity::new).m_20699_(7.6f, 4.1f));
	public static final RegistryObject<EntityType<MacfieTankEntity>> MACFIE_TANK = register("macfie_tank",
			EntityType.Builder.<MacfieTankEntity>m_20704_(MacfieTankEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(MacfieTankEntity::new).m_20699_(10.6f, 3.4f));
	public static final RegistryObject<EntityType<PomilioTankEntity>> POMILIO_TANK = register("pomilio_tank",
			EntityType.Builder.<PomilioTankEntity>m_20704_(PomilioTankEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(PomilioTankEntity::new).m_20699_(9.1f, 4.7f));
	/**
	 * The field name A_7_V_TANK below and FT_17_TANK here follow their registry names' underscore
	 * placement, "ft_17_tank" and "a_7_v_tank", rather than the class names.
	 */
	public static final RegistryObject<EntityType<Ft17TankEntity>> FT_17_TANK = register("ft_17_tank",
			EntityType.Builder.<Ft17TankEntity>m_20704_(Ft17TankEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(Ft17TankEntity::new).m_20699_(5.1f, 2.7f));
	public static final RegistryObject<EntityType<A7VTankEntity>> A_7_V_TANK = register("a_7_v_tank",
			EntityType.Builder.<A7VTankEntity>m_20704_(A7VTankEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(A7VTankEntity::new).m_20699_(9.3f, 4.2f));

	/**
	 * The builder is captured in the supplier, and m_20712_ is called with the same registryname
	 * only when the deferred register fires, not when the class loads. The returned RegistryObject
	 * is empty until then. DeferredRegister rejects a repeated name with an exception, so each
	 * string passed here must be unique; the 34 names shown are.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * Runs once during common setup, after the entity types have been registered, so the tank
	 * classes' init code can rely on their types existing.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork holds the lambda until Forge's parallel setup stage finishes and then runs
		// it on the main thread. The fifteen init calls therefore execute one after another in the
		// order listed, not concurrently with other mods' setup. Projectile classes have no init
		// call here.
		event.enqueueWork(() -> {
			SalinasTankEntity.init();
			BurstynTankEntity.init();
			GussalliTankEntity.init();
			FordTankEntity.init();
			TreffasTankEntity.init();
			HoltTankEntity.init();
			PedrailTankEntity.init();
			FrotTankEntity.init();
			GoebelTankEntity.init();
			LauterburTankEntity.init();
			AlligatorTankEntity.init();
			MacfieTankEntity.init();
			PomilioTankEntity.init();
			Ft17TankEntity.init();
			// A7V is last here and last in registerAttributes, matching the declaration order of
			// the tank fields; keeping the three lists in the same order makes a missing tank easy
			// to spot.
			A7VTankEntity.init();
		});
	}

	/**
	 * Forge posts this event on the mod bus after entity types are registered, so each get() below
	 * returns a live type. Each MONSTER type declared above is paired with the result of its own
	 * class's createAttributes, with m_22265_ applied to that builder before put. The nineteen
	 * MISC types get no entry.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// put accepts any tank type with any attribute set, so pairing SALINAS_TANK with another
		// class's createAttributes would still compile. Each line must keep the field and the
		// class matched by hand.
		event.put(SALINAS_TANK.get(), SalinasTankEntity.createAttributes().m_22265_());
		event.put(BURSTYN_TANK.get(), BurstynTankEntity.createAttributes().m_22265_());
		event.put(GUSSALLI_TANK.get(), GussalliTankEntity.createAttributes().m_22265_());
		event.put(FORD_TANK.get(), FordTankEntity.createAttributes().m_22265_());
		event.put(TREFFAS_TANK.get(), TreffasTankEntity.createAttributes().m_22265_());
		event.put(HOLT_TANK.get(), HoltTankEntity.createAttributes().m_22265_());
		event.put(PEDRAIL_TANK.get(), PedrailTankEntity.createAttributes().m_22265_());
		event.put(FROT_TANK.get(), FrotTankEntity.createAttributes().m_22265_());
		event.put(GOEBEL_TANK.get(), GoebelTankEntity.createAttributes().m_22265_());
		event.put(LAUTERBUR_TANK.get(), LauterburTankEntity.createAttributes().m_22265_());
		event.put(ALLIGATOR_TANK.get(), AlligatorTankEntity.createAttributes().m_22265_());
		event.put(MACFIE_TANK.get(), MacfieTankEntity.createAttributes().m_22265_());
		event.put(POMILIO_TANK.get(), PomilioTankEntity.createAttributes().m_22265_());
		event.put(FT_17_TANK.get(), Ft17TankEntity.createAttributes().m_22265_());
		// Entries are keyed by entity type, so the order of these put calls does not change which
		// attributes a type receives.
		event.put(A_7_V_TANK.get(), A7VTankEntity.createAttributes().m_22265_());
	}
}
