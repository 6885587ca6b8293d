/*
 * Action run when the search delay timer completes. It calls the fragment's performSearch with the
 * query captured when the timer was scheduled.
 */
package app.gallery;

public final class SearchRunnable implements io.reactivex.functions.Action {
    public final SearchTextHandler owner;
    public final String query;

    public SearchRunnable(SearchTextHandler searchTextHandler, String str) {
        this.owner = searchTextHandler;
        this.query = str;
    }

    @Override
    public final void run() {
        SearchStoriesFragment.performSearch(this.owner.gallery, this.query);
    }
}
