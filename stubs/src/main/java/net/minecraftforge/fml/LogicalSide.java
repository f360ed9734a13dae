// Stand-in for Forge 47: the logical side (client or server). Not the real library.
package net.minecraftforge.fml;

public enum LogicalSide {
	CLIENT, SERVER;
}
