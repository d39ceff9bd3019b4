/*
 * Registers the /camera command, open only to sources with permission level 2, with the
 * subcommands pos, reset, start <ticks> and stop. Every branch gets the world and the entity from
 * the command source in the same way and hands them to one procedure. pos records a point, reset
 * clears the player's points, start launches the flight along them, and stop calls the stop
 * procedure. The procedures keep their state in per-player attachments and in a world-wide JSON
 * string, so points saved with pos stay until reset.
 */
package ca.lanlano.littlecamera.command;

import ca.lanlano.littlecamera.procedures.CameraPosProcedure;
import ca.lanlano.littlecamera.procedures.CameraResetProcedure;
import ca.lanlano.littlecamera.procedures.CameraStartProcedure;
import ca.lanlano.littlecamera.procedures.CameraStopProcedure;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class CameraCommand {
    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // The requires check applies to the root literal, so sources below level 2 can't use any
        // subcommand.
        event.getDispatcher().register(Commands.literal("camera").requires(s -> s.hasPermission(2)).then(Commands.literal("pos").executes(arguments -> {
            Level world = arguments.getSource().getUnsidedLevel();
            double x = arguments.getSource().getPosition().x();
            double y = arguments.getSource().getPosition().y();
            double z = arguments.getSource().getPosition().z();
            Entity entity = arguments.getSource().getEntity();
            // A command run with no entity, such as from the server console, gets a fake player of
            // the server level in its place. The procedures return early on a null entity, so this
            // lets them run.
            if (entity == null && world instanceof ServerLevel _servLevel)
                entity = FakePlayerFactory.getMinecraft(_servLevel);
            Direction direction = Direction.DOWN;
            if (entity != null)
                direction = entity.getDirection();
            // pos and reset receive the world because the saved points live in world-level map
            // data, not on the entity.
            CameraPosProcedure.execute(world, entity);
            return 0;
        })).then(Commands.literal("reset").executes(arguments -> {
            Level world = arguments.getSource().getUnsidedLevel();
            double x = arguments.getSource().getPosition().x();
            double y = arguments.getSource().getPosition().y();
            double z = arguments.getSource().getPosition().z();
            Entity entity = arguments.getSource().getEntity();
            if (entity == null && world instanceof ServerLevel _servLevel)
                entity = FakePlayerFactory.getMinecraft(_servLevel);
            Direction direction = Direction.DOWN;
            if (entity != null)
                direction = entity.getDirection();
            CameraResetProcedure.execute(world, entity);
            return 0;
        })).then(Commands.literal("start").then(Commands.argument("ticks", DoubleArgumentType.doubleArg(1)).executes(arguments -> {
            Level world = arguments.getSource().getUnsidedLevel();
            double x = arguments.getSource().getPosition().x();
            double y = arguments.getSource().getPosition().y();
            double z = arguments.getSource().getPosition().z();
            Entity entity = arguments.getSource().getEntity();
            if (entity == null && world instanceof ServerLevel _servLevel)
                entity = FakePlayerFactory.getMinecraft(_servLevel);
            Direction direction = Direction.DOWN;
            if (entity != null)
                direction = entity.getDirection();
            // The whole command context is passed so the procedure can read ticks by name itself.
            CameraStartProcedure.execute(world, arguments, entity);
            return 0;
        }))).then(Commands.literal("stop").executes(arguments -> {
            Level world = arguments.getSource().getUnsidedLevel();
            double x = arguments.getSource().getPosition().x();
            double y = arguments.getSource().getPosition().y();
            double z = arguments.getSource().getPosition().z();
            Entity entity = arguments.getSource().getEntity();
            if (entity == null && world instanceof ServerLevel _servLevel)
                entity = FakePlayerFactory.getMinecraft(_servLevel);
            Direction direction = Direction.DOWN;
            if (entity != null)
                direction = entity.getDirection();
            // Unlike the other branches, stop passes only the entity.
            CameraStopProcedure.execute(entity);
            return 0;
        })));
    }
}
