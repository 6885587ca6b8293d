/*
 * Immutable feedback record holding a creation time, email, feedback text and username. All four
 * are set once by the constructor, and each field's c annotation repeats the field's own name.
 */
package com.jalralio.domain.entities;

import a.f.f.e0.c;

public final class FeedbackWithEmail {
    @c("created_at")
    public final String created_at;
    @c("email")
    public final String email;
    @c("feedback")
    public final String feedback;
    @c("username")
    public final String username;

    public FeedbackWithEmail(String created_at, String email, String feedback, String username) {
        this.created_at = created_at;
        this.email = email;
        this.feedback = feedback;
        this.username = username;
    }
}
