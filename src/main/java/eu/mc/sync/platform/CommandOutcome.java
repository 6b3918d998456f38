/*
 * Result of a console command that McSyncCommon logs. of(false) carries a null message, which
 * appears as 'failed: null', while failed supplies a reason.
 */
package eu.mc.sync.platform;

public final class CommandOutcome {
    private final boolean success;
    private final String message;

    private CommandOutcome(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public static CommandOutcome of(boolean success) {
        return new CommandOutcome(success, null);
    }

    public static CommandOutcome failed(String message) {
        return new CommandOutcome(false, message);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
