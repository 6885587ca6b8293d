/*
 * Handles clicks on a VideoDetailInfoFragment by id. Id 0 forwards a close request to the
 * presenter. Id 1 shares the video's title and URL through the AdView. Id 2 passes the floating ad
 * container to vl2.b. Any other id throws a NullPointerException.
 */
package unnamed;

import a.f.b.d.h.a.vl2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;
import app.mvp.base.MvpPresenter;
import app.model.news.VideoItem;
import app.news.presentation.view.video.AdView;
import app.news.ui.VideoDetailInfoFragment;

public final class FloatingAdClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public FloatingAdClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    VideoDetailInfoFragment videoDetailInfoFragment = (VideoDetailInfoFragment) this.target;
                    // The cached lookup can return null, and then nothing happens.
                    ConstraintLayout constraintLayout = (ConstraintLayout) videoDetailInfoFragment._$_findCachedViewById(ViewIds.clFloatingAd);
                    if (constraintLayout != null) {
                        vl2.b(constraintLayout);
                        return;
                    }
                    return;
                }
                throw null;
            }
            MvpPresenter presenter = VideoDetailInfoFragment.getPresenter((VideoDetailInfoFragment) this.target);
            // The view is null once detached, and then sharing is skipped.
            AdView adView = (AdView) presenter.mvpView;
            if (adView != null) {
                // Title and URL are both read from the presenter's VideoItem model at click time.
                adView.shareVideo(((VideoItem) presenter.getPresentationModel()).getVideoTitle(),
                        ((VideoItem) presenter.getPresentationModel()).getVideoUrl());
            }
        } else {
            VideoDetailInfoFragment.getPresenter((VideoDetailInfoFragment) this.target).onCloseClick();
        }
    }
}
