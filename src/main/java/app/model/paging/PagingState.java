package app.model.paging;

public final class PagingState {
    public final int startPage;
    public boolean isLoading;

    /**
     * The start page is fixed at construction.
     */
    public PagingState(int startPage) {
        this.startPage = startPage;
    }
}
