/*
 * A poll choice whose id, display text and vote count are fixed at construction. Its selected flag
 * stays mutable so a pick can be changed in place.
 */
package com.jalralio.domain.entities;

public final class PollOptions {

    public PollOptions(int pollOptionId,String pollOption, long voteCount, boolean selected) {
        this.pollOptionId = pollOptionId;
        this.pollOption = pollOption;
        this.voteCount = voteCount;
        this.selected = selected;
    }

    public final int pollOptionId;
    public final long voteCount;
    public final String pollOption;
    /**
     * Unlike the other fields, this one is not final, and setSelected changes it after
     * construction.
     */
    public boolean selected;

    public final long getVoteCount() {
        return this.voteCount;
    }

    public final String getPollOption() {
        return this.pollOption;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final int getPollOptionId() {
        return this.pollOptionId;
    }
}
