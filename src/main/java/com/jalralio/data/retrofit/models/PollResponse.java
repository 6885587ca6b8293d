/*
 * One poll as decoded from the response: an int id, the question text and its list of options.
 * PollListWrapperResponse reads all three when building domain Polls.
 */
package com.jalralio.data.retrofit.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PollResponse {
    @SerializedName("poll_id")
    public final int pollId;
    @SerializedName("poll_question")
    public final String pollQuestion;
    /**
     * An empty list makes PollListWrapperResponse drop this poll entirely.
     */
    @SerializedName("poll_options")
    public final List<PollOptionsResponse> pollOptions;

    public PollResponse(int pollId, String pollQuestion, List<PollOptionsResponse> pollOptions) {
        this.pollId = pollId;
        this.pollQuestion = pollQuestion;
        this.pollOptions = pollOptions;
    }

    public final String getPollQuestion() {
        return pollQuestion;
    }

    public final List<PollOptionsResponse> getPollOptions() {
        return pollOptions;
    }

    public final int getPollId() {
        return pollId;
    }
}
