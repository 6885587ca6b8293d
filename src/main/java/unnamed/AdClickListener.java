/*
 * Handles clicks for one of three actions on a GalleryDetailFragment, chosen by id. Id 0 asks the
 * presenter's view to pop the back stack. Id 1 shares the current story's title and URL. Id 2
 * hides the floating ad container. Any other id throws a NullPointerException.
 */
package unnamed;

import app.util.ViewUtils;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;
import app.mvp.base.MvpPresenter;
import app.model.stories.PollState;
import app.view.detail.GalleryDetailView;
import app.gallery.GalleryDetailFragment;

import com.jalralio.domain.entities.Stories;

public final class AdClickListener implements View.OnClickListener {
    public final int id;
    /**
     * Must be a GalleryDetailFragment for every id, or the cast throws ClassCastException.
     */
    public final Object target;

    public AdClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.id != 0) {
            String title = null;
            if (this.id != 1) {
                if (this.id == 2) {
                    // Hides the container only when the cached lookup finds it; otherwise the
                    // click does nothing.
                    ConstraintLayout constraintLayout = (ConstraintLayout) ((GalleryDetailFragment) this.target).findCachedView(ViewIds.clParentFloatingAd);
                    if (constraintLayout != null) {
                        ViewUtils.hide(constraintLayout);
                        return;
                    }
                    return;
                }
                throw null;
            }
            MvpPresenter galleryDetailPresenter = ((GalleryDetailFragment) this.target).getPresenter();
            Stories stories = ((PollState) galleryDetailPresenter.getPresentationModel()).stories;
            String url = stories != null ? stories.getUrl() : null;
            Stories stories2 = ((PollState) galleryDetailPresenter.getPresentationModel()).stories;
            if (stories2 != null) {
                title = stories2.getTitle();
            }
            // Sharing needs both values; if the story is absent or lacks either field, nothing
            // happens. The presenter's view may also be null when detached.
            if (url != null && title != null) {
                GalleryDetailView galleryDetailView = (GalleryDetailView) galleryDetailPresenter.mvpView;
                if (galleryDetailView != null) {
                    galleryDetailView.shareStory(title, url);
                    return;
                }
                return;
            }
            return;
        }
        // Pops the back stack only while the presenter still holds a view.
        GalleryDetailFragment galleryDetailFragment = (GalleryDetailFragment) this.target;
        MvpPresenter galleryDetailPresenter2 = galleryDetailFragment.getPresenter();
        GalleryDetailView galleryDetailView2 = (GalleryDetailView) galleryDetailPresenter2.mvpView;
        if (galleryDetailView2 != null) {
            galleryDetailView2.popBackStack();
        }
    }
}
