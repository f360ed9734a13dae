/*
 * Chooses the player animation each call while TRENCHGUN_2 is held and stores the state name as
 * lastGeckoAnim in the entity's persistent data and as geckoAnim on the item tag. Only the client
 * changes the animation layer; both sides keep the strings. Off hand only gives scopenormal,
 * sprinting gives run, and on the ground with it in the main hand gives firenormal. Airborne
 * without sprinting changes nothing.
 */
package net.mcreator.bf.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.Trenchgun2Item;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * Дробовик в руке — выбор анимации игрока каждый тик.
 * • Offhand → scopenormal
 * • Бег → run
 * • Mainhand на земле → firenormal
 * Пока проигрывается reload, анимация не меняется.
 */
public class Trenchgun2KazhdyiTikVRukieProcedure {
public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
if (entity == null) return;

// An absent key gives an empty string, matching none of the states, so the first branch taken
// always writes.
String lastAnim     = entity.getPersistentData().m_128461_("lastGeckoAnim");
boolean inMain = (entity instanceof LivingEntity _l ? _l.m_21205_() : ItemStack.f_41583_).m_41720_() == BfModItems.TRENCHGUN_2.get();
boolean inOff = (entity instanceof LivingEntity _l ? _l.m_21206_() : ItemStack.f_41583_).m_41720_() == BfModItems.TRENCHGUN_2.get();
boolean inH = inMain || inOff;

// The off-hand case is checked before the reload guard, so it can replace the state even while a
// reload clip runs.
if (inOff && !inMain) {
if (world.m_5776_() && entity instanceof AbstractClientPlayer p) {
var l = (ModifierLayer<IAnimation>) PlayerAnimationAccess
.getPlayerAssociatedData(p).get(new ResourceLocation("bf", "player_animation"));
// Only an idle layer gets scopenormal, so a clip in progress finishes first.
if (l != null && !l.isActive()) l.setAnimation(new KeyframeAnimationPlayer(
PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "scopenormal"))));
}
if (!"empty".equals(lastAnim)) {
entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
// The tag is written only when the passed stack holds a Trenchgun2Item.
if (itemstack.m_41720_() instanceof Trenchgun2Item)
itemstack.m_41784_().m_128359_("geckoAnim", "empty");
}
return;
}
if (!inH) return;

ModifierLayer<IAnimation> layer = null;
if (world.m_5776_() && entity instanceof AbstractClientPlayer p) {
layer = (ModifierLayer<IAnimation>) PlayerAnimationAccess
.getPlayerAssociatedData(p).get(new ResourceLocation("bf", "player_animation"));
}

// Защита reload: пока reload-клип проигрывается,
// не прерываем его на run/idle.
boolean lastReload    = "reload".equals(lastAnim);
// The layer is only set on the client, so on the server this is always false and the code below
// runs.
boolean reloadPlaying = layer != null && layer.isActive() && lastReload;
if (reloadPlaying) return;

if (entity.m_20142_()) {
if (world.m_5776_() && entity instanceof AbstractClientPlayer p) {
var l = (ModifierLayer<IAnimation>) PlayerAnimationAccess
.getPlayerAssociatedData(p).get(new ResourceLocation("bf", "player_animation"));
// Run starts again if the layer has gone idle or the last state was not run, keeping it looping
// during a sprint.
if (l != null && (!l.isActive() || !"run".equals(lastAnim))) l.setAnimation(new KeyframeAnimationPlayer(
PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "run"))));
}
if (!"run".equals(lastAnim)) {
entity.getPersistentData().m_128359_("lastGeckoAnim", "run");
if (itemstack.m_41720_() instanceof Trenchgun2Item)
itemstack.m_41784_().m_128359_("geckoAnim", "run");
}
} else if (entity.m_20096_() && inMain) {
if (world.m_5776_() && entity instanceof AbstractClientPlayer p) {
var l = (ModifierLayer<IAnimation>) PlayerAnimationAccess
.getPlayerAssociatedData(p).get(new ResourceLocation("bf", "player_animation"));
// firenormal waits for an idle layer, so it never interrupts a clip already playing.
if (l != null && !l.isActive()) l.setAnimation(new KeyframeAnimationPlayer(
PlayerAnimationRegistry.getAnimation(new ResourceLocation("bf", "firenormal"))));
}
if (!"empty".equals(lastAnim)) {
entity.getPersistentData().m_128359_("lastGeckoAnim", "empty");
if (itemstack.m_41720_() instanceof Trenchgun2Item)
itemstack.m_41784_().m_128359_("geckoAnim", "empty");
}
}
}
}
