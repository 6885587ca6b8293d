/*
 * Callback with a single method for backward navigation.
 */
package app.ui.signup;

public interface BackNavigationListener {
    void onNavigateBack();
}
