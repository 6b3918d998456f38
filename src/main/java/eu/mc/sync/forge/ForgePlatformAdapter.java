/*
 * Gives the shared logic its Forge-side services: settings from mc-sync.properties in the Forge
 * config directory, log4j logging under "MC-Sync", chat broadcasts and console commands. The
 * server reference is null until setServer is called. Until then, broadcasts are dropped and
 * commands return a failed outcome.
 */
package eu.mc.sync.forge;

import eu.mc.sync.config.FileConfig;
import eu.mc.sync.platform.CommandOutcome;
import eu.mc.sync.platform.MainThread;
import eu.mc.sync.platform.PlatformAdapter;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Forge implementation of PlatformAdapter.
 */
public class ForgePlatformAdapter implements PlatformAdapter {

    private static final Logger LOGGER = LogManager.getLogger("MC-Sync");

    private final FileConfig config;
    /**
     * Null until setServer is called, and each method that uses it checks for null first.
     */
    private MinecraftServer server;

    public ForgePlatformAdapter() {
        // Settings are read once, when the adapter is built, and problems while loading are
        // reported through LOGGER.error.
        this.config = FileConfig.loadOrCreate(
            FMLPaths.CONFIGDIR.get().resolve("mc-sync.properties"),
            LOGGER::error);
    }

    void setServer(MinecraftServer server) {
        this.server = server;
    }

    @Override
    public String getApiToken() {
        return config.getApiToken();
    }

    @Override
    public void logInfo(String message) {
        LOGGER.info(message);
    }

    @Override
    public void logSevere(String message) {
        LOGGER.error(message);
    }

    @Override
    public void broadcast(String message) {
        // If either the server or func_184103_al() is null, the message is dropped without any
        // error.
        if (server != null && server.func_184103_al() != null) {
            server.func_184103_al().func_148544_a(new StringTextComponent(message), true);
        }
    }

    @Override
    public boolean getDevMode() {
        return config.isDevMode();
    }

    @Override
    public String getUpdateMode() {
        return config.getUpdateMode();
    }

    @Override
    public String getCommandMode() {
        return config.getCommandMode();
    }

    @Override
    public String getAllowedCommands() {
        return config.getAllowedCommands();
    }

    @Override
    public CommandOutcome executeConsoleCommand(String command) {
        // Capture the server per call; MinecraftServer.execute runs the console command
        // on the server's main thread.
        final MinecraftServer current = server;
        // With no server set, the call fails at once and nothing is scheduled.
        if (current == null) {
            return CommandOutcome.failed("The Minecraft server is not running right now.");
        }
        // Blocks the calling thread until the main thread has run the work or
        // DEFAULT_TIMEOUT_SECONDS (10) have passed. A timeout or a thrown exception comes back as
        // a failed outcome instead of being thrown.
        return MainThread.call(new MainThread.Scheduler() {
            @Override
            public void run(Runnable task) {
                current.execute(task);
            }
        }, new MainThread.Work() {
            @Override
            public CommandOutcome call() {
                current.func_195571_aL().func_197059_a(current.func_195573_aM(), command);
                // Success is reported whenever the dispatch call returns without throwing, and the
                // command's own result is not checked.
                return CommandOutcome.of(true);
            }
        }, MainThread.DEFAULT_TIMEOUT_SECONDS);
    }
}
