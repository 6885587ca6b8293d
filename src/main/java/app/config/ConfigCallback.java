package app.config;

/**
 * Callback for the remote configuration request.
 */

public interface ConfigCallback {
}
