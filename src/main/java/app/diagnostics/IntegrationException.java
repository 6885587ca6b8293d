package app.diagnostics;

/**
 * General exception that could be thrown from the integration.
 */

public class IntegrationException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it; the text becomes the message.
     */
    public IntegrationException(String exception){
        super(exception);
    }
}
