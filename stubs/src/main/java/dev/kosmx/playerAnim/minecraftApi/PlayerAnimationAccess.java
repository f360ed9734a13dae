// Stand-in for playerAnimator: per-player layers, made from the registered factories on first request. Not the real library.
package dev.kosmx.playerAnim.minecraftApi;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import dev.kosmx.playerAnim.api.layered.AnimationStack;
import dev.kosmx.playerAnim.api.layered.IAnimation;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public final class PlayerAnimationAccess {
	private static final Map<AbstractClientPlayer, PlayerAssociatedAnimationData> DATA = new WeakHashMap<>();

	public static PlayerAssociatedAnimationData getPlayerAssociatedData(AbstractClientPlayer player) {
		return DATA.computeIfAbsent(player, PlayerAssociatedAnimationData::new);
	}

	public static AnimationStack getPlayerAnimLayer(AbstractClientPlayer player) {
		return getPlayerAssociatedData(player).stack;
	}

	public static class PlayerAssociatedAnimationData {
		private final Map<ResourceLocation, IAnimation> layers = new HashMap<>();
		private final AnimationStack stack = new AnimationStack();

		PlayerAssociatedAnimationData(AbstractClientPlayer player) {
			for (PlayerAnimationFactory.FactoryHolder.Entry entry : PlayerAnimationFactory.ANIMATION_DATA_FACTORY.factories) {
				IAnimation layer = entry.factory().invoke(player);
				if (layer != null) {
					// The stack here ignores this priority and keeps layers in registration order,
					// unlike playerAnimator, which orders a player's layers by priority.
					stack.addAnimLayer(entry.priority(), layer);
					layers.put(entry.id(), layer);
				}
			}
		}

		public IAnimation get(ResourceLocation id) {
			return layers.get(id);
		}
	}
}
