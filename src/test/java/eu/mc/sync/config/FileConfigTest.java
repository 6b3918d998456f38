/*
 * Checks that loadOrCreate creates the missing config folder, writes the defaults byte for byte
 * and reads dev-mode and command-mode back. Assert::fail as onError turns any I/O error into a
 * test failure.
 */
package eu.mc.sync.config;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Assert;
import org.junit.Test;

public class FileConfigTest {

    @Test
    public void missingFileIsWrittenWithTheDefaults() throws IOException {
        Path file = Files.createTempDirectory("mc-sync").resolve("config/mc-sync.properties");
        FileConfig config = FileConfig.loadOrCreate(file, Assert::fail);
        assertEquals("api-token=\ndev-mode=false\nupdate-mode=POLL\ncommand-mode=ALLOWED\nallowed-commands=say,list\n",
            new String(Files.readAllBytes(file)));
        assertEquals("false ALLOWED", config.isDevMode() + " " + config.getCommandMode());
    }
}
