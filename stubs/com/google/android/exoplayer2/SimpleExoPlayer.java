// Stand-in for ExoPlayer 2.10 (exoplayer-core), which Maven Central does not serve. Nothing is decoded:
// prepare() loads only the media's description (duration and tracks, see BaseMediaSource) on a loader
// thread; the player then keeps the playback state (IDLE, BUFFERING, READY, ENDED), plays by advancing
// the position with the clock (SystemClock.elapsedRealtime) while READY with playWhenReady set, ends at
// the duration, and tells its listeners on the thread that created it. Renderers: video, then audio.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {
    /**
     * Only a video and an audio renderer are reported, so there are two renderer indices; the real
     * player built with the default renderers factory also has text and metadata renderers.
     */
    private static final int[] RENDERER_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO};

    private final TrackSelector trackSelector;
    private final Handler handler;
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable endCheck = this::checkEnded;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long durationMs = C.TIME_UNSET;
    /** The position at clockBaseMs. */
    private long positionMs;
    private long clockBaseMs;
    /** Raised by every prepare, stop and release, so the result of an older load is dropped. */
    private int loadId;

    SimpleExoPlayer(Context context, TrackSelector trackSelector, LoadControl loadControl) {
        this.trackSelector = trackSelector;
        handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        // Invalidation is wired to an empty callback, so changing selector parameters never
        // re-selects tracks, unlike the real player, which selects again on invalidation.
        trackSelector.init(() -> { }, null);
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        int id = ++loadId;
        positionMs = 0;
        clockBaseMs = SystemClock.elapsedRealtime();
        durationMs = C.TIME_UNSET;
        setState(STATE_BUFFERING);
        for (EventListener listener : listeners) listener.onLoadingChanged(true);
        Thread loader = new Thread(() -> {
            try {
                BaseMediaSource.Description description = ((BaseMediaSource) mediaSource).loadDescription();
                handler.post(() -> onLoaded(id, description, null));
            } catch (IOException e) {
                handler.post(() -> onLoaded(id, null, e));
            }
        }, "ExoPlayer:Loader");
        loader.setDaemon(true);
        loader.start();
    }

    private void onLoaded(int id, BaseMediaSource.Description description, IOException error) {
        if (id != loadId) return;
        for (EventListener listener : listeners) listener.onLoadingChanged(false);
        if (error != null) {
            for (EventListener listener : listeners) listener.onPlayerError(ExoPlaybackException.createForSource(error));
            setState(STATE_IDLE);
            return;
        }
        durationMs = description.durationMs;
        // The audio renderer always gets no track groups here, whereas the real selector maps the
        // media's audio tracks to it.
        trackSelector.selectTracks(RENDERER_TYPES, new TrackGroupArray[]{description.videoTracks, TrackGroupArray.EMPTY});
        setState(STATE_READY);
    }

    private void setState(int newState) {
        positionMs = getCurrentPosition();
        clockBaseMs = SystemClock.elapsedRealtime();
        if (state != newState) {
            state = newState;
            for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
        }
        scheduleEndCheck();
    }

    private void scheduleEndCheck() {
        handler.removeCallbacks(endCheck);
        if (state == STATE_READY && playWhenReady && durationMs != C.TIME_UNSET) {
            handler.postDelayed(endCheck, Math.max(0, durationMs - getCurrentPosition()));
        }
    }

    private void checkEnded() {
        if (state == STATE_READY && getCurrentPosition() >= durationMs) setState(STATE_ENDED);
        else scheduleEndCheck();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        positionMs = getCurrentPosition();
        clockBaseMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
        scheduleEndCheck();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    /** A seek while ready or ended buffers again, then is ready at the new position. */
    @Override
    public void seekTo(long position) {
        positionMs = durationMs == C.TIME_UNSET ? Math.max(0, position) : Math.max(0, Math.min(position, durationMs));
        clockBaseMs = SystemClock.elapsedRealtime();
        if (state == STATE_READY || state == STATE_ENDED) {
            int id = loadId;
            setState(STATE_BUFFERING);
            handler.post(() -> {
                if (id == loadId && state == STATE_BUFFERING) setState(STATE_READY);
            });
        }
    }

    @Override
    public long getCurrentPosition() {
        if (state != STATE_READY || !playWhenReady) return positionMs;
        long position = positionMs + SystemClock.elapsedRealtime() - clockBaseMs;
        return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public void stop(boolean reset) {
        loadId++;
        positionMs = reset ? 0 : getCurrentPosition();
        clockBaseMs = SystemClock.elapsedRealtime();
        if (reset) durationMs = C.TIME_UNSET;
        setState(STATE_IDLE);
    }

    /** Listeners are dropped without a last event, as the real player does. */
    @Override
    public void release() {
        loadId++;
        listeners.clear();
        setState(STATE_IDLE);
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public Looper getApplicationLooper() {
        return handler.getLooper();
    }

    @Override
    public int getRendererCount() {
        return RENDERER_TYPES.length;
    }

    @Override
    public int getRendererType(int index) {
        return RENDERER_TYPES[index];
    }
}
