// Stand-in of Minecraft's Player: a chat message is printed on stdout.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
	private final Abilities abilities = new Abilities();

	public Player(Level level) {
		super(level);
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public abstract GameType gameMode();

	/**
	 * Ignores overlay; the game uses it for the action bar.
	 */
	public void displayClientMessage(Component message, boolean overlay) {
		System.out.println(message.getString());
	}
}
