/*
 * Clears a player's camera path. It stops any flight in progress, zeroes the counters and vectors
 * used by the start and path procedures, and deletes that player's points from the shared JSON
 * storage.
 */
package ca.lanlano.littlecamera.procedures;

import ca.lanlano.littlecamera.network.LittleCameraModVariables;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class CameraResetProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Setting isPathFinished stops the tick handler from moving the player any further.
		entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).isPathFinished = true;
		entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).canStart = false;
		// With NbPos at 0 the next saved point is numbered 1 again, and since canStart is false,
		// start refuses until two new points exist.
		entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).NbPos = 0;
		entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).pos1 = Vec3.ZERO;
		entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).rotation1 = Vec3.ZERO;
		entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).speed = Vec3.ZERO;
		entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).markSyncDirty();
		JsonObject positionsStorageJOBJ = new Gson().fromJson(LittleCameraModVariables.MapVariables.get(world).positionsStorage, JsonObject.class);
		// Only keys that begin with this player's UUID are removed, so other players' points stay
		// in the shared storage.
		positionsStorageJOBJ.keySet().removeIf(key -> key.startsWith(entity.getUUID().toString()));
		LittleCameraModVariables.MapVariables.get(world).positionsStorage = positionsStorageJOBJ.toString();
		LittleCameraModVariables.MapVariables.get(world).markSyncDirty();
		entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).speedYaw = 0;
		entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).cameraTime = 0;
		entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).markSyncDirty();
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("All positions have been reset."), false);
	}
}
