/*
 * Contract for a screen that shows settings and holds an enabled flag.
 */
package app.view;

public interface SettingsView {

    void showSettings();

    void setEnabled(boolean disable);

    boolean isEnabled();

}
