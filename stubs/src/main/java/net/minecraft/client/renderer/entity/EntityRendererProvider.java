// Stand-in for Minecraft 1.20.1: makes an entity renderer from a context. Not the real library.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> create(Context context);

	class Context {
		public final EntityRenderDispatcher dispatcher;
		public final EntityModelSet models;

		public Context(EntityRenderDispatcher dispatcher, EntityModelSet models) {
			this.dispatcher = dispatcher;
			this.models = models;
		}
	}
}
