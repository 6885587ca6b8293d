// Stand-in for the Spark Player SDK (com.spark.player), a third-party video player that no registry here serves:
// drives the player's ExoPlayer (the ExoPlayer stand-in) and keeps its playback state as an
// android.media.session.PlaybackState (rate 1 while playing, 0 otherwise). Position listeners hear the
// URL of the media once it is ready, then its position in ms every second while it plays, and where
// it stands whenever it stops playing.
package com.spark.player.internal;

import android.media.session.PlaybackState;
import android.os.Handler;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.spark.player.SparkPlayer;

import java.util.concurrent.CopyOnWriteArrayList;

public class PlaybackController implements Player.EventListener {
    public interface PositionListener {
        void onPosition(int position);

        void onUrl(String url);
    }

    public static final class Helper {
        private Helper() {
        }

        public static float getRate(PlaybackState playback) {
            return playback.getPlaybackSpeed();
        }
    }

    public final SparkPlayer player;
    public PlaybackState playback;
    private final ExoPlayer exo;
    private final Handler handler;
    private final CopyOnWriteArrayList<PositionListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable tick = this::tick;
    private String url;
    private boolean urlReported = true;

    public PlaybackController(SparkPlayer player, ExoPlayer exo) {
        this.player = player;
        this.exo = exo;
        handler = new Handler(exo.getApplicationLooper());
        exo.addListener(this);
        update();
    }

    public void addListener(PositionListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void play() {
        exo.setPlayWhenReady(true);
    }

    public void pause() {
        exo.setPlayWhenReady(false);
    }

    /** Prepares the media; its URL is reported when it is ready. */
    public void load(String url, MediaSource source) {
        this.url = url;
        urlReported = false;
        exo.prepare(source);
    }

    public void release() {
        handler.removeCallbacks(tick);
        exo.release();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_READY && !urlReported) {
            urlReported = true;
            for (PositionListener listener : listeners) listener.onUrl(url);
        }
        update();
    }

    private boolean playing() {
        return exo.getPlaybackState() == Player.STATE_READY && exo.getPlayWhenReady();
    }

    private void update() {
        boolean playing = playing();
        int state = playing ? PlaybackState.STATE_PLAYING
                : exo.getPlaybackState() == Player.STATE_BUFFERING ? PlaybackState.STATE_BUFFERING
                : exo.getPlaybackState() == Player.STATE_READY ? PlaybackState.STATE_PAUSED
                : exo.getPlaybackState() == Player.STATE_ENDED ? PlaybackState.STATE_STOPPED : PlaybackState.STATE_NONE;
        playback = new PlaybackState.Builder().setState(state, exo.getCurrentPosition(), playing ? 1f : 0f).build();
        handler.removeCallbacks(tick);
        if (playing) {
            handler.postDelayed(tick, 1000);
        } else if (state == PlaybackState.STATE_PAUSED || state == PlaybackState.STATE_STOPPED) {
            reportPosition();
        }
    }

    private void tick() {
        if (playing()) {
            reportPosition();
            handler.postDelayed(tick, 1000);
        }
    }

    private void reportPosition() {
        for (PositionListener listener : listeners) listener.onPosition((int) exo.getCurrentPosition());
    }
}
