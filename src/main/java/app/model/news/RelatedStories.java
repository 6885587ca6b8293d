/*
 * Holds the ids of related stories and the story cards loaded for them, with the card list
 * starting empty.
 */
package app.model.news;

import com.jalralio.domain.entities.StoryCard;

import java.util.ArrayList;
import java.util.List;

public final class RelatedStories {
    public final List<Long> relatedStoryIds;
    public List<StoryCard> stories;

    public RelatedStories(List<Long> relatedStoryIds) {
        this.relatedStoryIds = relatedStoryIds;
        this.stories = new ArrayList<>();
    }

    /**
     * Falls back to the headline when the title is null; a position outside stories throws from
     * List.get.
     */
    public final String getDisplayTitle(int position) {
        String title = stories.get(position).getTitle();
        return title != null ? title : stories.get(position).getHeadline();
    }
}
