// Stand-in for playerAnimator: a player's animation layers by priority; tick ticks them all. Not the real library.
package dev.kosmx.playerAnim.api.layered;

import java.util.ArrayList;
import java.util.List;

public class AnimationStack implements IAnimation {
	private final List<IAnimation> layers = new ArrayList<>();

	public void addAnimLayer(int priority, IAnimation layer) {
		layers.add(layer);
	}

	@Override
	public boolean isActive() {
		return layers.stream().anyMatch(IAnimation::isActive);
	}

	@Override
	public void tick() {
		layers.forEach(IAnimation::tick);
	}
}
