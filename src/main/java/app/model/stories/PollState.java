/*
 * Holds poll view state for one story id: the loaded Stories object, a selected answer string and
 * a per-position option map. Each poll accessor checks that stories and its poll exist, and
 * otherwise returns an empty string, an empty list or false, so it can be called before loading.
 * isOptionSelected reads the local map, while hasSelectedOption reads the flags on the poll's own
 * options, and nothing links the two.
 */
package app.model.stories;

import com.jalralio.domain.entities.PollOptions;
import com.jalralio.domain.entities.Stories;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PollState {
    public long storyId;
    public String selectedAnswer;
    public Map<Integer, Integer> selectedOptions;
    public Stories stories;

    public PollState(long storyId) {
        this.storyId = storyId;
        this.selectedAnswer = "";
        this.selectedOptions = new LinkedHashMap<>();
    }

    /**
     * True once a story has been loaded into the state.
     */
    public final boolean getIsLoadedSuccessfully() {
        return stories != null;
    }

    /**
     * Example: with entry 2 mapped to 1 and a story loaded, position 2 is selected; before the
     * story loads, the same entry gives false.
     */
    public final boolean isOptionSelected(int position) {
        Integer index = selectedOptions.get(position);
        // Only state 1 with loaded stories counts as selected; states 2 and 3 do not
        return index != null && index == 1 && stories != null;
    }

    public final String getPollQuestion() {
        String question;

        if (stories != null && stories.getPoll() != null) {
            question = stories.getPoll().getPollQuestion();
        } else {
            return "";
        }

        return question != null ? question : "";
    }

    public final List<PollOptions> getPollOptions() {
        List<PollOptions> options;

        if (stories != null && stories.getPoll() != null) {
            options = stories.getPoll().getPollOptions();
        } else {
            return Collections.emptyList();
        }

        // A null option list becomes the immutable empty list; otherwise the poll's own list is
        // returned.
        return options != null ? options : Collections.<PollOptions>emptyList();
    }

    public final boolean hasSelectedOption() {
        if (stories != null && stories.getPoll() != null) {
            Iterable<PollOptions> iterable = stories.getPoll().getPollOptions();
            if (iterable != null) {
                // Stops at the first option flagged as selected.
                for (PollOptions options : iterable) {
                    if (options.getSelected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
