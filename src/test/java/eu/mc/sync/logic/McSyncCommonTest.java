/*
 * ALL permits an unlisted command; an unknown mode such as OFF refuses even a listed one.
 */
package eu.mc.sync.logic;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class McSyncCommonTest {

    @Test
    public void commandModeAllRunsAnyCommandAndOtherModesNone() {
        assertEquals("true false", McSyncCommon.mayRun("op Alex", "ALL", "say") + " " + McSyncCommon.mayRun("say hi", "OFF", "say"));
    }
}
