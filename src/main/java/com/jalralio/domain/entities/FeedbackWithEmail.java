package com.jalralio.domain.entities;

import com.google.gson.annotations.SerializedName;

public final class FeedbackWithEmail {
    @SerializedName("created_at")
    public final String created_at;
    @SerializedName("email")
    public final String email;
    @SerializedName("feedback")
    public final String feedback;
    @SerializedName("username")
    public final String username;

    /**
     * Immutable once built. All four arguments are strings, so swapping two of them compiles
     * without error.
     */
    public FeedbackWithEmail(String created_at, String email, String feedback, String username) {
        this.created_at = created_at;
        this.email = email;
        this.feedback = feedback;
        this.username = username;
    }
}
