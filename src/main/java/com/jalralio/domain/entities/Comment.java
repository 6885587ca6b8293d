/*
 * Mutable comment record holding text, author, like and sub-comment counts, a liked flag, a
 * timestamp and a list of sub-comments. The constructor starts commentId and comment as empty
 * strings and subComment as an empty list, and the setters for those three throw on null. Equality
 * and hashing look only at user_id and timestamp. So two comments by the same user with the same
 * timestamp are equal even when their text differs.
 */
package com.jalralio.domain.entities;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Comment {
    public String comment;
    public String commentId;
    public long like_count;
    public boolean liked;
    public List<SubComment> subComment;
    public long subcomment_count;
    public long timestamp;
    public User user;
    public long user_id;

    public Comment() {
        this.commentId = "";
        this.comment = "";
        this.subComment = new ArrayList<>();
    }

    public final String getComment() {
        return this.comment;
    }

    /**
     * A null argument throws before the assignment, so the previous text is kept.
     */
    public final void setComment(String comment) {
        if (comment == null) {
            Intrinsics.checkNotNullParameter(comment, "<set-?>");
            throw null;
        }
        this.comment = comment;
    }

    public final String getCommentId() {
        return this.commentId;
    }

    public final void setCommentId(String commentId) {
        if (commentId == null) {
            Intrinsics.checkNotNullParameter(commentId, "<set-?>");
            throw null;
        }
        this.commentId = commentId;
    }

    public final long getLike_count() {
        return this.like_count;
    }

    public final void setLike_count(long like_count) {
        this.like_count = like_count;
    }

    public final boolean getLiked() {
        return this.liked;
    }

    public final void setLiked(boolean liked) {
        this.liked = liked;
    }

    public final List<SubComment> getSubComment() {
        return this.subComment;
    }

    public final void setSubComment(List<SubComment> subComment) {
        if (subComment == null) {
            Intrinsics.checkNotNullParameter(subComment, "<set-?>");
            throw null;
        }
        this.subComment = subComment;
    }

    public final long getSubcomment_count() {
        return this.subcomment_count;
    }

    public final void setSubcomment_count(long subcomment_count) {
        this.subcomment_count = subcomment_count;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final User getUser() {
        return this.user;
    }

    public final void setUser(User user) {
        this.user = user;
    }

    public final long getUser_id() {
        return this.user_id;
    }

    public final void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    /**
     * Ignores text, likes and sub-comments, so a comment stays equal to itself after any of those
     * change, and it can be matched in sets or lists by author and time alone.
     */
    public boolean equals(Object obj) {
        return (obj instanceof Comment) && this.user_id == ((Comment) obj).user_id && this.timestamp == ((Comment) obj).timestamp;
    }

    public int hashCode() {
        // Folds each long into an int by XORing its high and low 32 bits, then computes user part
        // times 31 plus timestamp part; for user_id 1 and timestamp 2 this gives 1*31 + 2 = 33.
        return ((int) (this.user_id ^ (this.user_id >>> 32))) * 31 + ((int) (this.timestamp ^ (this.timestamp >>> 32)));
    }
}
