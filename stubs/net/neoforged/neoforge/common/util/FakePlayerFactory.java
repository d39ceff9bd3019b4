// Stand-in of NeoForge's FakePlayerFactory.
package net.neoforged.neoforge.common.util;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayerFactory {
	public static ServerPlayer getMinecraft(ServerLevel level) {
		// Uncached plain player, unlike NeoForge's FakePlayer.
		return new ServerPlayer(level, 0);
	}
}
