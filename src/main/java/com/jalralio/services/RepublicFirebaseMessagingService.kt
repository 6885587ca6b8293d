/*
 * Turns Firebase data messages into system notifications. onMessageReceived filters on the saved
 * app language and the "mapper_type" field, then either cancels a shown notification or passes the
 * payload to dispatchNotification. That method posts an image task to the main thread or calls
 * showNotification. showNotification builds a text notification whose tap action comes from
 * createContentIntent, which packs the payload into a NotificationDTO for HomeActivity.
 * getNotificationId feeds both the show and cancel paths, and onCreate must have set
 * notificationCountProvider before any dispatch.
 */
package com.jalralio.services

import app.support.Logger
import app.di.AppComponent
import app.ui.base.PresenterActivity
import app.common.CounterManager
import app.notification.image.ImageNotificationTask
import app.common.LocaleHelper
import app.common.getNotificationManager

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.jalralio.R
import com.jalralio.RepublicApplication
import com.jalralio.domain.entities.NotificationDTO
import com.jalralio.ui.home.HomeActivity

import org.parceler.Parcels

/**
 * Service for firebase data.
 *
 */

class RepublicFirebaseMessagingService : FirebaseMessagingService() {

  /**
   * Read by dispatchNotification; set only in onCreate.
   */
  private lateinit var notificationCountProvider: CounterManager

  override fun onCreate() {
    super.onCreate()
    val productionApplication = RepublicApplication.from(this)
    val appComponent = productionApplication.appComponent
    // With no app component, the lateinit field stays unset and dispatchNotification would throw
    // on first use.
    if (appComponent != null){
      val component = appComponent as AppComponent
      val sessionStore = component.cacheProviderRef.get()
      notificationCountProvider = component.interceptorRef.get()
    }
  }

  override fun onMessageReceived(remoteMsg: RemoteMessage) {
    val data: Map<String, String> = remoteMsg.data

    // A payload without "lang" is compared as an empty string.
    val currentLang = data["lang"] ?: ""
    val languageStored = LocaleHelper.getSavedLanguage(this@RepublicFirebaseMessagingService)
    if (currentLang == languageStored) {
      // "CLR" removes a shown notification. "BR" is shown only while PresenterActivity is not
      // resumed. Every other type is dispatched. For example, a "BR" message arriving while the
      // app is in front is dropped.
      if (data["mapper_type"] == "CLR") {
        val notificationId = getNotificationId(data)
        getNotificationManager(this@RepublicFirebaseMessagingService)
          .cancel(notificationId)
      } else if (data["mapper_type"] != "BR" ||
        data["mapper_type"] == "BR" && !PresenterActivity.resumed
      ) {
        dispatchNotification(data)
      }
    }
  }

  private fun dispatchNotification(data: Map<String, String>) {
    notificationCountProvider.hideProgress()
    // A present but empty "image" value falls through to the plain text notification.
    if(data["image"]!=null && checkNotNull(data["image"]) { "" }.isNotEmpty()) {
      // The image task is queued on the main thread rather than run on the messaging callback's
      // thread.
      Handler(Looper.getMainLooper()).post(ImageNotificationTask(this, data))
    } else {
      showNotification(data)
    }
  }

  /**
   * A new token is only logged here; it is not stored or sent anywhere.
   */
  override fun onNewToken(token: String) {
    Logger.INSTANCE.log("Received new token =>\n $token")
  }

  fun getNotificationId(data: Map<String, String>): Int {
    val idStr = data["id"]
    return if (idStr != null) {
      // A non-numeric "id" makes parseInt throw NumberFormatException. Example: {"id":"42"} gives
      // 42, and no "id" gives 123.
      Integer.parseInt(idStr)
    } else NOTIFICATION_ID
  }

  private fun showNotification(payload: Map<String, String>) {

    val intent = createContentIntent(payload)
    // notification builder
    val notificationChannelId = if (payload["mapper_type"] == "P") "3" else "2"
    // Mapper type "P" uses channel "3"; all others use "2".
    val mBuilder = NotificationCompat.Builder(this@RepublicFirebaseMessagingService, notificationChannelId)
    mBuilder.setContentTitle(payload["title"])
    mBuilder.setContentText(payload["body"])
    mBuilder.setSmallIcon(R.drawable.ic_logo_r)
    mBuilder.setColor(ContextCompat.getColor(this, R.color.notification_circle))
    val notifyBuilder5 = NotificationCompat.BigTextStyle()
    notifyBuilder5.bigText(payload["body"])
    mBuilder.setStyle(notifyBuilder5)
    mBuilder.setContentIntent(intent)

    var notification = mBuilder.build()
    // Plain assignment replaces any flags the builder set, leaving only auto-cancel so a tap
    // dismisses the notification.
    notification.flags = Notification.FLAG_AUTO_CANCEL

    // This is the id a later "CLR" message with the same "id" cancels; payloads without "id" all
    // share 123 and replace each other.
    val notificationId = getNotificationId(payload)
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.notify(notificationId, notification)
  }

  /**
   * The tap action of a notification: HomeActivity with the payload's NotificationDTO.
   */
  fun createContentIntent(payload: Map<String, String>): PendingIntent {
    // Used for the mapper types whose payload field holds a JSON string.
    val payloadMessages = JsonParser()

    val contentIntent = Intent()
    val notificationDTO = NotificationDTO()
    // Fallbacks apply only when the key is absent from the payload.
    notificationDTO.mapperType = payload["mapper_type"] ?: "R"
    notificationDTO.title = payload["title"] ?: "A news awaits you"
    notificationDTO.body = payload["body"] ?: "A news awaits you"

    //set type of broadcast message.
    when (payload["mapper_type"]) {
      "C" -> { // for opening channels
        val broadCastMessage = payloadMessages.parse(payload["channel"])
        // The "channel" field must hold a JSON object containing "channel_id".
        notificationDTO.id1 = broadCastMessage.asJsonObject.get("channel_id").asString
      }
      "S" -> {
        // A story payload supplies both the story id and its section type.
        val jsonObj = payloadMessages.parse(payload["story"]).asJsonObject
        notificationDTO.id1 = jsonObj.get("story_id").asString
        notificationDTO.sectionType = jsonObj.get("section_type").asString
      }
      "SH" -> {
        val broadCastMessage = payloadMessages.parse(payload["show"])
        notificationDTO.id1 = broadCastMessage.asJsonObject.get("show_id").asString
      }
      "D" -> {
        val jsonObj = payloadMessages.parse(payload["debate"]).asJsonObject
        notificationDTO.id1 = jsonObj.get("newshour_id").asString
        notificationDTO.id2 = jsonObj.get("debate_id").asString
      }
      "BR" -> {
        // "BR" carries its type and url as plain payload fields, not JSON.
        notificationDTO.sectionType = payload["type"] ?: ""
        notificationDTO.url = payload["url"] ?: ""

      }
    }

    // Wrapped with Parceler so the DTO can be unwrapped with Parcels.unwrap under the
    // "notification" key.
    contentIntent.putExtra("notification", Parcels.wrap(notificationDTO))
    //Click Pending Intent
    contentIntent.setClass(this, HomeActivity::class.java)
    contentIntent.action = Intent.ACTION_MAIN
    contentIntent.addCategory(Intent.CATEGORY_LAUNCHER)
    // Together these flags reuse a HomeActivity already at the top of the task instead of stacking
    // a new one.
    contentIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    // A time-based request code gives each notification its own PendingIntent, so
    // FLAG_UPDATE_CURRENT cannot overwrite the extras of an earlier notification.
    return PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), contentIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
  }

  companion object {
    private val NOTIFICATION_ID = 123

    /**
     * Gives callers holding a service instance access to the private showNotification.
     */
    fun postNotification(service: RepublicFirebaseMessagingService, payload: Map<String, String>) {
      service.showNotification(payload)
    }
  }
}
