/*
 * Bridges a server platform and a remote HTTP API. Player events become InteractionTO records
 * posted as JSON to /interactions. When update-mode is POLL, entries fetched from /updates go to
 * apply, which broadcasts chat or runs commands that mayRun permits. Until init creates the
 * executor, which it skips for an empty token, events are dropped and nothing is polled. All
 * requests and applies run on that one thread, in submission order.
 */
package eu.mc.sync.logic;

import eu.mc.sync.logic.model.chat.ChatEvent;
import eu.mc.sync.logic.model.player.PlayerAdvancementDoneEvent;
import eu.mc.sync.logic.model.player.PlayerDeathEvent;
import eu.mc.sync.logic.model.player.PlayerJoinEvent;
import eu.mc.sync.logic.model.player.PlayerQuitEvent;
import eu.mc.sync.logic.model.rest.InteractionTO;
import eu.mc.sync.platform.CommandOutcome;
import eu.mc.sync.platform.PlatformAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Sends what players do to the MC-Sync API and applies the updates that it holds. */
public class McSyncCommon {

    /**
     * Writes a ZonedDateTime as its offset form, dropping any bracketed region id, and parses that
     * form back.
     */
    private static final Gson GSON = new GsonBuilder()
        .registerTypeAdapter(ZonedDateTime.class, (JsonSerializer<ZonedDateTime>) (time, type, context) ->
            context.serialize(time.toOffsetDateTime().toString()))
        .registerTypeAdapter(ZonedDateTime.class, (JsonDeserializer<ZonedDateTime>) (json, type, context) ->
            ZonedDateTime.parse(json.getAsString()))
        .create();

    private final PlatformAdapter platform;
    private ScheduledExecutorService executor;

    public McSyncCommon(PlatformAdapter platform) {
        this.platform = platform;
    }

    public void init() {
        if (platform.getApiToken().isEmpty()) {
            platform.logSevere("MC-Sync is off: set api-token in mc-sync.properties.");
            return;
        }
        executor = Executors.newSingleThreadScheduledExecutor();
        if ("POLL".equals(platform.getUpdateMode())) {
            // The delay counts from the end of each poll. poll also catches RuntimeException,
            // because anything thrown out of a periodic task cancels its later runs.
            executor.scheduleWithFixedDelay(this::poll, 0, 2, TimeUnit.SECONDS);
        }
        platform.logInfo("MC-Sync started, sending to " + apiUrl());
    }

    /**
     * Queued sends still run after this, but later polls do not start.
     */
    public void shutdown() {
        if (executor != null) {
            executor.shutdown();
        }
    }

    public void onJoin(PlayerJoinEvent event) {
        send(event.getPlayerName(), "JOIN", null);
    }

    public void onQuit(PlayerQuitEvent event) {
        send(event.getPlayerName(), "QUIT", null);
    }

    public void onDeath(PlayerDeathEvent event) {
        send(event.getPlayerName(), "DEATH", event.getDeathMessage());
    }

    public void onChat(ChatEvent event) {
        send(event.getUsername(), "CHAT", event.getMessage());
    }

    public void onAdvancement(PlayerAdvancementDoneEvent event) {
        send(event.getPlayerName(), "ADVANCEMENT", event.getAdvancementKey());
    }

    /**
     * The timestamp is taken when the event fires, not when the queued post goes out. A failed
     * post is logged and dropped without retry.
     */
    private void send(String username, String interactionType, String message) {
        if (executor == null) {
            return;
        }
        InteractionTO interaction = new InteractionTO(username, ZonedDateTime.now(), interactionType, message);
        executor.execute(() -> {
            try {
                request("/interactions", GSON.toJson(interaction)).close();
            } catch (IOException | RuntimeException e) {
                platform.logSevere("Could not send " + interaction + ": " + e);
            }
        });
    }

    private void poll() {
        // An empty response makes fromJson return null and the loop throw, which is logged. An
        // entry failing in apply skips the rest of its batch.
        try (InputStreamReader in = new InputStreamReader(request("/updates", null), StandardCharsets.UTF_8)) {
            for (InteractionTO update : GSON.fromJson(in, InteractionTO[].class)) {
                apply(update);
            }
        } catch (IOException | RuntimeException e) {
            platform.logSevere("Could not fetch the updates: " + e);
        }
    }

    /**
     * Any type but COMMAND, null included, is broadcast: username web with message hi becomes
     * <web> hi.
     */
    private void apply(InteractionTO update) {
        String message = update.getMessage();
        if (!"COMMAND".equals(update.getInteractionType())) {
            platform.broadcast("<" + update.getUsername() + "> " + message);
        } else if (!mayRun(message, platform.getCommandMode(), platform.getAllowedCommands())) {
            platform.logSevere("Refused command '" + message + "' under command-mode " + platform.getCommandMode());
        } else {
            CommandOutcome outcome = platform.executeConsoleCommand(message);
            if (outcome.isSuccess()) {
                platform.logInfo("Ran command '" + message + "'");
            } else {
                platform.logSevere("Command '" + message + "' failed: " + outcome.getMessage());
            }
        }
    }

    /**
     * && binds tighter than ||, so the list matters only under ALLOWED, and any other mode
     * refuses. The trimmed command's first word must equal an entry exactly: with say,list, 'say
     * hi' passes and 'op Alex' fails.
     */
    static boolean mayRun(String command, String commandMode, String allowedCommands) {
        return "ALL".equals(commandMode) || "ALLOWED".equals(commandMode)
            && Arrays.asList(allowedCommands.split(",")).contains(command.trim().split(" ")[0]);
    }

    /**
     * Writing a body makes this a POST, otherwise a GET. getInputStream sends the request and
     * throws IOException on an error status such as 401.
     */
    private InputStream request(String path, String body) throws IOException {
        URLConnection connection = new URL(apiUrl() + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + platform.getApiToken());
        if (body != null) {
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        return connection.getInputStream();
    }

    private String apiUrl() {
        return platform.getDevMode() ? "http://localhost:8080/api" : "https://mc-sync.eu/api";
    }
}
