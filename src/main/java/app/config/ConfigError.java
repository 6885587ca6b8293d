/*
 * Carries a failure message for config fetches; toString shows an empty message when it is null.
 */
package app.config;

public class ConfigError {

    public String message;

    public ConfigError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Config error: " + (message == null ? "" : message);
    }
}
