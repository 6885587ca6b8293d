/*
 * Looks up the system NotificationManager service through the given context.
 */
package app.common

import android.app.NotificationManager
import android.content.Context

fun getNotificationManager(context: Context): NotificationManager {
    return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
