/*
 * Immutable result holding a list of StoryListItem entries plus a lastPage flag. Both are fixed at
 * construction and read through getters.
 */
package com.jalralio.domain.entities;

import java.util.List;

public final class StoryListWrapper {

    public StoryListWrapper(List<StoryListItem> stories, boolean lastPage) {
        this.stories = stories;
        this.lastPage = lastPage;
    }

    public final boolean lastPage;
    public final List<StoryListItem> stories;

    public final boolean getLastPage() {
        return this.lastPage;
    }

    public final List<StoryListItem> getStories() {
        return this.stories;
    }
}
