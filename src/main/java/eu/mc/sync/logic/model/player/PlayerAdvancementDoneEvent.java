/*
 * Immutable value that pairs a player name with an advancement key and compares by both. The Forge
 * listener builds it and hands it to McSyncCommon.onAdvancement.
 */
package eu.mc.sync.logic.model.player;

import java.util.Objects;

public final class PlayerAdvancementDoneEvent {
    private final String playerName;
    private final String advancementKey;

    /** Canonical constructor. */
    public PlayerAdvancementDoneEvent(String playerName, String advancementKey) {
        this.playerName = playerName;
        this.advancementKey = advancementKey;
    }

    /** @return playerName. */
    public String getPlayerName() {
        return playerName;
    }

    /** @return advancementKey. */
    public String getAdvancementKey() {
        return advancementKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerAdvancementDoneEvent)) {
            return false;
        }
        PlayerAdvancementDoneEvent that = (PlayerAdvancementDoneEvent) other;
        // Objects.equals lets either field be null, so two events with null in the same field
        // count as equal.
        return Objects.equals(this.playerName, that.playerName) && Objects.equals(this.advancementKey, that.advancementKey);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields that equals compares, so equal events share a hash code.
        return Objects.hash(playerName, advancementKey);
    }

    @Override
    public String toString() {
        // A null field prints as the text "null".
        return "PlayerAdvancementDoneEvent[playerName=" + playerName + ", advancementKey=" + advancementKey + "]";
    }
}
