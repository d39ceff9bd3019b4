// Stand-in of Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
	private final int permissionLevel;
	private GameType gameMode = GameType.SURVIVAL;

	public ServerPlayer(ServerLevel level, int permissionLevel) {
		super(level);
		this.permissionLevel = permissionLevel;
	}

	@Override
	public GameType gameMode() {
		return gameMode;
	}

	public void setGameMode(GameType gameMode) {
		this.gameMode = gameMode;
		// Only instabuild changes here; the game also updates flying, mayfly and invulnerable.
		getAbilities().instabuild = gameMode == GameType.CREATIVE;
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, permissionLevel);
	}
}
