/*
 * Callback that reports the selection and reselection of a tab by index.
 */
package app.ui.navigation;

public interface TabListener {
    void onTabSelected(int index);
    void onTabReselected(int index);
}
