/*
 * Presenter for the lounge gallery. On attach it shows the LoungeListState's lounge list at the
 * stored position, but only while the state's loading flag is false.
 */
package app.story.presenter;

import app.mvp.base.MvpPresenter;
import app.state.lounge.LoungeListState;
import app.story.view.GalleryView;

public final class GalleryPresenter extends MvpPresenter<GalleryView, LoungeListState> {
    @Override // app.mvp.base.MvpPresenter
    public void attach(GalleryView galleryView, LoungeListState loungeListState) {
        if (galleryView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galleryView, "mvpView");
            throw null;
        }
        if (loungeListState == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loungeListState, "presentationModel");
            throw null;
        }
        super.attach(galleryView, loungeListState);
        // The flag is set before showing, so each state object pushes its list once, and later
        // attaches with the same state skip it.
        if (!loungeListState.loading) {
            loungeListState.loading = true;
            galleryView.showLounges(loungeListState.loungeList, loungeListState.position);
        }
    }
}
