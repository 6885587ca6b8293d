/*
 * One answer option of a poll as decoded from the response: its id, its text, its running vote
 * count, and whether it is marked selected. PollListWrapperResponse copies all four into a domain
 * PollOptions.
 */
package com.jalralio.data.retrofit.models;

import com.google.gson.annotations.SerializedName;

public final class PollOptionsResponse {
    @SerializedName("poll_option_id")
    public final int pollOptionId;
    @SerializedName("poll_option")
    public final String pollOption;
    /**
     * vote_count is a long, so counts beyond the int range decode without overflow.
     */
    @SerializedName("vote_count")
    public final long voteCount;
    @SerializedName("selected")
    public final boolean selected;

    public PollOptionsResponse(int pollOptionId, String pollOption, long voteCount, boolean selected) {
        this.pollOptionId = pollOptionId;
        this.pollOption = pollOption;
        this.voteCount = voteCount;
        this.selected = selected;
    }

    public final int getPollOptionId() {
        return pollOptionId;
    }

    public final String getPollOption() {
        return pollOption;
    }

    public final long getVoteCount() {
        return voteCount;
    }

    public final boolean getSelected() {
        return selected;
    }
}
