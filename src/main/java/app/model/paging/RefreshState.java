/*
 * Holds a single mutable flag for whether a refresh is in progress.
 */
package app.model.paging;

public final class RefreshState {
    public boolean isRefreshing;
}
