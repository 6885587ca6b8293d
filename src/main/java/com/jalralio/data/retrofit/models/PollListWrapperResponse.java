/*
 * Turns a decoded list of polls into domain Polls, dropping polls that have no options, and maps
 * paging meta the same way the other listing wrappers do.
 */
package com.jalralio.data.retrofit.models;

import app.util.ViewUtils;
import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import com.jalralio.domain.entities.MetaData;
import com.jalralio.domain.entities.Poll;
import com.jalralio.domain.entities.PollListWrapper;
import com.jalralio.domain.entities.PollOptions;

import java.util.ArrayList;
import java.util.List;

public final class PollListWrapperResponse {
    @SerializedName("polls")
    public final List<PollResponse> polls;
    @SerializedName("meta")
    public final MetaResponse meta;

    public PollListWrapperResponse(List<PollResponse> polls, MetaResponse meta) {
        this.polls = polls;
        this.meta = meta;
    }

    public final PollListWrapper toPollListWrapper() {
        // The first pass keeps only polls with at least one option. Of the input [A with 3
        // options, B with 0, C with 2], only A and C reach the output, in that order.
        ArrayList<PollResponse> pollsWithOptions = new ArrayList<>();
        for (PollResponse poll : polls) {
            // getPollOptions must be non-null here, because an absent options array is not treated
            // as empty.
            if (!poll.getPollOptions().isEmpty()) {
                pollsWithOptions.add(poll);
            }
        }
        ArrayList<Poll> pollList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pollsWithOptions, 10));
        for (PollResponse poll : pollsWithOptions) {
            List<PollOptionsResponse> options = poll.getPollOptions();
            ArrayList<PollOptions> optionList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
            for (PollOptionsResponse op : options) {
                // Each option keeps its id, text, vote count and selected flag. Vote counts stay
                // long throughout.
                optionList.add(new PollOptions(op.getPollOptionId(), op.getPollOption(), op.getVoteCount(),
                        op.getSelected()));
            }
            pollList.add(new Poll(poll.getPollId(), poll.getPollQuestion(), optionList));
        }
        // Meta goes through the same ViewUtils.toMetaData conversion used by the other listing
        // wrappers.
        MetaData metaData = ViewUtils.toMetaData(meta);
        return new PollListWrapper(pollList, metaData);
    }
}
