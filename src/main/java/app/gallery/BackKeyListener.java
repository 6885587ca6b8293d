/*
 * Handles the back key on the gallery detail view. An expanded bottom sheet is collapsed;
 * otherwise the presenter's view pops the back stack.
 */
package app.gallery;

import android.view.KeyEvent;
import android.view.View;

import app.view.detail.GalleryDetailView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/* Back key: collapses an expanded bottom sheet, otherwise leaves the screen. */
public final class BackKeyListener implements View.OnKeyListener {
    public final GalleryDetailFragment gallery;

    public BackKeyListener(GalleryDetailFragment galleryDetailFragment) {
        this.gallery = galleryDetailFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only key-down (action 0) of key code 4, the back key, is handled. Key-up and other keys
        // return false.
        if (keyEvent == null || keyEvent.getAction() != 0 || i != 4) {
            return false;
        }
        BottomSheetBehavior bottomSheetBehavior = this.gallery.bottomSheetBehavior;
        // State 3 is STATE_EXPANDED. With no behavior, or in any other state, the screen is left
        // instead.
        if (bottomSheetBehavior == null || bottomSheetBehavior.getState() != 3) {
            GalleryDetailView galleryDetailView = (GalleryDetailView) this.gallery.getPresenter().mvpView;
            if (galleryDetailView != null) {
                galleryDetailView.popBackStack();
            }
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        // Both branches return true, so the event is consumed.
        return true;
    }
}
