// Stand-in for Minecraft 1.20.1: who asks for a shape. Not the real library.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
	/**
	 * A new object each call; Minecraft returns one shared empty context.
	 */
	static CollisionContext m_82749_() {
		return new CollisionContext() {
		};
	}
}
