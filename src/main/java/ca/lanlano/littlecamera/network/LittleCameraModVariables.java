/*
 * Keeps the camera state between ticks and commands: one PlayerVariables attachment per entity and
 * one MapVariables record for the world. The PLAYER_VARIABLES supplier resolves only after
 * ATTACHMENT_TYPES is registered on the mod bus and registration has run, so getData must come
 * after that. Each entity builds its own PlayerVariables on first read, which keeps one player's
 * flight fields apart from another's.
 */
package ca.lanlano.littlecamera.network;

import ca.lanlano.littlecamera.LittleCameraMod;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class LittleCameraModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, LittleCameraMod.MODID);
	/**
	 * On an entity's first getData this supplier builds a fresh PlayerVariables, so every field
	 * starts at the defaults below.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.builder(() -> new PlayerVariables()).build());

	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "little_camera_mapvars";
		public String positionsStorage = "{}";
		/**
		 * Returned by get for any non-server level, so all such callers share this one object.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables load(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			data.positionsStorage = nbt.getString("positionsStorage");
			return data;
		}

		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putString("positionsStorage", positionsStorage);
			return nbt;
		}

		public void markSyncDirty() {
			this.setDirty();
		}

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel _level) {
				// Always uses the overworld's storage, so every server dimension shares one record
				// stored under DATA_NAME.
				return _level.getServer().overworld().getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load), DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static class PlayerVariables {
		boolean _syncDirty = false;
		/**
		 * Starts true, so a new player counts as not flying and CameraStopProcedure leaves its
		 * game mode alone.
		 */
		public boolean isPathFinished = true;
		public boolean canStart = false;
		public boolean speedCalculated = false;
		public double NbPos = 0;
		public double currentPos = 0;
		public double posToGo = 0;
		public double cameraTime = 0;
		public double deltaTime = 0;
		public double speedYaw = 0;
		public Vec3 pos1 = Vec3.ZERO;
		public Vec3 rotation1 = Vec3.ZERO;
		public Vec3 speed = Vec3.ZERO;

		public void markSyncDirty() {
			_syncDirty = true;
		}
	}
}
