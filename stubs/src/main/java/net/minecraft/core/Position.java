// Stand-in for Minecraft 1.20.1: read access to an x,y,z position. Not the real library.
package net.minecraft.core;

public interface Position {
	double m_7096_();

	double m_7098_();

	double m_7094_();
}
