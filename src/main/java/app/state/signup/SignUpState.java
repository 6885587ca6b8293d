/*
 * Holds an enabled flag set by the constructor and text that starts as an empty string.
 */
package app.state.signup;

public final class SignUpState {
    public boolean enabled;
    public String text = "";

    public SignUpState(boolean enabled) {
        this.enabled = enabled;
    }
}
