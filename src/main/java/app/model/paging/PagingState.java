package app.model.paging;

public final class PagingState {
    public final int pageSize;
    public boolean isLoading;

    /**
     * The page size is fixed at construction.
     */
    public PagingState(int pageSize) {
        this.pageSize = pageSize;
    }
}
