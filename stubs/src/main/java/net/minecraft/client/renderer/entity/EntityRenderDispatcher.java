// Stand-in for Minecraft 1.20.1: the entity renderers by entity type (the host registers them); players get a PlayerRenderer. Not the real library.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
	public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
	private final EntityModelSet models;
	private PlayerRenderer playerRenderer;

	public EntityRenderDispatcher(EntityModelSet models) {
		this.models = models;
	}

	public <T extends Entity> EntityRenderer<T> register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
		EntityRenderer<T> renderer = provider.create(new EntityRendererProvider.Context(this, models));
		renderers.put(type, renderer);
		return renderer;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
		if (entity instanceof AbstractClientPlayer) {
			if (playerRenderer == null)
				playerRenderer = new PlayerRenderer(new EntityRendererProvider.Context(this, models), false);
			return (EntityRenderer) playerRenderer;
		}
		return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
	}
}
