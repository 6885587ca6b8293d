// Stand-in for the Spark Player SDK (com.spark.player), a third-party video player that no registry here serves:
// the player view (a FrameLayout). It plays through the ExoPlayer stand-in, which decodes nothing; the
// picture's size is that of the media's first video format, known once the media is ready. load()
// prepares the media, play() and pause() set whether it plays, and PlayerEvents listeners hear
// onPlay/onPause when that changes. Built on an Activity, it loads the app's plug-ins as the SDK does:
// by reflection through com.spark.library.SparkLoaderFactory (init(), then get_instance()), which
// builds each for this player and its PlaybackController. On another context (a service playing in the
// background) it plays without them.
package com.spark.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.spark.player.internal.PlaybackController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SparkPlayer extends FrameLayout {
    /** Settings the plug-ins read. */
    public static final class Config {
        /** No resume marker is drawn (PositionMemory). */
        public boolean marker_disabled;
        /** A tap on the floating player brings its place back into view instead of pausing or playing. */
        public boolean restoreOnTap;
    }

    public final Config config = new Config();
    private final SimpleExoPlayer exo;
    private final DefaultTrackSelector trackSelector;
    private final PlaybackController controller;
    private final View controls;
    private final View adOverlay;
    private final CopyOnWriteArrayList<PlayerEvents> listeners = new CopyOnWriteArrayList<>();
    private final List<PlayerCallback> modules = new ArrayList<>();
    private boolean playing;

    public SparkPlayer(Context context) {
        super(context);
        trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter()));
        exo = ExoPlayerFactory.newSimpleInstance(context, trackSelector, new DefaultLoadControl());
        controller = new PlaybackController(this, exo);
        exo.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Ready media has a known picture size: lay out again.
                if (playbackState == Player.STATE_READY) requestLayout();
                if (playWhenReady == playing) return;
                playing = playWhenReady;
                for (PlayerEvents listener : listeners) {
                    if (playing) listener.onPlay();
                    else listener.onPause();
                }
            }
        });
        controls = new View(context);
        // The control layer takes the touches on the picture, as a player's controls do.
        controls.setClickable(true);
        adOverlay = new View(context);
        addView(controls, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(adOverlay, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (context instanceof Activity) modules.addAll(loadModules());
    }

    private List<PlayerCallback> loadModules() {
        try {
            Class<?> loader = Class.forName("com.spark.library.SparkLoaderFactory");
            loader.getMethod("init").invoke(null);
            return ((SparkInstance) loader.getMethod("get_instance").invoke(null)).create_modules(this, controller);
        } catch (ClassNotFoundException e) {
            return new ArrayList<>();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Spark plug-ins failed to load", e);
        }
    }

    /** An .m3u8 URL plays as HLS, any other as a single media file; a missing URL fails to load. */
    public void load(MediaSource source) {
        String url = source.url != null ? source.url : "";
        DataSource.Factory data = new DefaultDataSourceFactory(getContext(), "SparkPlayer", null);
        Uri uri = Uri.parse(url);
        controller.load(url, url.endsWith(".m3u8") ? new HlsMediaSource.Factory(data).createMediaSource(uri)
                : new ProgressiveMediaSource.Factory(data, new DefaultExtractorsFactory()).createMediaSource(uri));
    }

    public void play() {
        controller.play();
    }

    public void pause() {
        controller.pause();
    }

    public void release() {
        controller.release();
    }

    public void addListener(PlayerEvents.PlayerEventsAdapter listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(PlayerEvents.PlayerEventsAdapter listener) {
        listeners.remove(listener);
    }

    public void addListener(Player.EventListener listener) {
        exo.addListener(listener);
    }

    /** In ms; C.TIME_UNSET while unknown or live. */
    public long getDuration() {
        return exo.getDuration();
    }

    /** The stand-in plays no ads. */
    public boolean isPlayingAd() {
        return false;
    }

    /** Media without a known end (an HLS playlist without #EXT-X-ENDLIST). */
    public boolean isLive() {
        return exo.getDuration() == C.TIME_UNSET;
    }

    public void seekTo(int position) {
        exo.seekTo(position);
    }

    public int getPlaybackState() {
        return exo.getPlaybackState();
    }

    public boolean getPlayWhenReady() {
        return exo.getPlayWhenReady();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        exo.setPlayWhenReady(playWhenReady);
    }

    public Config get_config() {
        return config;
    }

    public void set_controls_visibility(boolean visible) {
        controls.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Controls that are off take no input. */
    public void set_controls_state(boolean enabled) {
        controls.setEnabled(enabled);
    }

    public void set_ad_overlay_visibility(boolean visible) {
        adOverlay.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The current picture, or null before the view has a size. */
    public Bitmap get_bitmap() {
        if (getWidth() == 0 || getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Width / height of the picture, 0 while its size is unknown. */
    public float get_aspect() {
        MappingTrackSelector.MappedTrackInfo tracks = trackSelector.getCurrentMappedTrackInfo();
        if (tracks == null || tracks.getTrackGroups(0).length == 0) return 0;
        Format video = tracks.getTrackGroups(0).get(0).getFormat(0);
        return video.width <= 0 || video.height <= 0 ? 0 : (float) video.width / video.height;
    }
}
