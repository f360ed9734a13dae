// Stand-in for playerAnimator: plays a keyframe animation: active until its end tick unless infinite. Not the real library.
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

public class KeyframeAnimationPlayer implements IAnimation {
	private final KeyframeAnimation data;
	private int currentTick;

	public KeyframeAnimationPlayer(KeyframeAnimation animation) {
		this(animation, 0);
	}

	public KeyframeAnimationPlayer(KeyframeAnimation animation, int startTick) {
		this.data = animation;
		this.currentTick = startTick;
	}

	public KeyframeAnimation getData() {
		return data;
	}

	@Override
	public boolean isActive() {
		return data != null && (data.isInfinite || currentTick <= data.endTick);
	}

	@Override
	public void tick() {
		if (isActive())
			currentTick++;
	}
}
