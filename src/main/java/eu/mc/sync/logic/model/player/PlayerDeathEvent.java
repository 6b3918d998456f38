/*
 * Immutable value that holds a player name and the plain death text built by the listener.
 * Equality, hashing and the string form all use both fields.
 */
package eu.mc.sync.logic.model.player;

import java.util.Objects;

public final class PlayerDeathEvent {
    private final String playerName;
    private final String deathMessage;

    /** Canonical constructor. */
    public PlayerDeathEvent(String playerName, String deathMessage) {
        this.playerName = playerName;
        this.deathMessage = deathMessage;
    }

    /** @return playerName. */
    public String getPlayerName() {
        return playerName;
    }

    /** @return deathMessage. */
    public String getDeathMessage() {
        return deathMessage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerDeathEvent)) {
            return false;
        }
        PlayerDeathEvent that = (PlayerDeathEvent) other;
        // Both fields are compared null-tolerantly. The class is final, so the instanceof test
        // never meets a subclass and equality stays symmetric.
        return Objects.equals(this.playerName, that.playerName) && Objects.equals(this.deathMessage, that.deathMessage);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, which keeps the two consistent.
        return Objects.hash(playerName, deathMessage);
    }

    @Override
    public String toString() {
        return "PlayerDeathEvent[playerName=" + playerName + ", deathMessage=" + deathMessage + "]";
    }
}
