// Stand-in of Minecraft's Level; there is no client here.
package net.minecraft.world.level;

public abstract class Level implements LevelAccessor {
	public boolean isClientSide() {
		return false;
	}
}
