/*
 * Pairs a fixed story id with its Stories object, which starts null.
 */
package app.model.stories;

import com.jalralio.domain.entities.Stories;

public final class StoryHolder {
    public final long storyId;
    public Stories stories;

    public StoryHolder(long storyId) {
        this.storyId = storyId;
    }
}
