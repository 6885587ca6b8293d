/*
 * Holds notification items in a mutable list that starts empty and may be replaced.
 */
package app.state.notifications;

import com.jalralio.domain.entities.NotificationItem;

import java.util.ArrayList;
import java.util.List;

public final class NotificationState {

    public List<NotificationItem> notifications = new ArrayList<>();

}
