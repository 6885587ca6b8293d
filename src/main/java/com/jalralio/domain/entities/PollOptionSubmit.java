/*
 * Request body carrying the id of a chosen poll option, which Gson sends as poll_option_id.
 */
package com.jalralio.domain.entities;

import com.google.gson.annotations.SerializedName;

public final class PollOptionSubmit {
    public PollOptionSubmit(int pollOptionId) {
        this.pollOption = pollOptionId;
    }

    @SerializedName(value = "poll_option_id")
    public final int pollOption;
}
