// Stand-in for Minecraft 1.20.1: an entity width and height. Not the real library.
package net.minecraft.world.entity;

public class EntityDimensions {
	public final float f_20377_;
	public final float f_20378_;
	public final boolean f_20379_;

	public EntityDimensions(float width, float height, boolean fixed) {
		this.f_20377_ = width;
		this.f_20378_ = height;
		this.f_20379_ = fixed;
	}

	public static EntityDimensions m_20384_(float width, float height) {
		return new EntityDimensions(width, height, false);
	}
}
