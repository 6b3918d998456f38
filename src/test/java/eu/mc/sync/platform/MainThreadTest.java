/*
 * Checks MainThread.call: a first argument that never runs the task gives a failure after the
 * one-second timeout, and work that throws gives a failure carrying the exception's message.
 */
package eu.mc.sync.platform;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MainThreadTest {

    @Test
    public void timeoutAndWorkThatThrowsAreFailedOutcomes() {
        CommandOutcome timeout = MainThread.call(task -> { }, () -> CommandOutcome.of(true), 1);
        CommandOutcome thrown = MainThread.call(Runnable::run, () -> {
            throw new IllegalStateException("boom");
        }, 1);
        assertEquals("false The server did not run the command within 1 seconds. false boom",
            timeout.isSuccess() + " " + timeout.getMessage() + " " + thrown.isSuccess() + " " + thrown.getMessage());
    }
}
