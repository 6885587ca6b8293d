/*
 * Mutable question entity holding text, hashtag, url, creation time, counters, a liked flag and
 * its comments; the parcel reader fills it through setters. Strings default to "" and comments to
 * an empty Kotlin list, so a fresh Question has no null fields until a setter stores one.
 */
package com.jalralio.domain.entities;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Question {

    /**
     * Question of the day id.
     */
    public String questionOfTheDayId = "";
    /**
     * Number of comments.
     */
    public long comment_count;
    /**
     * List of comments.
     */
    public List<Comment> comments = CollectionsKt.emptyList();
    /**
     * Question created on particuler time stamp.
     */
    public String created_on = "";
    /**
     * Question hashtag.
     */
    public String hashtag = "";
    /**
     * Number of likes.
     */
    public long like_count;
    /**
     * Question body.
     */
    public String question = "";
    /**
     * Like the other string fields, url starts as "" rather than null.
     */
    public String url = "";
    /**
     * Weather particular user liked this post or not.
     */
    public boolean liked;

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final void setQuestion(String question) {
        this.question = question;
    }

    public final long getLike_count() {
        return this.like_count;
    }

    public final void setLike_count(long like_count) {
        this.like_count = like_count;
    }

    public final String getHashtag() {
        return this.hashtag;
    }

    public final void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    /**
     * Returns the stored list directly. That may be the immutable empty default, or null after a
     * parcel round trip that wrote -1.
     */
    public final List<Comment> getComments() {
        return this.comments;
    }

    /**
     * Accepts null, which the parcel reader passes when the stored size was -1.
     */
    public final void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    /**
     * This count is kept apart from comments, so it is not derived from the list and need not
     * equal its size.
     */
    public final long getComment_count() {
        return this.comment_count;
    }

    public final void setComment_count(long comment_count) {
        this.comment_count = comment_count;
    }

    public final boolean getLiked() {
        return this.liked;
    }

    public final void setLiked(boolean liked) {
        this.liked = liked;
    }

    public final String getQuestionOfTheDayId() {
        return this.questionOfTheDayId;
    }

    public final void setQuestionOfTheDayId(String questionOfTheDayId) {
        this.questionOfTheDayId = questionOfTheDayId;
    }

    public final String getCreated_on() {
        return this.created_on;
    }

    public final void setCreated_on(String created_on) {
        this.created_on = created_on;
    }


}
