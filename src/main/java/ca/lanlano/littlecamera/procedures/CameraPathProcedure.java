/*
 * Moves a player along their saved points on each player tick while isPathFinished is false. Each
 * tick it reads the target point posToGo from the world's JSON storage and, once per segment, gets
 * the velocity from CalculateSpeedProcedure, guarded by speedCalculated. It then applies that
 * velocity as the entity's motion. When the player reaches or passes the target, currentPos and
 * posToGo both step forward and speedCalculated is cleared, so the next tick computes the next
 * segment. The start procedure sets currentPos, posToGo and deltaTime before clearing
 * isPathFinished, and reaching the last point ends the flight in creative mode.
 */
package ca.lanlano.littlecamera.procedures;

import ca.lanlano.littlecamera.LittleCameraMod;
import ca.lanlano.littlecamera.network.LittleCameraModVariables;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class CameraPathProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The handler does no side check of its own; the isPathFinished flag alone decides whether
		// the player is moved.
		execute(event, event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		// Lets other code run one step directly, with no tick event.
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		JsonObject positionsStorageJOBJ = new JsonObject();
		double xToGo = 0;
		double yToGo = 0;
		double zToGo = 0;
		if (!entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).isPathFinished) {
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
			xToGo = positionsStorageJOBJ.get(entity.getUUID() + "PosX" + entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).posToGo).getAsDouble();
			yToGo = positionsStorageJOBJ.get(entity.getUUID() + "PosY" + entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).posToGo).getAsDouble();
			zToGo = positionsStorageJOBJ.get(entity.getUUID() + "PosZ" + entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).posToGo).getAsDouble();
			if (!entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).speedCalculated) {
				// The segment runs from currentPos to posToGo, which the start procedure sets to 1
				// and 2 and this method advances together.
				CalculateSpeedProcedure.execute(entity, positionsStorageJOBJ.get(entity.getUUID() + "PosX" + entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).currentPos).getAsDouble(), xToGo, positionsStorageJOBJ.get(entity.getUUID() + "PosY" + entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).currentPos).getAsDouble(), yToGo, positionsStorageJOBJ.get(entity.getUUID() + "PosZ" + entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).currentPos).getAsDouble(), zToGo);
			}
			// The motion is set again each tick, so the player keeps the segment's constant speed.
			entity.setDeltaMovement(new Vec3(entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).speed.x(), entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).speed.y(), entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).speed.z()));
			// Arrived in the point's block, or past it after a step longer than a block
			if (Math.round(entity.getX()) == Math.round(xToGo) && Math.round(entity.getY()) == Math.round(yToGo) && Math.round(entity.getZ()) == Math.round(zToGo) || (Math.round(xToGo) - entity.getX()) * entity.getDeltaMovement().x() + (Math.round(yToGo) - entity.getY()) * entity.getDeltaMovement().y() + (Math.round(zToGo) - entity.getZ()) * entity.getDeltaMovement().z() <= 0) {
				entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).currentPos = entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).currentPos + 1;
				entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).posToGo = entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).posToGo + 1;
				entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).speedCalculated = false;
				entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).markSyncDirty();
				// currentPos equals NbPos once the last saved point has just been reached.
				if (entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).currentPos == entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).NbPos) {
					entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).isPathFinished = true;
					entity.getData(LittleCameraModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof ServerPlayer _player) {
						// Creative mode is restored here because the start procedure switched the
						// player to spectator.
						_player.setGameMode(GameType.CREATIVE);
					}
				}
			}
		}
	}
}
