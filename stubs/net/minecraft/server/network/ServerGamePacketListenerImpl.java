// Stand-in of Minecraft's ServerGamePacketListenerImpl: a teleport also stops the motion, as the client does.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class ServerGamePacketListenerImpl {
	private final ServerPlayer player;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	public void teleport(double x, double y, double z, float yRot, float xRot) {
		player.teleportTo(x, y, z);
		player.setDeltaMovement(Vec3.ZERO);
	}
}
