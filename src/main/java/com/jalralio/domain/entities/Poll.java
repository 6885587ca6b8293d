/*
 * Immutable poll value holding an int id, a question string and a list of PollOptions, all set
 * once in the constructor. The list reference is kept as given and is null when Poll$$Parcelable
 * read a negative option count.
 */
package com.jalralio.domain.entities;

import java.util.List;

public final class Poll {
    public final int pollId;
    public final String pollQuestion;
    public final List<PollOptions> pollOptions;

    /**
     * Poll model
     */
    public Poll(int pollId, String pollQuestion, List<PollOptions> pollOptionList) {


        this.pollId = pollId;
        this.pollQuestion = pollQuestion;
        this.pollOptions = pollOptionList;
    }

    public final int getPollId() {
        return this.pollId;
    }

    public final String getPollQuestion() {
        return this.pollQuestion;
    }

    public final List<PollOptions> getPollOptions() {
        return this.pollOptions;
    }
}
