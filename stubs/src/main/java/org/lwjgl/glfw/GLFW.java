// Stand-in for GLFW: keyboard state that the host sets (setKey). Not the real library.
package org.lwjgl.glfw;

import java.util.HashSet;
import java.util.Set;

public class GLFW {
	public static final int GLFW_RELEASE = 0, GLFW_PRESS = 1;
	public static final int GLFW_MOUSE_BUTTON_LEFT = 0;
	public static final int GLFW_KEY_0 = 48, GLFW_KEY_1 = 49, GLFW_KEY_2 = 50;
	public static final int GLFW_KEY_R = 82, GLFW_KEY_S = 83, GLFW_KEY_W = 87, GLFW_KEY_X = 88;
	private static final Set<Integer> keys = new HashSet<>();

	public static void setKey(int key, boolean down) {
		if (down)
			keys.add(key);
		else
			keys.remove(key);
	}

	public static int glfwGetKey(long window, int key) {
		// The window is ignored; GLFW reads that window's own key state.
		return keys.contains(key) ? GLFW_PRESS : GLFW_RELEASE;
	}
}
