/*
 * Runs once to load the bitmap from the map's "image" entry through Glide and then posts a
 * notification for the same data. The work finishes in one of two callbacks. If the image fails to
 * load, the service's static postNotification handles the data instead. If it loads, a compat
 * builder is filled in and wrapped in a big-picture style, and the style builds the notification.
 * Both paths read only the constructor's service and the notificationData map.
 */
package app.notification.image

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigPictureStyle
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jalralio.R
import com.jalralio.services.RepublicFirebaseMessagingService

/**
 * Loads the notification image and posts a big-picture notification,
 * falling back to the plain notification when the image cannot be loaded.
 */
class ImageNotificationTask(
    private val service: RepublicFirebaseMessagingService,
    private val notificationData: Map<String, String>
) : Runnable {
    override fun run() {
        // The load is asynchronous, so run() returns before either callback fires.
        // Glide.with(service) binds the request to the service context.
        Glide.with(service)
            .asBitmap()
            .load(notificationData["image"])
            .into(
                object : SimpleTarget<Bitmap>() {
                    // The plain path gets the same map, so the message is still shown without its
                    // picture.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        RepublicFirebaseMessagingService.postNotification(service, notificationData)
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // A mapper_type of "P" selects channel "3". Any other value, including a
                        // missing key, selects "2". Both ids are channels created by
                        // RepublicApplication.
                        val channel =
                            if (notificationData["mapper_type"]=="P") "3" else "2"
                        val notificationCompatBuilder = NotificationCompat.Builder(
                            service, channel
                        )
                        notificationCompatBuilder.setSmallIcon(R.drawable.ic_logo_r)
                        notificationCompatBuilder.setContentTitle(notificationData["title"])
                        notificationCompatBuilder.setContentText(notificationData["body"])
                        notificationCompatBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        notificationCompatBuilder.color = ContextCompat.getColor(
                            service, R.color.notification_circle
                        )
                        // The tap action comes from the service, so this notification opens the
                        // same target as the fallback path.
                        notificationCompatBuilder.setContentIntent(
                            service.createContentIntent(
                                notificationData
                            )
                        )
                        // Passing the builder to the style constructor attaches the style to it.
                        // Every setting above is therefore carried into the notification that the
                        // style builds below.
                        val bigPictureStyleNotificationCompatBuilder =
                            BigPictureStyle(notificationCompatBuilder)
                        bigPictureStyleNotificationCompatBuilder.setBigContentTitle(notificationData["title"])
                        bigPictureStyleNotificationCompatBuilder.setSummaryText(notificationData["body"])
                        bigPictureStyleNotificationCompatBuilder.bigPicture(resource)
                        val notification = bigPictureStyleNotificationCompatBuilder.build()
                        // The flag is assigned, not OR-ed, and makes the notification dismiss
                        // itself when tapped.
                        notification?.flags = Notification.FLAG_AUTO_CANCEL
                        val mNotificationManager =
                            service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // A later notify call with the same id replaces this notification rather
                        // than adding a second one.
                        mNotificationManager.notify(
                            service.getNotificationId(notificationData),
                            notification
                        )
                    }
                }
            )
    }
}
