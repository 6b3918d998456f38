/*
 * Immutable sender name and text of one chat message, which McSyncCommon.onChat posts as a CHAT
 * interaction.
 */
package eu.mc.sync.logic.model.chat;

public final class ChatEvent {
    private final String username;
    private final String message;

    /** Canonical constructor. */
    public ChatEvent(String username, String message) {
        this.username = username;
        this.message = message;
    }

    /** @return username. */
    public String getUsername() {
        return username;
    }

    /** @return message. */
    public String getMessage() {
        return message;
    }
}
