/*
 * Reads the settings from a properties file, first writing the file with the built-in defaults
 * when it is missing. The defaults are loaded before the file, so any key the file lacks keeps its
 * default value. An IOException is passed to onError, and the defaults alone then remain in
 * effect. The getters return the raw strings without validation.
 */
package eu.mc.sync.config;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.function.Consumer;

public final class FileConfig {
    private static final String DEFAULTS =
        "api-token=\ndev-mode=false\nupdate-mode=POLL\ncommand-mode=ALLOWED\nallowed-commands=say,list\n";

    private final Properties properties;

    private FileConfig(Properties properties) {
        this.properties = properties;
    }

    public static FileConfig loadOrCreate(Path file, Consumer<String> onError) {
        Properties properties = new Properties();
        try {
            properties.load(new StringReader(DEFAULTS));
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                Files.write(file, DEFAULTS.getBytes());
            }
            properties.load(new StringReader(new String(Files.readAllBytes(file))));
        } catch (IOException e) {
            onError.accept("Using the default settings: " + e);
        }
        return new FileConfig(properties);
    }

    public String getApiToken() {
        return properties.getProperty("api-token");
    }

    public boolean isDevMode() {
        // parseBoolean yields true only for a case-insensitive true, so any other text, or a
        // missing value, means false.
        return Boolean.parseBoolean(properties.getProperty("dev-mode"));
    }

    public String getUpdateMode() {
        return properties.getProperty("update-mode");
    }

    public String getCommandMode() {
        return properties.getProperty("command-mode");
    }

    public String getAllowedCommands() {
        return properties.getProperty("allowed-commands");
    }
}
