// Stand-in for Minecraft 1.20.1: a named key binding with down state and a click count; KeyMapping.set(key, down) presses every binding of a key. Not the real library.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
	private static final Map<Integer, List<KeyMapping>> BY_KEY = new HashMap<>();
	public final String name;
	public final String category;
	public final int key;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, int key, String category) {
		this(name, InputConstants.Type.KEYSYM, key, category);
	}

	public KeyMapping(String name, InputConstants.Type type, int key, String category) {
		this.name = name;
		this.key = key;
		this.category = category;
		BY_KEY.computeIfAbsent(key, k -> new ArrayList<>()).add(this);
	}

	public static void set(int key, boolean down) {
		for (KeyMapping mapping : BY_KEY.getOrDefault(key, List.of())) {
			if (down)
				mapping.clickCount++;
			mapping.m_7249_(down);
		}
	}

	public boolean m_90857_() {
		return isDown;
	}

	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	public void m_7249_(boolean down) {
		isDown = down;
	}
}
