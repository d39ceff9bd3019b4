/*
 * Mod entry point that registers the attachment types on the mod event bus, so each entity's
 * camera state can be created once registration has run.
 */
package ca.lanlano.littlecamera;

import ca.lanlano.littlecamera.network.LittleCameraModVariables;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(LittleCameraMod.MODID)
public class LittleCameraMod {
	public static final Logger LOGGER = LogManager.getLogger(LittleCameraMod.class);
	public static final String MODID = "little_camera";

	public LittleCameraMod(IEventBus modEventBus) {
		LittleCameraModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}
}
