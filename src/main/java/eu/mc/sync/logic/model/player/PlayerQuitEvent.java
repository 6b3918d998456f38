/*
 * Immutable name of a leaving player, which McSyncCommon.onQuit posts as a QUIT interaction
 * without a message.
 */
package eu.mc.sync.logic.model.player;

public final class PlayerQuitEvent {
    private final String playerName;

    /** Canonical constructor. */
    public PlayerQuitEvent(String playerName) {
        this.playerName = playerName;
    }

    /** @return playerName. */
    public String getPlayerName() {
        return playerName;
    }
}
