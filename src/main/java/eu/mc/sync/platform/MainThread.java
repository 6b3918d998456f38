package eu.mc.sync.platform;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs a unit of work on the server's main thread and blocks (with a timeout) for its result.
 *
 * <p>The platform-specific part - how to get onto the main thread - is abstracted behind
 * {@link Scheduler}.
 */
public final class MainThread {

    /** Default time to wait for main-thread work, in seconds. */
    public static final int DEFAULT_TIMEOUT_SECONDS = 10;

    /**
     * Static helpers only; never instantiated.
     */
    private MainThread() {
    }

    /** Implemented by each platform to run a task on its server/main thread. */
    public interface Scheduler {
        void run(Runnable task);
    }

    /** The work to execute on the main thread. */
    public interface Work {
        CommandOutcome call();
    }

    /**
     * Executes {@code work} via {@code scheduler}, blocking the caller until it completes or
     * {@code timeoutSeconds} elapses. Any failure - including a timeout - is returned as a
     * failed {@link CommandOutcome} rather than thrown.
     */
    public static CommandOutcome call(final Scheduler scheduler, final Work work, final int timeoutSeconds) {
        // The latch's countDown/await pair makes the result set on the main thread visible to the
        // waiting caller.
        final AtomicReference<CommandOutcome> result = new AtomicReference<>();
        final CountDownLatch done = new CountDownLatch(1);
        try {
            scheduler.run(new Runnable() {
                @Override
                public void run() {
                    try {
                        result.set(work.call());
                    } catch (Throwable t) {
                        result.set(CommandOutcome.failed(describe(t)));
                    } finally {
                        done.countDown();
                    }
                }
            });
        } catch (RuntimeException e) {
            return CommandOutcome.failed(describe(e));
        }
        try {
            // On timeout the task may still run later, and its result is then discarded. With
            // DEFAULT_TIMEOUT_SECONDS the caller waits at most 10 seconds.
            if (!done.await(timeoutSeconds, TimeUnit.SECONDS)) {
                return CommandOutcome.failed(
                        "The server did not run the command within " + timeoutSeconds + " seconds.");
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up still see it.
            Thread.currentThread().interrupt();
            return CommandOutcome.failed("Interrupted while waiting for the server.");
        }
        CommandOutcome outcome = result.get();
        // The result is null only when the work itself returned null.
        return outcome == null ? CommandOutcome.failed("No result from the server.") : outcome;
    }

    private static String describe(Throwable t) {
        String message = t.getMessage();
        // For example, a NullPointerException with no message becomes "NullPointerException".
        return message == null || message.isEmpty() ? t.getClass().getSimpleName() : message;
    }
}
