/*
 * Callback that returns input text with its request key, or reports a dismissal.
 */
package app.ui.prompts;

public interface PromptResultListener {
    void onResult(String requestKey, String input);
    void onDismissed();
}
