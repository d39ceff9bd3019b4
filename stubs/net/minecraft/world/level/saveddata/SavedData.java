// Stand-in of Minecraft's SavedData.
package net.minecraft.world.level.saveddata;

import java.util.function.Supplier;

public abstract class SavedData {
	private boolean dirty;

	public void setDirty() {
		dirty = true;
	}

	public record Factory<T extends SavedData>(Supplier<T> constructor) {
	}
}
