// Stand-in for Minecraft 1.20.1: an attribute value on one entity. Not the real library.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
	private final Attribute attribute;
	private double baseValue;

	public AttributeInstance(Attribute attribute, double baseValue) {
		this.attribute = attribute;
		this.baseValue = baseValue;
	}

	public double m_22135_() {
		// No modifiers are added here; Minecraft applies them before clamping.
		return attribute.m_6740_(baseValue);
	}
}
