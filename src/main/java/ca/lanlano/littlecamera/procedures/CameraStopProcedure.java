/*
 * Ends a running camera flight: only while the path is unfinished does it mark it finished, flag
 * it for sync and put a server player in creative; otherwise nothing changes.
 */
package ca.lanlano.littlecamera.procedures;

import ca.lanlano.littlecamera.network.LittleCameraModVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;

public class CameraStopProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).isPathFinished) {
			entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).isPathFinished = true;
			entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).markSyncDirty();
			if (entity instanceof ServerPlayer _player) {
				_player.setGameMode(GameType.CREATIVE);
			}
		}
	}
}
