/*
 * Clears the popup's selection by setting selectedIndex back to -1, the value TrackPopup starts
 * with, then dismisses the popup window if one is set.
 */
package app.player.quality;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupClickHandler implements View.OnClickListener {

    public final TrackPopup owner;

    @Override
    public final void onClick(View view) {
        TrackPopup trackPopup = this.owner;
        trackPopup.selectedIndex = -1;
        PopupWindow popupWindow = trackPopup.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public PopupClickHandler(TrackPopup trackPopup) {
        this.owner = trackPopup;
    }
}
