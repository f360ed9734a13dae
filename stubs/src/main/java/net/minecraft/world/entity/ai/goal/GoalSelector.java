// Stand-in for Minecraft 1.20.1: the goals of a mob, kept in a list (not run). Not the real library.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
	public final List<Goal> goals = new ArrayList<>();

	public void m_25352_(int priority, Goal goal) {
		goals.add(goal);
	}

	public void m_25363_(Goal goal) {
		goals.remove(goal);
	}
}
