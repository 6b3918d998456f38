/*
 * Immutable name of a joining player, which McSyncCommon.onJoin posts as a JOIN interaction
 * without a message.
 */
package eu.mc.sync.logic.model.player;

public final class PlayerJoinEvent {
    private final String playerName;

    /** Canonical constructor. */
    public PlayerJoinEvent(String playerName) {
        this.playerName = playerName;
    }

    /** @return playerName. */
    public String getPlayerName() {
        return playerName;
    }
}
