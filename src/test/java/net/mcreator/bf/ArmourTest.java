/*
 * Boots a fresh Host for each test and checks armour and held-item behaviour: gas masks removing
 * the two gas effects, the overlays drawn on screen, and a chestplate equipping with its own
 * armour model. No state passes between tests.
 */
package net.mcreator.bf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import host.Host;
import host.Launcher;
import net.mcreator.bf.init.BfModItems;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.Test;

public class ArmourTest {
	/**
	 * Applies the two effects the gas grenade test also expects, each lasting 200 ticks, so after
	 * one tick they are still active unless equipment has removed them.
	 */
	private static void gas(LivingEntity p) {
		p.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200));
		p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200));
	}

	/**
	 * Compares the full namespace:path string against every blit the host's GUI recorded, so a
	 * texture drawn anywhere in the frame counts.
	 */
	private static boolean drawn(Host host, String texture) {
		return host.gui.blits.stream().anyMatch(b -> b.texture().toString().equals(texture));
	}

	@Test
	void germanMaskClearsGasWithinATick() {
		Host host = Launcher.boot();
		host.serverPlayer.m_8061_(EquipmentSlot.HEAD, new ItemStack(BfModItems.GERMNA_GAS_M_ASK_HELMET.get()));
		// The helmet is on before the gas arrives, so the single tick has to clear effects that
		// are already present.
		gas(host.serverPlayer);
		host.tick();
		assertFalse(host.serverPlayer.m_21023_(MobEffects.f_19604_));
		assertFalse(host.serverPlayer.m_21023_(MobEffects.f_19614_));
	}

	@Test
	void belgianMaskDrawsOverlayAndClearsGas() {
		Host host = Launcher.boot();
		host.serverPlayer.m_8061_(EquipmentSlot.HEAD, new ItemStack(BfModItems.BELGIAN_GAS_MASK_HELMET.get()));
		// The helmet is set on the server player while the gas goes on the client player, and the
		// assertions below read the client player.
		gas(host.localPlayer);
		host.tick();
		assertTrue(drawn(host, "bf:textures/screens/belgiangasmasknolozhenie.png"));
		assertFalse(host.localPlayer.m_21023_(MobEffects.f_19604_));
		assertFalse(host.localPlayer.m_21023_(MobEffects.f_19614_));
		// With no rifle held, the scope overlay must stay off even while the mask overlay is
		// drawn.
		assertFalse(drawn(host, "bf:textures/screens/einfieldscope.png"));
	}

	@Test
	void loadedEinfieldInOffHandDrawsScope() {
		Host host = Launcher.boot();
		// A first tick with empty hands shows the scope is not drawn by default, so the later draw
		// comes from the off-hand item.
		host.tick();
		assertFalse(drawn(host, "bf:textures/screens/einfieldscope.png"));
		host.serverPlayer.m_21008_(InteractionHand.OFF_HAND, new ItemStack(BfModItems.EINFIELDAMMO.get()));
		host.tick();
		assertTrue(drawn(host, "bf:textures/screens/einfieldscope.png"));
	}

	@Test
	void uniformPieceGoesOnItsSlotWithItsModel() {
		Host host = Launcher.boot();
		Item chest = BfModItems.GERMANASSAULT_CHESTPLATE.get();
		host.serverPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(chest));
		host.useItem(InteractionHand.MAIN_HAND);
		assertEquals(chest, host.serverPlayer.m_6844_(EquipmentSlot.CHEST).m_41720_());
		ItemStack stack = host.serverPlayer.m_6844_(EquipmentSlot.CHEST);
		// A humanoid model root needs these seven named parts; empty parts are enough because only
		// the identity of the returned model is compared.
		ModelPart e = new ModelPart(List.of(), Map.of());
		HumanoidModel<LivingEntity> original = new HumanoidModel<>(new ModelPart(List.of(), Map.of("head", e, "hat", e, "body", e, "right_arm", e, "left_arm", e, "right_leg", e, "left_leg", e)));
		assertNotSame(original, IClientItemExtensions.of(stack).getHumanoidArmorModel(host.localPlayer, stack, EquipmentSlot.CHEST, original));
	}
}
