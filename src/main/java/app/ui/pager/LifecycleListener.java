package app.ui.pager;

/**
 * The home header's calls to its host: onStart2 = notification button, onPause2 = Live TV, onStop2 =
 * profile, onDismiss = search, onTabSelected = a top tab was chosen.
 */
public interface LifecycleListener {
    void onStart2();
    void onTabSelected(String tabName);
    void onPause2();
    void onStop2();
    void onDismiss();
}
