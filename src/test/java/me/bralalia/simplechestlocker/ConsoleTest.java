/*
 * Starts the server console main class in a child JVM that uses this test's classpath and a
 * temporary world folder. It types the "> " lines of a transcript resource and asserts that the
 * console output, from the first echoed command on, equals the whole transcript. The restart test
 * runs two sessions in one @TempDir, so the second session sees what the first left on disk.
 */
package me.bralalia.simplechestlocker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class ConsoleTest {
    @TempDir
    Path world;

    /** Types a transcript's "> " lines at the console and checks that it prints the transcript. */
    private String session(String name) throws Exception {
        String transcript = new String(getClass().getResourceAsStream(name + ".txt").readAllBytes());
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "net.minecraft.server.Main", world.toString()).redirectErrorStream(true).start();
        server.getOutputStream().write(transcript.lines().filter(l -> l.startsWith("> ")).map(l -> l.substring(2) + "\n").collect(Collectors.joining()).getBytes());
        // Closing stdin ends the console's read loop, so the server stops and the read below
        // reaches end of stream.
        server.getOutputStream().close();
        String out = new String(server.getInputStream().readAllBytes());
        // Startup output before the first "\n> " is dropped; the +1 keeps the "> " and drops the
        // newline.
        assertEquals(transcript, out.substring(out.indexOf("\n> ") + 1));
        return out;
    }

    @Test
    void modLoadsThroughFabricModJson() throws Exception {
        String out = session("loads");
        assertTrue(out.contains("[SimpleChestLocker] SimpleChestLocker has been loaded!"), out);
    }

    @ParameterizedTest
    @ValueSource(strings = {"commands", "opening-and-breaking", "hopper-and-piston"})
    void jobs(String transcript) throws Exception {
        session(transcript);
    }

    @Test
    void locksAndTrustsSurviveARestart() throws Exception {
        session("restart-1");
        session("restart-2");
    }
}
