// Stand-in for playerAnimator: a named animation with its end tick (no keyframes). Not the real library.
package dev.kosmx.playerAnim.core.data;

public final class KeyframeAnimation {
	public final String name;
	public final int endTick;
	public final boolean isInfinite;

	public KeyframeAnimation(String name, int endTick, boolean isInfinite) {
		this.name = name;
		this.endTick = endTick;
		this.isInfinite = isInfinite;
	}
}
