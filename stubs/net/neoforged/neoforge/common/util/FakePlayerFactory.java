// Stand-in of NeoForge's FakePlayerFactory.
package net.neoforged.neoforge.common.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayerFactory {
	private static final Map<ServerLevel, ServerPlayer> fakePlayers = new HashMap<>();

	public static ServerPlayer getMinecraft(ServerLevel level) {
		return fakePlayers.computeIfAbsent(level, key -> new ServerPlayer(key, 0));
	}
}
