package app.player.quality;

import a.f.b.b.x_2;

import android.widget.PopupWindow;

import app.util.jvm.g;

/**
 * Holds the state of the track selection popup.
 */
public final class TrackPopup {
    /**
     * Player whose tracks are offered
     */
    public a.f.b.b.x_2 player;
    /**
     * Track selector of the player
     */
    public a.f.b.b.h1.d trackSelector;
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
    public TrackPopup(x_2 exoPlayer, a.f.b.b.h1.d trackSelector2, DismissListener dismissListener) {
        if (trackSelector2 == null) {
            g.a("trackSelector");
            throw null;
        } else if (dismissListener != null) {
            this.player = exoPlayer;
            this.trackSelector = trackSelector2;
            this.listener = dismissListener;
        } else {
            g.a("listener");
            throw null;
        }
    }

    public interface DismissListener {
        void onPopupDismissed();
    }
}
