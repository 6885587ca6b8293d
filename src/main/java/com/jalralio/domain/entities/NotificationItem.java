/*
 * Immutable notification value of eleven strings and a clickable flag, all set once by the
 * constructor and read through getters. NotificationItem$$Parcelable writes and reads them in the
 * constructor's parameter order. Nothing here checks for null, so any string may be null, for
 * example when a null was written to the parcel.
 */
package com.jalralio.domain.entities;

public final class NotificationItem {

    public final String title;
    public final String body;
    public final String mapperType;
    public final String image;
    public final String mapperId;
    public final String sectionType;
    public final String debateId;
    public final String breakingNewsUrl;
    public final String createdOn;
    public final String parentCommentId;
    public final String sectionTypeId;
    public final boolean clickable;

    /**
     * @param title notification title.
     * @param body notification body.
     * @param image notification image.
     */
    public NotificationItem(String title, String body, String mapperType, String image, String mapperId, String sectionType, String debateId, String breakingNewsUrl, String createdOn, String parentCommentId, String sectionTypeId, boolean clickable) {
        // Every argument, including those the doc comment does not describe, is stored unchanged
        // in the field of the same name, with no trimming, defaulting or validation.
        this.title = title;
        this.body = body;
        this.mapperType = mapperType;
        this.image = image;
        this.mapperId = mapperId;
        this.sectionType = sectionType;
        this.debateId = debateId;
        this.breakingNewsUrl = breakingNewsUrl;
        this.createdOn = createdOn;
        this.parentCommentId = parentCommentId;
        this.sectionTypeId = sectionTypeId;
        this.clickable = clickable;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getMapperType() {
        return this.mapperType;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getMapperId() {
        return this.mapperId;
    }

    public final String getSectionType() {
        return this.sectionType;
    }

    public final String getDebateId() {
        return this.debateId;
    }

    public final String getBreakingNewsUrl() {
        return this.breakingNewsUrl;
    }

    public final String getCreatedOn() {
        return this.createdOn;
    }

    public final String getParentCommentId() {
        return this.parentCommentId;
    }

    public final String getSectionTypeId() {
        return this.sectionTypeId;
    }

    /**
     * The flag is exposed as getClickable rather than isClickable, and
     * NotificationItem$$Parcelable calls it under this name when writing.
     */
    public final boolean getClickable() {
        return this.clickable;
    }
}
