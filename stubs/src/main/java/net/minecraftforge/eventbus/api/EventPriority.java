// Stand-in for Forge 47: listener order on a bus. Not the real library.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
	HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
