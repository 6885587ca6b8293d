/*
 * Drives paging for a RecyclerView list. On each scroll it measures how close the last visible
 * item is to the end. It then calls loadNextPage once, guarded by the loading flag and by
 * isLastPage.
 */
package app.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    /**
     * Set to true just before loadNextPage. Nothing in this class sets it back, so another page is
     * requested only after it is cleared to false.
     */
    public boolean loading;

    public abstract boolean isLastPage();

    public abstract void loadNextPage();

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int itemCount;
        int lastPosition = this.layoutManager.findLastVisibleItemPosition();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        } else {
            itemCount = 0;
        }
        // Request the next page once the list is within three items of its end.
        if (itemCount > 0 && lastPosition > itemCount + -3 && !this.loading && !isLastPage() && !this.loading) {
            this.loading = true;
            loadNextPage();
        }
    }
}
