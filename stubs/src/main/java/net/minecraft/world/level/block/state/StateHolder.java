// Stand-in for Minecraft 1.20.1: property values of a block state; setValue looks the state up in its definition. Not the real library.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
	protected final O f_61112_;
	private final Map<Property<?>, Comparable<?>> values;
	StateDefinition<O, ?> definition;

	protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
		this.f_61112_ = owner;
		this.values = Map.copyOf(values);
	}

	@Override
	public String toString() {
		// Prints {key=value}; Minecraft prints [name=value,...].
		return f_61112_ + (values.isEmpty() ? "" : values.toString());
	}
}
