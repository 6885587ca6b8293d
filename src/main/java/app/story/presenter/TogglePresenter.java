/*
 * Presenter for a single lounge image. On every attach it asks the ToggleView to load the
 * LoungeImageState's image path.
 */
package app.story.presenter;

import app.mvp.base.MvpPresenter;
import app.state.lounge.LoungeImageState;
import app.story.view.ToggleView;

public final class TogglePresenter extends MvpPresenter<ToggleView, LoungeImageState> {
    @Override // app.mvp.base.MvpPresenter
    public void attach(ToggleView toggleView, LoungeImageState loungeImageState) {
        if (toggleView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toggleView, "mvpView");
            throw null;
        }
        if (loungeImageState == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loungeImageState, "presentationModel");
            throw null;
        }
        super.attach(toggleView, loungeImageState);
        // No state flag guards this, so every attach loads the image again.
        toggleView.loadImage(loungeImageState.imagePath);
    }
}
