// Stand-in for playerAnimator: a player animation that may be active and is ticked. Not the real library.
package dev.kosmx.playerAnim.api.layered;

public interface IAnimation {
	boolean isActive();

	default void tick() {
	}
}
