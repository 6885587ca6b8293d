/*
 * Holds the state of one story list: identifiers passed to the constructor, the loaded items, and
 * a selection code for each position in selections. Lombok's @NonNull makes the constructor reject
 * a null slug.
 */
package app.state.channel;

import com.jalralio.domain.entities.StoryListItem;
import lombok.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class StoryListState {
    public long storyId;
    public int count;
    public int storyType;
    public String slug;
    public boolean expanded;
    public int position;
    public List<StoryListItem> items = new ArrayList<>();
    public boolean hasError;
    public String title = "";
    public String subtitle = "";
    public Map<Integer, Integer> selections = new LinkedHashMap<>();

    // The third argument is accepted but not stored.
    public StoryListState(long storyId, int storyType, int position, @NonNull String slug) {
        this.storyId = storyId;
        this.storyType = storyType;
        this.slug = slug;
    }

    /**
     * Returns true only when selections maps itemPosition to 1 and items is non-empty; codes 2, 3
     * or any other code, or a missing key, give false. Objects.equals lets a missing key (null) be
     * compared without unboxing. Example: with selections {4=1} and items loaded, position 4 gives
     * true and position 5 gives false.
     */
    public boolean isItemSelected(int itemPosition) {
        if (Objects.equals(selections.get(itemPosition), 1)
                && !items.isEmpty()) {
            return true;
        } else if (Objects.equals(selections.get(itemPosition), 2)) {
            return false;
        } else if (Objects.equals(selections.get(itemPosition), 3)) {
            return false;
        }
        return false;
    }

}
