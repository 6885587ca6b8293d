package com.jalralio.helpers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.jalralio.R
import com.jalralio.services.MediaPlayerService

/**
 * The background player's notification (MediaPlayerService): posted under id 1 on the "Live Tv"
 * channel ("1", made by RepublicApplication), with the given play or pause button and a stop button.
 * Each button starts MediaPlayerService with its action name.
 */
class NotificationHelper {
  companion object {
    private const val NOTIFICATION_ID = 1
    private const val CHANNEL_ID = "1"

    fun showNotification(context: Context, action: NotificationCompat.Action) {
      val builder = NotificationCompat.Builder(context, CHANNEL_ID)
      builder.setSmallIcon(R.drawable.ic_logo_r)
      builder.setContentTitle(context.getString(R.string.app_name))
      builder.addAction(action)
      builder.addAction(buildAction(context, R.drawable.ic_stop, "STOP", "action_stop"))
      getNotificationManager(context).notify(NOTIFICATION_ID, builder.build())
    }

    fun buildAction(context: Context, icon: Int, title: String, intentAction: String): NotificationCompat.Action {
      val intent = Intent(context, MediaPlayerService::class.java).setAction(intentAction)
      val pendingIntent = PendingIntent.getService(context, 0, intent,
          PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
      return NotificationCompat.Action.Builder(icon, title, pendingIntent).build()
    }

    fun getNotificationManager(context: Context): NotificationManager = app.common.getNotificationManager(context)
  }
}
