package com.jalralio

import a.f.b.d.h.a.vl2
import a.f.d.n.h
import a.f.d.n.k
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.multidex.MultiDexApplication
import app.di.AppComponent
import app.notification.di.AppModule
import app.notification.di.ComponentModule
import app.notification.di.DaggerAppComponent
import app.support.Logger
import app.notification.util.AppDependencies
import app.notification.util.AppLogger
import app.common.LocaleHelper
import app.notification.util.getNotificationManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

class RepublicApplication : MultiDexApplication(){

    companion object {
        /**
         * A null context or one whose application is not RepublicApplication makes the cast throw.
         */
        @JvmStatic
        fun from(context: Context?) = context?.applicationContext as RepublicApplication
    }
    var crashReporter: FirebaseCrashlytics? = null
    lateinit var appComponent: AppComponent
    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var appDependencies: AppDependencies

    /**
     * Runs at construction, before attachBaseContext and onCreate, so the component receives an
     * application whose base context is not yet attached.
     */
    init {
        val appModule = AppModule()
        val componentModule = ComponentModule()
        // The component requires the application Context to be supplied
        vl2.b(this, Context::class.java)
        appComponent = DaggerAppComponent(appModule, componentModule, this)
    }

    /**
     * The stored language is applied before super so that the application's resources use it from
     * the start.
     */
    override fun attachBaseContext(base: Context) {
        val defaultLanguage = LocaleHelper.getDefaultLanguage()
        val customLang = LocaleHelper.getLanguage(base, defaultLanguage)
        val updatedContext = LocaleHelper.setLocale(base, customLang, false);
        super.attachBaseContext(updatedContext)
    }

    override fun onCreate() {
        super.onCreate()
        crashReporter = FirebaseCrashlytics.getInstance()
        crashReporter?.setCrashlyticsCollectionEnabled(true)
        h.b().a(k.NONE)
        h.b().a(true)
        topicSubscriptionHandling()
        createNotificationChannels()
        initializeLogger()
        initializeDependencyKit()
    }

    private fun topicSubscriptionHandling() {
        FirebaseMessaging.getInstance().a("android")
        FirebaseMessaging.getInstance().a("android_hindi")
    }

    private fun initializeDependencyKit() {
        appDependencies= AppDependencies()
    }

    private fun createNotificationChannels() {
        // Channels exist only from API 26; earlier versions ignore the builder's channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            // Once a channel exists, recreating it can change its name but not its importance, so
            // new settings need a new id.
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
        Logger.log = AppLogger()
    }
}
