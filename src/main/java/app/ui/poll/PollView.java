package app.ui.poll;

import com.jalralio.domain.entities.PollOptions;

import java.util.List;

/** The poll card of a gallery story. */
public interface PollView {

    void showQuestion(String question);

    void showOptions(List<PollOptions> options);

    void showResults(List<PollOptions> pollOptions);
}
