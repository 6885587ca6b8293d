/*
 * Holds one reply's data as mutable fields with paired getters and setters; SubComment$$Parcelable
 * creates an empty instance and fills it through those setters. Equality and hashing look only at
 * user_id and timestamp, so two instances with different text compare equal when those two values
 * match.
 */
package com.jalralio.domain.entities;

import kotlin.jvm.internal.Intrinsics;

public final class SubComment {
    public long like_count;

    public long user_id;

    /**
     * Both strings start empty rather than null, and their setters throw on null through Kotlin's
     * parameter check.
     */
    public String commentId = "";

    public String comment = "";

    public long parent_comment_user_id;

    public boolean liked;

    /**
     * The user has no default and no null check, so it can be null; the parcel code stores a null
     * user as -1.
     */
    public User user;

    public long timestamp;

    public final long getLike_count() {
        return this.like_count;
    }

    public final void setLike_count(long like_count) {
        this.like_count = like_count;
    }

    public final long getUser_id() {
        return this.user_id;
    }

    public final void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public final String getCommentId() {
        return this.commentId;
    }

    public final void setCommentId(String commentId) {
        Intrinsics.checkParameterIsNotNull(commentId, "<set-?>");
        this.commentId = commentId;
    }

    public final String getComment() {
        return this.comment;
    }

    public final void setComment(String comment) {
        Intrinsics.checkParameterIsNotNull(comment, "<set-?>");
        this.comment = comment;
    }

    public final long getParent_comment_user_id() {
        return this.parent_comment_user_id;
    }

    public final void setParent_comment_user_id(long parent_comment_user_id) {
        this.parent_comment_user_id = parent_comment_user_id;
    }

    public final boolean getLiked() {
        return this.liked;
    }

    public final void setLiked(boolean liked) {
        this.liked = liked;
    }

    public final User getUser() {
        return this.user;
    }

    public final void setUser(User user) {
        this.user = user;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "SubComment(comment='" + this.comment + "')";
    }

    // Two sub-comments are the same when written by the same user at the same time.
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SubComment)) {
            return false;
        }
        SubComment subComment = (SubComment) obj;
        return this.user_id == subComment.user_id && this.timestamp == subComment.timestamp;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by xoring its high and low halves; for user_id 5 and
        // timestamp 1 the result is 5 * 31 + 1 = 156.
        int result = (int) (this.user_id ^ (this.user_id >>> 32));
        return result * 31 + (int) (this.timestamp ^ (this.timestamp >>> 32));
    }
}
