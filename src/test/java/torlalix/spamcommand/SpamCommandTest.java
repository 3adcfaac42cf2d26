/*
 * Drives the plug-in end to end through the stub server: before each test the server loads the
 * plug-in named in plugin.yml and makes alice an operator, while standard output is captured so
 * every reply shows as "name: message". The run helper resets the capture, feeds one console line
 * and checks that the text holds each expected reply.
 */
package torlalix.spamcommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SpamCommandTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream systemOut = System.out;
	private final Server server = new Server();

	@Before
	public void start() throws ReflectiveOperationException {
		System.setOut(new PrintStream(out, true));
		server.start();
		// bob is never made an operator, so the stub refuses his commands on permission.
		server.console("op alice");
	}

	@After
	public void stop() {
		System.setOut(systemOut);
	}

	private String run(String line, String... replies) {
		out.reset();
		server.console(line);
		String output = out.toString();
		for (String reply : replies)
			assertTrue(output, output.contains(reply));
		return output;
	}

	@Test
	public void enablePrintsTheVersionLine() {
		assertTrue(out.toString().contains("[SpamCommand] Version 1.0 is enabled!"));
	}

	@Test
	public void spamcommandEquipsTurnsOffAndRefuses() {
		run("alice /spamcommand tp bob", "alice: command /tp bob  equipped", "alice: Click with");
		run("alice /spamcommand /tp", "alice: [WARNING] Do not put");
		run("alice /spamcommand", "alice: /spamcommand <");
		run("bob /spamcommand tp", "bob: You do not have permission");
		run("/spamcommand tp", "CONSOLE: /spamcommand <");
	}

	@Test
	public void woodenHoeRunsTheEquippedCommandWithTheLogSilenced() {
		List<String> logged = new ArrayList<>();
		Logger log = Logger.getLogger("Minecraft");
		// add returns true, so every record still passes through while its message is kept.
		log.setFilter(record -> logged.add(record.getMessage()));
		run("alice /spamcommand tp bob");
		logged.clear();
		// The click dispatches the equipped tp bob, which the stub server does not know; logged
		// stays empty here, which shows that this dispatch was not logged.
		run("alice click 290", "alice: Unknown command");
		run("alice /tp bob");
		assertEquals("[alice issued server command: /tp bob]", logged.toString());
		// The Minecraft logger is shared by all tests, so the filter must not outlive this one.
		log.setFilter(null);
		for (String click : new String[] { "alice click 291", "alice click 0" })
			assertEquals("", run(click));
		run("alice /spamcommand off", "alice: SpamCommand turned off");
		assertEquals("", run("alice click 290"));
	}

	@Test
	public void settaskRepeatsUntilEndtasksAndBothRefuseBadInput() throws InterruptedException {
		run("alice /settask 1 say hi", "alice: Command /say hi  will fire every 1 seconds");
		// At one fire per second, three seconds should bring two or more Unknown command replies,
		// as the split count below demands, since the stub has no say command.
		Thread.sleep(3000);
		assertTrue(out.toString().split("alice: Unknown command").length > 2);
		run("alice /endtasks", "alice: Stopped all tasks");
		out.reset();
		Thread.sleep(1500);
		assertEquals("", out.toString());
		run("alice /settask x say", "alice: Invalid time");
		run("alice /settask 1", "alice: /settask <");
		run("alice /endtasks now", "alice: Do not enter arguments-", "alice: /endtasks");
		run("bob /endtasks", "bob: You do not have permission");
	}
}
