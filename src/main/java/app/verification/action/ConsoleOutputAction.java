/*
 * Logs the console messages of a test result. execute reads an error and a warning string from the
 * bundle, where the error key is the one each test fills in its result item 2, and logs each
 * non-empty one under the IntegrationVerifier tag with an "ISSUE | " prefix.
 */
package app.verification.action;

import app.common2.Logger;
import app.verification.action.kibana.ConsoleOutputListener;
import integration.registry.IntegrationHandler;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * This class is the ConsoleOutput action.
 *
 * The ConsoleOutput action logs the error and warning console output of a test result.
 */
public class ConsoleOutputAction extends IntegrationHandler {
    public ConsoleOutputListener listener;

    public ConsoleOutputAction(int integrationType, ConsoleOutputListener listener) {
        super(integrationType);
        this.listener = listener;
    }

    @Override
    public void execute(Bundle data) {
        String errorMessage = data.getString("consoleOutput_key_log_error_string");
        // A missing key gives null, which isEmpty skips as well, so nothing is logged for it.
        if (!TextUtils.isEmpty(errorMessage)) {
            Logger.logError("IntegrationVerifier", "ISSUE | " + errorMessage);
        }
        String warningMessage = data.getString("consoleOutput_key_log_warning_string");
        if (!TextUtils.isEmpty(warningMessage)) {
            Logger.warn("IntegrationVerifier", "ISSUE | " + warningMessage);
        }
    }
}
