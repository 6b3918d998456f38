/*
 * Runs ForgeEntrypoint inside MinecraftServer.start against ApiStandIn on localhost:8080, with
 * standard output captured to observe chat, console and received-interaction lines. Setup writes
 * only a token and dev-mode=true. For the keys the file omits, the tests expect polling and that
 * only the say and list commands may run.
 */
package eu.mc.sync.forge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import eu.mc.sync.stub.ApiStandIn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.stream.Collectors;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import org.junit.BeforeClass;
import org.junit.Test;

public class ForgeEntrypointTest {

    /**
     * Shared by both tests and never cleared, so contains checks also see earlier output.
     */
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static ApiStandIn api;
    private static MinecraftServer server;

    @BeforeClass
    public static void start() throws Exception {
        Files.write(Files.createDirectories(Paths.get("config")).resolve("mc-sync.properties"),
            "api-token=secret\ndev-mode=true".getBytes());
        api = new ApiStandIn("secret");
        System.setOut(new PrintStream(OUT, true));
        server = MinecraftServer.start(ForgeEntrypoint.class.getName());
    }

    @Test
    public void playersInteractionsReachTheApi() throws Exception {
        for (String line : new String[] {"join Alex", "chat Alex hello", "death Alex lava", "advancement Alex story/root"}) {
            server.console(line);
        }
        // A death of a non-player. The expected list holds a single DEATH, so this one must not
        // reach the API.
        server.post(new LivingDeathEvent("zombie", new DamageSource("arrow")));
        server.console("quit Alex");
        // Sends are asynchronous, so this waits until ApiStandIn prints the QUIT interaction.
        await("\"QUIT\"");
        assertEquals("['Alex' 'JOIN' null, 'Alex' 'CHAT' 'hello', 'Alex' 'DEATH' 'Alex was killed by lava', "
                + "'Alex' 'ADVANCEMENT' 'story/root', 'Alex' 'QUIT' null]", api.interactions.stream()
                .map(i -> i.get("username") + " " + i.get("interactionType") + " " + i.get("message"))
                .collect(Collectors.toList()).toString().replace('"', '\''));
    }

    @Test
    public void updatesReachTheServersChatAndConsole() throws Exception {
        api.queue("{'username':'web','timestamp':'2026-12-11T10:00:00+01:00','interactionType':'CHAT','message':'hi'}");
        api.queue("{'username':'web','interactionType':'COMMAND','message':'op Alex'}");
        api.queue("{'username':'web','interactionType':'COMMAND','message':'say hi'}");
        // op sits before say in the same batch, so once say has run, op has already been refused.
        await("[console] /say hi");
        assertTrue(OUT.toString().contains("[chat] <web> hi"));
        assertFalse(OUT.toString().contains("[console] /op"));
    }

    /**
     * Returns silently after about ten seconds, leaving the assertions to fail.
     */
    private static void await(String output) throws InterruptedException {
        for (int i = 0; i < 100 && !OUT.toString().contains(output); i++) {
            Thread.sleep(100);
        }
    }
}
