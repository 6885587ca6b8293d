/*
 * Immutable feedback record keyed by social id rather than email. Note that the constructor takes
 * social_id before feedback, which differs from the order the fields are declared in.
 */
package com.jalralio.domain.entities;

import a.f.f.e0.c;

public final class FeedbackWithSocialId {
    @c("created_at")
    public final String created_at;
    @c("feedback")
    public final String feedback;
    @c("social_id")
    public final String social_id;
    @c("username")
    public final String username;

    public FeedbackWithSocialId(String created_at, String social_id, String feedback, String username) {
        this.created_at = created_at;
        this.social_id = social_id;
        this.feedback = feedback;
        this.username = username;
    }
}
