/*
 * Turns the segment between two saved points into a per-tick velocity stored on the player's
 * attachment. Both ends are rounded to whole blocks, and the unit direction is scaled by
 * deltaTime. Setting speedCalculated lets the path handler compute this once per segment instead
 * of every tick.
 */
package ca.lanlano.littlecamera.procedures;

import ca.lanlano.littlecamera.network.LittleCameraModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CalculateSpeedProcedure {
	public static void execute(Entity entity, double xOne, double xTwo, double yOne, double yTwo, double zOne, double zTwo) {
		if (entity == null)
			return;
		double xDiff = 0;
		double yDiff = 0;
		double zDiff = 0;
		double diff = 0;
		xDiff = (double) Math.round(xTwo) - Math.round(xOne);
		yDiff = (double) Math.round(yTwo) - Math.round(yOne);
		zDiff = (double) Math.round(zTwo) - Math.round(zOne);
		// Two points in one block give no speed
		diff = Math.max(1, Math.sqrt((xDiff * xDiff) + (yDiff * yDiff) + (zDiff * zDiff)));
		entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).speed = new Vec3(xDiff / diff * (entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).deltaTime), yDiff / diff * (entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).deltaTime), zDiff / diff * (entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).deltaTime));
		entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).speedCalculated = true;
		entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).markSyncDirty();
	}
}
