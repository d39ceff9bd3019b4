// Stand-in of the game's dedicated server: loads the mod as NeoForge would, then runs what one operator types on stdin.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main {
	private static CommandDispatcher<CommandSourceStack> dispatcher;

	public static void main(String[] args) throws Exception {
		ServerPlayer player = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine())
			run(player, line);
	}

	public static ServerPlayer start() throws Exception {
		IEventBus modBus = BusBuilder.builder().build();
		Path root = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				String name = root.relativize(file).toString();
				if (!name.endsWith(".class"))
					continue;
				Class<?> type = Class.forName(name.replace(".class", "").replace(File.separatorChar, '.'));
				if (type.isAnnotationPresent(Mod.class))
					type.getConstructor(IEventBus.class).newInstance(modBus);
				if (type.isAnnotationPresent(EventBusSubscriber.class))
					NeoForge.EVENT_BUS.register(type);
			}
		}
		modBus.post(new RegisterEvent());
		dispatcher = new CommandDispatcher<>();
		DoubleArgumentType coordinate = DoubleArgumentType.doubleArg(-3.0E7);
		// Takes only absolute numbers, where the game's /tp also takes targets and ~ coordinates.
		dispatcher.register(Commands.literal("tp").then(Commands.argument("x", coordinate).then(Commands.argument("y", coordinate).then(Commands.argument("z", coordinate).executes(arguments -> {
			ServerPlayer player = (ServerPlayer) arguments.getSource().getEntity();
			player.connection.teleport(DoubleArgumentType.getDouble(arguments, "x"), DoubleArgumentType.getDouble(arguments, "y"), DoubleArgumentType.getDouble(arguments, "z"), player.getYRot(), player.getXRot());
			return 1;
		})))));
		// Runs all ticks at once and prints the player's place, where the game's /tick step lets
		// them pass on later server ticks.
		dispatcher.register(Commands.literal("tick").then(Commands.literal("step").then(Commands.argument("n", DoubleArgumentType.doubleArg(1)).executes(arguments -> {
			ServerPlayer player = (ServerPlayer) arguments.getSource().getEntity();
			int ticks = (int) DoubleArgumentType.getDouble(arguments, "n");
			for (int tick = 0; tick < ticks; tick++)
				tick((ServerLevel) player.level());
			System.out.printf("Player is at %.2f %.2f %.2f in %s%n", player.getX(), player.getY(), player.getZ(), player.gameMode());
			return 1;
		}))));
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
		ServerLevel overworld = new MinecraftServer().overworld();
		ServerPlayer player = new ServerPlayer(overworld, 4);
		player.setGameMode(GameType.CREATIVE);
		player.teleportTo(0, 64, 0);
		overworld.players().add(player);
		return player;
	}

	public static void run(ServerPlayer player, String line) {
		try {
			dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, player.createCommandSourceStack());
		} catch (CommandSyntaxException e) {
			System.out.println(e.getMessage());
		}
	}

	// One game tick: each player moves, air drag damps its motion, then PlayerTickEvent.Post.
	private static void tick(ServerLevel level) {
		for (ServerPlayer player : level.players()) {
			Vec3 motion = player.getDeltaMovement();
			player.setPos(player.getX() + motion.x(), player.getY() + motion.y(), player.getZ() + motion.z());
			player.setDeltaMovement(new Vec3(motion.x() * 0.91, motion.y() * 0.98, motion.z() * 0.91));
			// Posts only Post; NeoForge also posts PlayerTickEvent.Pre before the player's tick.
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		}
	}
}
