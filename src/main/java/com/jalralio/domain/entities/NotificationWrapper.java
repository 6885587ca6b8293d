/*
 * Immutable holder of a list of NotificationItem that keeps the reference it is given; the list is
 * null when it was written to a parcel as null.
 */
package com.jalralio.domain.entities;

import java.util.List;

public final class NotificationWrapper {
    public final List<NotificationItem> notifications;

    public NotificationWrapper(List<NotificationItem> notifications) {
        this.notifications = notifications;
    }

    public final List<NotificationItem> getNotifications() {
        return this.notifications;
    }

}
