/*
 * Empty procedure: execute takes no arguments and does nothing.
 */
package net.mcreator.bf.procedures;

public class OtladkaProcedure {
	public static void execute() {
	}
}
