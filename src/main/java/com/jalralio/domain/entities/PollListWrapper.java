/*
 * Immutable holder pairing a list of polls with its MetaData. Either may be null, since the parcel
 * reader passes a null list straight through.
 */
package com.jalralio.domain.entities;

import java.util.List;

public final class PollListWrapper {

    public PollListWrapper(List<Poll> polls, MetaData meta) {
        this.polls = polls;
        this.meta = meta;
    }

    public final List<Poll> polls;
    public final MetaData meta;

    public final List<Poll> getPolls() {
        return this.polls;
    }

    public final MetaData getMeta() {
        return this.meta;
    }
}
