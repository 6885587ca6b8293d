/*
 * Runs a started Android service that owns one SparkPlayer, streams the URL from the first start
 * intent's "stream" extra, and keeps a notification's play/pause button in step with playback. The
 * first onStartCommand builds, loads, subscribes to and starts the player. Every start intent,
 * including the first, may also carry an action string ("action_play", "action_pause",
 * "action_stop") that drives that same player. These are the same strings handed to
 * NotificationHelper.buildAction. onDestroy releases the player and removes the notification.
 */
package com.jalralio.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.jalralio.R;
import com.jalralio.helpers.NotificationHelper;
import com.spark.player.PlayerEvents;
import com.spark.player.SparkPlayer;
import com.spark.player.MediaSource;

public final class MediaPlayerService extends Service {

    // Constants

    public static final Companion companion = new Companion();

    // Fields

    private SparkPlayer player;
    /**
     * Each callback re-posts the notification showing the opposite action: pausing offers PLAY and
     * playing offers PAUSE. The listener is created once, at construction, so onDestroy can remove
     * the same instance it added.
     */
    private PlayerEvents.PlayerEventsAdapter playerListener = new PlayerEvents.PlayerEventsAdapter() {
        @Override
        public final void onPause() {
            super.onPause();

            NotificationHelper.Companion.showNotification(
                    MediaPlayerService.this,
                    NotificationHelper.Companion.buildAction(MediaPlayerService.this, R.drawable.ic_play_arrow, "PLAY", "action_play")
            );
        }

        @Override
        public final void onPlay() {
            super.onPlay();

            NotificationHelper.Companion.showNotification(
                    MediaPlayerService.this,
                    NotificationHelper.Companion.buildAction(MediaPlayerService.this, R.drawable.ic_pause, "PAUSE", "action_pause")
            );
        }
    };

    // Service Functions

    @Override
    public IBinder onBind(Intent intent) {
        // Clients that bind get a plain Binder with no methods, so they cannot reach the player
        // through it.
        return new Binder();
    }

    /**
     * The notification is cancelled after the pause, so any notification the listener posts in
     * response to that pause is still removed.
     */
    @Override
    public void onDestroy() {
        if (player != null)
            player.pause();

        if (player != null)
            player.removeListener(playerListener);

        if (player != null)
            player.release();

        NotificationHelper.Companion.getNotificationManager(this).cancel(1);

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The player is created only on the first start, so the "stream" extra is read once and
        // later intents cannot switch streams. A null intent gives MediaSource a null URL.
        if (player == null) {

            player = new SparkPlayer(getApplicationContext());

            if (player != null)
                player.load(new MediaSource("", intent != null ? intent.getStringExtra("stream") : null));

            if (player != null)
                player.addListener(playerListener);

            if (player != null)
                player.play();
        }

        // Actions are also applied on the first start, so a first intent carrying "action_pause"
        // creates and starts the player and then pauses it at once. Null or unrecognised actions
        // are ignored.
        if (intent != null) {

            String action = intent.getAction();

            if (action != null)
                switch (action) {
                    case "action_play":

                        if (player != null)
                            player.play();

                        break;

                    case "action_pause":

                        if (player != null)
                            player.pause();

                        break;

                    case "action_stop":

                        // Stopping leads to onDestroy, which pauses and releases the player.
                        stopSelf();

                        break;
                }
        }

        // For current targets the base class returns START_STICKY, so the system may restart the
        // service with a null intent, which the checks above handle.
        return super.onStartCommand(intent, flags, startId);
    }

    // Companion

    public static final class Companion {
        private Companion() {
        }
    }
}
