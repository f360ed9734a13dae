// Stand-in for Minecraft 1.20.1: first or third person view. Not the real library.
package net.minecraft.client;

public enum CameraType {
	FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT;
}
