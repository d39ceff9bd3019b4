// Stand-in of Minecraft's Direction.
package net.minecraft.core;

public enum Direction {
	/**
	 * Only two of the game's six.
	 */
	DOWN, SOUTH
}
