/*
 * Remembers the playback position of each URL in private SharedPreferences and restores it when
 * that URL loads again. The controller's position callback writes "position|duration" under the
 * current URL, and its URL callback reads the pair back, seeks and shows a thin red bar along the
 * player's bottom whose width marks the saved fraction. The bar follows player layout changes and
 * is hidden once playback is ready and playing. Instances are built only through the nested
 * Factory.
 */
package com.spark.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import androidx.annotation.Keep;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.spark.player.ModuleTypes;
import com.spark.player.ModuleFactory;
import com.spark.player.PlayerCallback;
import com.spark.player.Resources2;
import com.spark.player.SparkPlayer;
import com.spark.player.internal.PlaybackController;

@Keep
public class PositionMemory implements Player.EventListener, PlayerCallback {

    private String m_url = "";
    /**
     * Both stay -1 until a stored entry is parsed.
     */
    private int m_stored_pos = -1;
    private int m_stored_dur = -1;
    private View m_view;
    private SparkPlayer m_spark_player;
    private final SharedPreferences m_storage;
    private final PlaybackController m_controller;

    private PositionMemory(SparkPlayer player, PlaybackController controller) {
        m_spark_player = player;
        m_controller = controller;
        m_storage = m_spark_player.getContext().getSharedPreferences("spark.position_memory", Context.MODE_PRIVATE);
        m_spark_player.addListener(this);
        m_controller.addListener(new PlaybackController.PositionListener() {
            @Override
            public void onPosition(int position) {
                long duration = m_spark_player.getDuration();
                // Ads, live streams and unknown durations are never stored, so they cannot
                // overwrite a saved entry.
                if (!m_spark_player.isPlayingAd() && duration != C.TIME_UNSET && !m_spark_player.isLive()) {
                    m_storage.edit().putString(m_url, position + "|" + duration).apply();
                }
            }

            @Override
            public void onUrl(String url) {
                m_url = url;
                if (m_storage.contains(m_url) && !m_spark_player.isLive()) {
                    String pos_with_dur = m_storage.getString(m_url, "");
                    // The value splits at the pipe into position and duration; on a parse failure
                    // the message is logged and the earlier values stay in use.
                    String[] data = pos_with_dur.split("\\|");
                    try {
                        m_stored_pos = Integer.parseInt(data[0]);
                        m_stored_dur = Integer.parseInt(data[1]);
                    } catch (NumberFormatException e) {
                        Log.d("SparkPlayer", "wrong number: "+e.getMessage());
                    }
                    float stored_pos_percent = ((float) m_stored_pos) * 100 / m_stored_dur;
                    // Seeks only when the saved point lies between 1% and 99% and at least 3 units
                    // before the end: 50000 of 100000 is 50% and seeks, while 98 of 100 passes the
                    // percentage but leaves only 2 and does not.
                    if (m_stored_pos != -1 && m_stored_dur != -1 && !(stored_pos_percent < 1) && !(stored_pos_percent > 99) && (m_stored_dur-m_stored_pos) >= 3) {
                        show_marker();
                        m_spark_player.seekTo(m_stored_pos);
                    }
                }
            }
        });
        m_spark_player.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                update_marker();
            }
        });
    }

    private void create_view() {
        Context context = m_spark_player.getContext();
        m_view = new View(context);
        Resources resources = context.getResources();
        // The bar is 4 dp tall, starts with width 0 at the bottom start corner, and is added as
        // the last child so it draws above the others.
        m_view.setLayoutParams(new FrameLayout.LayoutParams(0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics()), Gravity.BOTTOM | Gravity.START));
        m_view.setBackgroundColor(resources.getColor(Resources2.Colors.red));
        m_spark_player.addView(m_view, m_spark_player.getChildCount());
    }

    private boolean is_visible() {
        return m_view != null && m_view.getVisibility() == View.VISIBLE;
    }

    private void show_marker() {
        Log.d("SparkPlayer", "show marker");
        // With the marker disabled in config nothing is created or shown, though onUrl still
        // seeks.
        if (!m_spark_player.config.marker_disabled) {
            {
                if (m_view == null) {
                    create_view();
                }
                m_view.setVisibility(View.VISIBLE);
                update_marker();
            }
        }
    }

    private void update_marker() {
        if (is_visible()) {
            // Width is the saved fraction of the player width: 30000 of 120000 on a 1000 px player
            // gives 250 px; it changes only while the bar is visible.
            m_view.getLayoutParams().width = ((int) ((float) m_spark_player.getWidth() * m_stored_pos / m_stored_dur));
            m_view.requestLayout();
        }
    }

    private void hide_marker() {
        Log.d("SparkPlayer", "hide marker");
        if (m_view != null) {
            m_view.setVisibility(View.GONE);
        }
    }

    static String NAME  = "position_memory";

    /**
     * Fixed answers: status is always ENABLED, state always ACTIVE, and the setters ignore their
     * input.
     */
    public ModuleTypes.FloatingMode get_status() {
        return ModuleTypes.FloatingMode.ENABLED;
    }

    public void set_status(ModuleTypes.FloatingMode data) {

    }

    @Override
    public void set_state(Object data) {

    }

    @Override
    public ModuleTypes.ActiveState get_state(String key) {
        return ModuleTypes.ActiveState.ACTIVE;
    }


    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_READY:
                // The marker disappears as soon as playback is ready and set to play.
                if (playWhenReady && is_visible()) {
                    hide_marker();
                }
                break;
        }
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
        Log.d("SparkPlayer", "timeline changed " + timeline);
    }

    @Override
    public String module_cb(String cmd, String args) {
        // No module commands are handled; every call returns an empty string.
        return "";
    }

    /**
     * Loaded by SparkLoaderFactory as "PositionMemory$Factory".
     */
    public static final class Factory implements ModuleFactory {
        /**
         * SparkLoaderFactory loads this class by name and calls it to build the module.
         */
        @Override
        public PlayerCallback create(SparkPlayer player, PlaybackController controller) {
            return new PositionMemory(player, controller);
        }
    }
}
