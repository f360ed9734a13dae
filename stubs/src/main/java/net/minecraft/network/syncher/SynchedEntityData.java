// Stand-in for Minecraft 1.20.1: an entity data map by accessor id; the host copies values server -> client with getNonDefaultValues (all, when the client copy is made), packDirty (those set since) and assignValues. Not the real library.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
	private static final Map<Class<?>, Integer> ENTITY_ID_POOL = new HashMap<>();
	private final Entity entity;
	private final Map<Integer, Object> values = new TreeMap<>();
	private final Map<Integer, EntityDataSerializer<?>> serializers = new HashMap<>();
	private final Set<Integer> dirty = new HashSet<>();

	public SynchedEntityData(Entity entity) {
		this.entity = entity;
	}

	public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
		int id = 0;
		for (Class<?> c = clazz; c != null; c = c.getSuperclass())
			if (ENTITY_ID_POOL.containsKey(c)) {
				id = ENTITY_ID_POOL.get(c) + 1;
				break;
			}
		// No upper bound here, unlike Minecraft, which throws once an id passes 254.
		ENTITY_ID_POOL.put(clazz, id);
		return new EntityDataAccessor<>(id, serializer);
	}

	public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
		if (values.containsKey(accessor.m_135015_()))
			throw new IllegalArgumentException("Duplicate id value for " + accessor.m_135015_() + "!");
		values.put(accessor.m_135015_(), value);
		serializers.put(accessor.m_135015_(), accessor.m_135016_());
	}

	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> accessor) {
		if (!values.containsKey(accessor.m_135015_()))
			throw new IllegalArgumentException("Unknown data id: " + accessor.m_135015_() + " on " + entity);
		return (T) values.get(accessor.m_135015_());
	}

	public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
		// The entity is not told of the change here, unlike Minecraft, which calls its
		// onSyncedDataUpdated.
		if (!Objects.equals(m_135370_(accessor), value)) {
			values.put(accessor.m_135015_(), value);
			dirty.add(accessor.m_135015_());
		}
	}

	public List<SynchedEntityData.DataValue<?>> m_252804_() {
		// Lists every value here, unlike Minecraft, which lists only non-default ones and gives
		// null when none are.
		List<SynchedEntityData.DataValue<?>> list = new ArrayList<>();
		values.forEach((id, v) -> list.add(new SynchedEntityData.DataValue<>(id, serializers.get(id), v)));
		return list;
	}

	public List<SynchedEntityData.DataValue<?>> m_135378_() {
		if (dirty.isEmpty())
			return null;
		List<SynchedEntityData.DataValue<?>> list = new ArrayList<>();
		for (int id : dirty)
			list.add(new SynchedEntityData.DataValue<>(id, serializers.get(id), values.get(id)));
		dirty.clear();
		return list;
	}

	public void m_135356_(List<SynchedEntityData.DataValue<?>> list) {
		for (SynchedEntityData.DataValue<?> dv : list)
			if (values.containsKey(dv.id()))
				values.put(dv.id(), dv.value());
	}

	public record DataValue<T>(int id, EntityDataSerializer<?> serializer, T value) {
	}
}
