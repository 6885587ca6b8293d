/*
 * Converts decoded notifications into domain NotificationItems. Five optional string fields
 * default to empty, and a clickable flag is derived from the mapper type and, for "L", the
 * creation time. That flag is computed against the device clock at the moment toNotifications
 * runs, so converting the same response later can give a different answer.
 */
package com.jalralio.data.retrofit.models;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import com.jalralio.domain.entities.NotificationItem;
import com.jalralio.domain.entities.NotificationWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class NotificationWrapperResponse {
    @SerializedName("notifications")
    public final List<NotificationItemResponse> notifications;

    public NotificationWrapperResponse(List<NotificationItemResponse> notifications) {
        this.notifications = notifications;
    }

    // "L" notifications stay clickable for at most one hour after creation;
    // "S", "CMT" and "BR" are always clickable.
    private final boolean isClickable(String mapperType, String createdOn) {
        // "L".equals is null-safe, so a null mapper type falls through to the else branch.
        if ("L".equals(mapperType)) {
            try {
                long currentTime = System.currentTimeMillis();
                // The pattern is parsed in the device's default time zone and locale, so the
                // computed age depends on where the device is set.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date parsedCreatedDate = format.parse(createdOn);
                if (parsedCreatedDate == null) {
                    return false;
                }
                // Integer division truncates to whole hours. An age of 1 h 59 min (7,140,000 ms)
                // gives 1 and is still clickable, and an age of 2 h gives 2 and is not. A creation
                // time in the future gives a negative value, which also counts as clickable.
                long diff = (currentTime - parsedCreatedDate.getTime()) / (1000 * 60 * 60);
                return diff <= 1;
            } catch (Exception e) {
                // A malformed date string raises a parse exception, and that makes the item not
                // clickable.
                return false;
            }
        } else {
            // Any other mapper type, including null, gives false.
            return "S".equals(mapperType) ||
                "CMT".equals(mapperType) ||
                    "BR".equals(mapperType);
        }
    }

    public final List<NotificationItemResponse> getNotifications() {
        return notifications;
    }

    /**
     * Image, debate id, breaking-news url, parent comment id and section type id become "" when
     * null. Title, body, mapper fields, section type and creation time pass through unchanged.
     */
    public final NotificationWrapper toNotifications() {
        ArrayList<NotificationItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(notifications, 10));
        for (NotificationItemResponse notification : notifications) {
            String image = notification.getImage();
            String debateId = notification.getDebateId();
            String breakingNewsUrl = notification.getBreakingNewsUrl();
            String parentCommentId = notification.getParentCommentId();
            String sectionTypeId = notification.getSectionTypeId();
            items.add(new NotificationItem(
                notification.getTitle(),
                notification.getBody(),
                notification.getMapperType(),
                image != null ? image : "",
                notification.getMapperId(),
                notification.getSectionType(),
                debateId != null ? debateId : "",
                breakingNewsUrl != null ? breakingNewsUrl : "",
                notification.getCreatedOn(),
                parentCommentId != null ? parentCommentId : "",
                sectionTypeId != null ? sectionTypeId : "",
                isClickable(notification.getMapperType(), notification.getCreatedOn())
            ));
        }
        return new NotificationWrapper(items);
    }
}
