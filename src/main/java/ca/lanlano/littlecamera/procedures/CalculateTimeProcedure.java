/*
 * Sums the straight-line lengths between a player's consecutive saved points, with each point
 * rounded to whole blocks. It divides the sum by cameraTime to get deltaTime, the distance to
 * cover each tick so the whole path takes that many ticks. cameraTime must already be set when
 * this runs.
 */
package ca.lanlano.littlecamera.procedures;

import ca.lanlano.littlecamera.LittleCameraMod;
import ca.lanlano.littlecamera.network.LittleCameraModVariables;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class CalculateTimeProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		JsonObject jobj = new JsonObject();
		double counter = 0;
		double totalDistance = 0;
		// A storage string that fails to parse is logged and treated as an empty object, which
		// leaves totalDistance at 0.
		jobj = new Object() {
			public JsonObject parse(String json) {
				try {
					return new Gson().fromJson(json, JsonObject.class);
				} catch (Exception e) {
					LittleCameraMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse(LittleCameraModVariables.MapVariables.get(world).positionsStorage);
		counter = entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).NbPos;
		// Walks the saved positions backwards, summing the length of each segment
		for (int index0 = 0, repeats = (int) (counter); index0 < repeats; index0++) {
			// Points are numbered from 1, so once counter reaches 1 there is no point 0, and the
			// remaining iterations add nothing.
			if (jobj.has(entity.getUUID() + "PosX" + counter) && jobj.has(entity.getUUID() + "PosX" + (counter - 1))) {
				totalDistance += new Vec3((Math.round(jobj.get(entity.getUUID() + "PosX" + counter).getAsDouble())), (Math.round(jobj.get(entity.getUUID() + "PosY" + counter).getAsDouble())), (Math.round(jobj.get(entity.getUUID() + "PosZ" + counter).getAsDouble()))).distanceTo(new Vec3((Math.round(jobj.get(entity.getUUID() + "PosX" + (counter - 1)).getAsDouble())), (Math.round(jobj.get(entity.getUUID() + "PosY" + (counter - 1)).getAsDouble())), (Math.round(jobj.get(entity.getUUID() + "PosZ" + (counter - 1)).getAsDouble()))));
				counter = counter - 1;
			}
		}
		// Example: points (0,64,0), (10,64,0) and (10,64,20) give 10 + 20 = 30 blocks. With
		// cameraTime 60, deltaTime is 0.5 blocks per tick.
		entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).deltaTime = (totalDistance / entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).cameraTime);
		entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).markSyncDirty();
	}
}
