/*
 * Holds one paged story list, with its id, total count, a string field, items, a hasMore flag and
 * a page number; items start empty.
 */
package app.model.news;

import com.jalralio.domain.entities.StoryListItem;

import java.util.ArrayList;
import java.util.List;

public final class StoryList {
    public long listId;
    public int totalCount;
    public String initialState;
    public List<StoryListItem> items;
    public boolean hasMore;
    public int page;

    /**
     * The title argument is stored in initialState, while hasMore starts false and page starts at
     * 0.
     */
    public StoryList(long listId, int totalCount, String title) {
        this.listId = listId;
        this.totalCount = totalCount;
        this.initialState = title;
        this.items = new ArrayList<>();
    }
}
