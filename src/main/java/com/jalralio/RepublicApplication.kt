/*
 * Sets up the process-wide state before any component runs. Construction builds the AppComponent.
 * attachBaseContext swaps in a context localized to the saved or system language. onCreate then,
 * in order, enables crash reporting, configures the offline database, subscribes to messaging
 * topics, registers notification channels, installs the log sink and builds the analytics holder.
 * The last step reads the tracking id from appComponent, so the component must exist by then.
 */
package com.jalralio

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Logger.Level
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.multidex.MultiDexApplication
import app.di.AppComponent
import app.di.AppDependencies
import app.di.EmptyModule
import app.support.Logger
import app.common.AnalyticsTracker
import app.common.AndroidLogger
import app.common.LocaleHelper
import app.common.getNotificationManager
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

class RepublicApplication : MultiDexApplication(){

    companion object {
        @JvmStatic
        fun from(context: Context?) = context?.applicationContext as RepublicApplication
    }
    var crashReporter: FirebaseCrashlytics? = null
    lateinit var appComponent: AppComponent
    /**
     * This is lateinit and assigned only in initializeDependencyKit, so reading it before onCreate
     * finishes throws.
     */
    lateinit var appDependencies: AnalyticsTracker

    /**
     * The init block runs during construction, before attachBaseContext and onCreate, so
     * appComponent is ready for every later step.
     */
    init {
        val appModule = EmptyModule()
        val componentModule = AppDependencies()
        // The component requires the application Context to be supplied
        appComponent = AppComponent(appModule, componentModule, this)
    }

    /**
     * The stored language is read with the system language as its default. It is applied to the
     * base context before super is called, so resources loaded through this application use that
     * locale.
     */
    override fun attachBaseContext(base: Context) {
        val defaultLanguage = LocaleHelper.INSTANCE.getSystemLanguage()
        val customLang = LocaleHelper.INSTANCE.readLanguage(base, defaultLanguage)
        val updatedContext = LocaleHelper.INSTANCE.applyLanguage(base, customLang, false);
        super.attachBaseContext(updatedContext)
    }

    override fun onCreate() {
        super.onCreate()
        crashReporter = FirebaseCrashlytics.getInstance()
        crashReporter?.setCrashlyticsCollectionEnabled(true)
        // Both database settings must come before any other use of the FirebaseDatabase instance,
        // which is why they run early in onCreate.
        FirebaseDatabase.getInstance().setLogLevel(Level.NONE)
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)
        topicSubscriptionHandling()
        // Channels are registered before anything can post to them. ImageNotificationTask refers
        // to ids "2" and "3".
        createNotificationChannels()
        initializeLogger()
        initializeDependencyKit()
    }

    private fun topicSubscriptionHandling() {
        FirebaseMessaging.getInstance().subscribeToTopic("android")
        FirebaseMessaging.getInstance().subscribeToTopic("android_hindi")
    }

    private fun initializeDependencyKit() {
        appDependencies= AnalyticsTracker()
        appDependencies.tracker = GoogleAnalytics.getInstance(this).newTracker(appComponent.cacheRef.get().gaTrackingId)
        appDependencies.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    private fun createNotificationChannels() {
        // Notification channels exist only from API 26. Older versions ignore the channel id given
        // to a builder.
        if (Build.VERSION.SDK_INT >= 26) {
            // Recreating a channel that already exists keeps the user's settings for it, so
            // running this on every launch does not reset importance.
            val mediaChannel =  NotificationChannel("1", "Live Tv", NotificationManager.IMPORTANCE_HIGH)
            val listenChannel = NotificationChannel("2","News" , NotificationManager.IMPORTANCE_DEFAULT)
            listenChannel.setShowBadge(true)

            val recommendationChannel = NotificationChannel("3", "Interact", NotificationManager.IMPORTANCE_DEFAULT)
            recommendationChannel.setShowBadge(true)

            val analyticsChannel = NotificationChannel("4","Comments" , NotificationManager.IMPORTANCE_DEFAULT)
            analyticsChannel.setShowBadge(true)

            getNotificationManager(this).createNotificationChannel(mediaChannel)
            getNotificationManager(this).createNotificationChannel(listenChannel)
            getNotificationManager(this).createNotificationChannel(recommendationChannel)
            getNotificationManager(this).createNotificationChannel(analyticsChannel)
        }
    }

    private fun initializeLogger() {
        // The sink is global, so log calls made before this assignment do not reach AndroidLogger.
        Logger.sink = AndroidLogger()
    }
}
