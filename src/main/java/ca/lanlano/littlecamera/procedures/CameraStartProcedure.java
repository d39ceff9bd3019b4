/*
 * Starts a camera flight for a player in creative or spectator mode who has at least two saved
 * points. It records the requested duration, aims the path at the segment from point 1 to point 2,
 * and derives deltaTime from the total path length. It then switches the player to spectator and
 * teleports them to the first point. isPathFinished is cleared last, and from then on the tick
 * handler moves the player.
 */
package ca.lanlano.littlecamera.procedures;

import ca.lanlano.littlecamera.network.LittleCameraModVariables;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;

public class CameraStartProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Players in other modes get no message and nothing changes; only a missing canStart is
		// reported.
		if (entity instanceof Player _plr && _plr.getAbilities().instabuild || entity instanceof Player _plr1 && _plr1.gameMode() == GameType.SPECTATOR) {
			if (entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).canStart) {
				// cameraTime must be set before CalculateTimeProcedure runs, because that
				// procedure divides the path length by it.
				entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).cameraTime = DoubleArgumentType.getDouble(arguments, "ticks");
				entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).currentPos = 1;
				entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).posToGo = 2;
				entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).speedCalculated = false;
				entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).markSyncDirty();
				CalculateTimeProcedure.execute(world, entity);
				if (entity instanceof ServerPlayer _player) {
					_player.setGameMode(GameType.SPECTATOR);
				}
				// pos1 is the first saved point, where segment 1 to 2 begins.
				entity.teleportTo(entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).pos1.x(), entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).pos1.y(), entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).pos1.z());
				// The connection teleport also sends the new position to the client, keeping the
				// current yaw and pitch.
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).pos1.x(), entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).pos1.y(), entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).pos1.z(), entity.getYRot(), entity.getXRot());
				// The flag is cleared only after all setup, so the tick handler begins with
				// targets, timing and position already in place.
				entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).isPathFinished = false;
				entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("You can not start the camera. Check if you have enough positions."), false);
			}
		}
	}
}
