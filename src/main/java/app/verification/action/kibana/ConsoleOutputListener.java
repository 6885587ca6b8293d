package app.verification.action.kibana;

/**
 * This class is a listener for the ConsoleOutputAction.
 */
public class ConsoleOutputListener {

    /**
     * Holds no state. Instances only fill the ConsoleOutputAction constructor argument.
     */
    public ConsoleOutputListener() {
    }
}
