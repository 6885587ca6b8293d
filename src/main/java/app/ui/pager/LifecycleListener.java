package app.ui.pager;

/**
 * Lifecycle notifications and query-text changes delivered through a single listener.
 */
public interface LifecycleListener {
    void onStart2();
    void onQueryChanged(String query);
    void onPause2();
    void onStop2();
    void onDismiss();
}
