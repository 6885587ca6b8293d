package app.story.presenter;

import app.mvp.base.MvpPresenter;
import app.state.lounge.LoungeListState;
import app.story.view.GalleryView;

/**
 * Shows the gallery for a lounge list state.
 */
public final class GalleryPresenter extends MvpPresenter<GalleryView, LoungeListState> {
    @Override // app.mvp.base.MvpPresenter
    public void attach(GalleryView galleryView, LoungeListState loungeListState) {
        if (galleryView == null) {
            v.m.b.g.a("mvpView");
            throw null;
        }
        if (loungeListState == null) {
            v.m.b.g.a("presentationModel");
            throw null;
        }
        super.attach(galleryView, loungeListState);
        // The gallery is shown at most once per state object. loading is set first, so every later
        // attach with the same state skips the call.
        if (!loungeListState.loading) {
            loungeListState.loading = true;
            galleryView.showGallery(loungeListState.loungeList, loungeListState.position);
        }
    }
}
