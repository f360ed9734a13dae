// Stand-in for Minecraft 1.20.1: a GUI screen. Not the real library.
package net.minecraft.client.gui.screens;

public abstract class Screen {
}
