/*
 * Forwards a popup dismissal to the TrackPopup's DismissListener, and does nothing if that
 * listener field is null.
 */
package app.player.quality;

import android.widget.PopupWindow;

public final class DismissHandler implements PopupWindow.OnDismissListener {

    public final TrackPopup owner;

    @Override
    public final void onDismiss() {
        TrackPopup.DismissListener listener = this.owner.listener;
        if (listener != null) {
            listener.onPopupDismissed();
        }
    }

    public DismissHandler(TrackPopup trackPopup) {
        this.owner = trackPopup;
    }
}
