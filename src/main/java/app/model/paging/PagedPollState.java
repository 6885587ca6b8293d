package app.model.paging;

import com.jalralio.domain.entities.MetaData;
import com.jalralio.domain.entities.Poll;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PagedPollState {
    public final long refreshDelayMillis;
    public final int pageSize;
    public boolean isFinished;
    public List<Poll> polls;
    public String query;
    public String lastQuery;
    public Map<Integer, Integer> filters;
    public MetaData metaData;
    public int currentPage;
    public int lastLoadedPage;

    public PagedPollState() {
        // 1500 ms is a 1.5-second delay.
        this.refreshDelayMillis = 1500L;
        // -1 differs from every non-negative page, including the starting currentPage of 0.
        this.lastLoadedPage = -1;
        this.pageSize = 10;
        this.polls = new ArrayList<>();
        this.query = "";
        this.lastQuery = "";
        this.filters = new LinkedHashMap<>();
    }

    /**
     * Without metadata no page counts as the last one.
     */
    public final boolean isLastPage() {
        return metaData != null ? metaData.getLastPage() : false;
    }

    /** The ad state per list row (1 shown, 2 failed to load, 3 closed): the rows' entries of filters. */
    public final Map<Integer, Integer> getAdStates() {
        return filters;
    }

    /** The index of the poll just voted on (lastLoadedPage; -1: none), removed once its result has shown. */
    public final int getSelectedPosition() {
        return lastLoadedPage;
    }

    public final void setSelectedPosition(int position) {
        lastLoadedPage = position;
    }
}
