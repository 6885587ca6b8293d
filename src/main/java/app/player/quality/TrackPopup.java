package app.player.quality;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the state of the track selection popup.
 */
public final class TrackPopup {
    /**
     * Player whose tracks are offered
     */
    public ExoPlayer player;
    /**
     * Track selector of the player
     */
    public DefaultTrackSelector trackSelector;
    /**
     * Index of the selected track
     */
    public int selectedIndex = -1;
    /**
     * Popup window currently shown
     */
    public PopupWindow popupWindow;

    /**
     * Listener notified when the popup is dismissed
     */
    public DismissListener listener;

    /**
     * Only the player may be null; a null track selector or listener stops construction.
     * selectedIndex starts at -1, the same value the click handler resets it to.
     */
    public TrackPopup(ExoPlayer exoPlayer, DefaultTrackSelector trackSelector2, DismissListener dismissListener) {
        if (trackSelector2 == null) {
            Intrinsics.checkNotNullParameter(trackSelector2, "trackSelector");
            throw null;
        } else if (dismissListener != null) {
            this.player = exoPlayer;
            this.trackSelector = trackSelector2;
            this.listener = dismissListener;
        } else {
            Intrinsics.checkNotNullParameter(dismissListener, "listener");
            throw null;
        }
    }

    public interface DismissListener {
        void onPopupDismissed();
    }
}
