/*
 * Saves the player's current position as the next numbered point of their camera path. NbPos is
 * raised first, so points are numbered from 1, and canStart becomes true from the second point,
 * since a path needs at least two. The coordinates go into the world's JSON storage string, which
 * all players share and which tells their entries apart by UUID prefix. The first point is also
 * kept as pos1, where the start procedure teleports the player.
 */
package ca.lanlano.littlecamera.procedures;

import ca.lanlano.littlecamera.LittleCameraMod;
import ca.lanlano.littlecamera.network.LittleCameraModVariables;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class CameraPosProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		JsonObject positionsStorageJOBJ = new JsonObject();
		entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).NbPos = entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).NbPos + 1;
		entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).canStart = entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).NbPos >= 2;
		entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).markSyncDirty();
		// If the storage string fails to parse, the error is logged and the points are added to an
		// empty object instead.
		positionsStorageJOBJ = new Object() {
			public JsonObject parse(String json) {
				try {
					return new Gson().fromJson(json, JsonObject.class);
				} catch (Exception e) {
					LittleCameraMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse(LittleCameraModVariables.MapVariables.get(world).positionsStorage);
		// Each position is stored under the player's UUID followed by PosX<n>, PosY<n> and PosZ<n>
		positionsStorageJOBJ.addProperty(entity.getUUID() + "PosX" + entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).NbPos, entity.getX());
		positionsStorageJOBJ.addProperty(entity.getUUID() + "PosY" + entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).NbPos, entity.getY());
		positionsStorageJOBJ.addProperty(entity.getUUID() + "PosZ" + entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).NbPos, entity.getZ());
		// The whole object is serialised back into the string and marked dirty so the new point is
		// saved and synced.
		LittleCameraModVariables.MapVariables.get(world).positionsStorage = positionsStorageJOBJ.toString();
		LittleCameraModVariables.MapVariables.get(world).markSyncDirty();
		if (entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).NbPos == 1) {
			// pos1 is written only for the first point; later points live only in the JSON
			// storage.
			entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).pos1 = new Vec3(entity.getX(), entity.getY(), entity.getZ());
			entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).markSyncDirty();
		}
		// Only the server side sends the message, so it appears once. The coordinates are floored
		// for display, while the stored values keep full precision.
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("The position " + entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).NbPos + " has been saved at " + Math.floor(entity.getX()) + " " + Math.floor(entity.getY()) + " " + Math.floor(entity.getZ()) + "."), false);
	}
}
