package app.main.polls.view.contract;

import com.jalralio.domain.entities.Poll;
import com.jalralio.domain.entities.PollOptions;

import java.util.List;

/** A poll card (PollViewHolder): the question, its options to vote on, or the result bars. */
public interface PollOptionsHolder {
    void showQuestion(String question);

    void showOptions(List<PollOptions> pollOptions);

    void loadHostImage();

    void showPoll(Poll poll);

    void reset();

    default void loadImage() {
        loadHostImage();
    }

    /** The poll's result bars (the reader has voted). */
    default void showResult(Poll poll) {
        showPoll(poll);
    }
}
