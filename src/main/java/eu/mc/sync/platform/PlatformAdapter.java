/*
 * Everything McSyncCommon needs from a server: settings, logging, chat broadcast and console
 * commands, some of them called from its executor thread.
 */
package eu.mc.sync.platform;

public interface PlatformAdapter {

    String getApiToken();

    void logInfo(String message);

    void logSevere(String message);

    void broadcast(String message);

    boolean getDevMode();

    String getUpdateMode();

    String getCommandMode();

    String getAllowedCommands();

    CommandOutcome executeConsoleCommand(String command);
}
