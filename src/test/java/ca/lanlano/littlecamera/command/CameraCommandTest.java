package ca.lanlano.littlecamera.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each job typed into the stand-in server, as a player would.
class CameraCommandTest {
	/**
	 * Expected when /camera start is refused, here with one saved point and again with none after
	 * a reset.
	 */
	private static final String REFUSED = "You can not start the camera. Check if you have enough positions.";
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private ServerPlayer player;

	@BeforeEach
	void start() throws Exception {
		player = Main.start();
		// Redirected after start, so printed holds only what typed commands write: chat messages
		// and syntax errors.
		System.setOut(new PrintStream(printed, true));
	}

	private String type(ServerPlayer player, String... lines) {
		// Cleared first, so each call returns only the output of its own lines.
		printed.reset();
		for (String line : lines)
			Main.run(player, line);
		return printed.toString();
	}

	@Test
	void posSavesEachPointWhereThePlayerStandsAndStartNeedsTwo() {
		// Trace: one point at 0 64 0, so start 20 is refused; start 0 fails the argument's minimum
		// of 1; one tick leaves the player still and creative; point 2 is then saved where it
		// teleported.
		assertEquals("The position 1.0 has been saved at 0.0 64.0 0.0.\n" + REFUSED + "\nDouble must not be less than 1.0, found 0.0\nPlayer is at 0.00 64.00 0.00 in CREATIVE\nThe position 2.0 has been saved at 10.0 65.0 -3.0.\n", type(player, "/camera pos", "/camera start 20", "/camera start 0", "/tick step 1", "/tp 10 65 -3", "/camera pos"));
	}

	@Test
	void startFliesThroughEveryPointInAboutTheGivenTicks() {
		// Points: (0,64,0), (10,64,0), then (10,64,10) twice; the flight starts from (5,80,5), is
		// expected near point 2 after 22 ticks and over near the last after 42.
		type(player, "/camera pos", "/tp 10 64 0", "/camera pos", "/tp 10 64 10", "/camera pos", "/camera pos", "/tp 5 80 5", "/camera start 40");
		assertEquals(GameType.SPECTATOR, player.gameMode());
		type(player, "/tick step 22");
		assertTrue(player.position().distanceTo(new Vec3(10, 64, 0)) < 1);
		type(player, "/tick step 20");
		assertEquals(GameType.CREATIVE, player.gameMode());
		assertTrue(player.position().distanceTo(new Vec3(10, 64, 10)) < 1);
		type(player, "/camera start 3", "/tick step 10");
		assertEquals(GameType.CREATIVE, player.gameMode());
	}

	@Test
	void eachPlayerFliesItsOwnPointsWhateverAnotherSavesOrResets() {
		// Never added to the level's player list, so ticks never move it; it only saves points and
		// resets.
		ServerPlayer other = new ServerPlayer((ServerLevel) player.level(), 4);
		type(player, "/camera pos", "/tp 10 64 0", "/camera pos");
		type(other, "/tp 0 64 30", "/camera pos", "/tp 0 64 40", "/camera pos");
		type(player, "/camera start 20", "/tick step 5");
		type(other, "/camera reset");
		type(player, "/tick step 15");
		// The player's own points run 0 to 10 on x, so it must end at 10 despite the other's
		// reset.
		assertEquals(10, Math.round(player.getX()));
	}

	@Test
	void stopEndsAFlightAndOtherwiseLeavesTheGameMode() {
		type(player, "/camera pos", "/tp 20 64 0", "/camera pos", "/camera start 40", "/tick step 5", "/camera stop");
		assertEquals(GameType.CREATIVE, player.gameMode());
		type(player, "/tick step 40");
		// Stopped 5 ticks into a 20-block, 40-tick path, so the player must stay short of x 15.
		assertTrue(player.getX() < 15);
		player.setGameMode(GameType.SURVIVAL);
		// No flight is running, so stop must keep survival.
		type(player, "/camera stop");
		assertEquals(GameType.SURVIVAL, player.gameMode());
	}

	@Test
	void resetForgetsThePointsAndANewFlightTakesItsOwnSpeed() {
		assertTrue(type(player, "/camera pos", "/tp 10 64 0", "/camera pos", "/camera reset", "/camera start 20").contains(REFUSED));
		type(player, "/tp 0 64 0", "/camera pos", "/tp 10 64 0", "/camera pos", "/camera start 20", "/tick step 5", "/camera reset");
		// After a reset mid-flight, a new 8-block path must reach z 8 within 21 ticks and end in
		// creative.
		type(player, "/tp 0 70 0", "/camera pos", "/tp 0 70 8", "/camera pos", "/camera start 20", "/tick step 21");
		assertEquals(GameType.CREATIVE, player.gameMode());
		assertEquals(8, Math.round(player.getZ()));
	}

	@Test
	void cameraNeedsOperatorLevelTwo() {
		// At permission level 1 the camera literal's requirement fails, so the dispatcher finds no
		// command.
		ServerPlayer guest = new ServerPlayer((ServerLevel) player.level(), 1);
		assertEquals("Unknown or incomplete command: camera pos", type(guest, "/camera pos").trim());
	}
}
