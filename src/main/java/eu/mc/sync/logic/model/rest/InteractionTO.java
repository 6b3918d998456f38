/*
 * Immutable transfer object that bundles a username, a zoned timestamp, an interaction type and a
 * message. Equality, hashing and the string form all use these four fields.
 */
package eu.mc.sync.logic.model.rest;

import java.time.ZonedDateTime;
import java.util.Objects;

public final class InteractionTO {
    private final String username;
    /**
     * ZonedDateTime equality also compares the offset and zone, so the same instant in two zones
     * gives two unequal objects.
     */
    private final ZonedDateTime timestamp;
    /**
     * Held as free text, and this class puts no limit on which values it may take.
     */
    private final String interactionType;
    private final String message;

    /** Canonical constructor. */
    public InteractionTO(String username, ZonedDateTime timestamp, String interactionType, String message) {
        this.username = username;
        this.timestamp = timestamp;
        this.interactionType = interactionType;
        this.message = message;
    }

    /** @return username. */
    public String getUsername() {
        return username;
    }

    /** @return timestamp. */
    public ZonedDateTime getTimestamp() {
        return timestamp;
    }

    /** @return interactionType. */
    public String getInteractionType() {
        return interactionType;
    }

    /** @return message. */
    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InteractionTO)) {
            return false;
        }
        InteractionTO that = (InteractionTO) other;
        // All four fields are compared null-tolerantly in declaration order. The class is final,
        // so the instanceof check cannot meet a subclass.
        return Objects.equals(this.username, that.username) && Objects.equals(this.timestamp, that.timestamp) && Objects.equals(this.interactionType, that.interactionType) && Objects.equals(this.message, that.message);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal objects always hash alike.
        return Objects.hash(username, timestamp, interactionType, message);
    }

    @Override
    public String toString() {
        // The timestamp appears in its ZonedDateTime string form, zone included, and null fields
        // print as "null".
        return "InteractionTO[username=" + username + ", timestamp=" + timestamp + ", interactionType=" + interactionType + ", message=" + message + "]";
    }
}
