/*
 * Opens or selects a video card from a BigCardAdapter, using the adapter's presenter and the
 * position given at construction. Id 0 reports the selection. Id 1 opens the detail screen. Any
 * other id throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.mvp.base.MvpPresenter;
import app.state.channel.RecoListState;
import app.view.video.VideoView;
import app.shows.adapter.BigCardAdapter;

import com.jalralio.domain.entities.RecoSingleModel;

public final class VideoStoryClickListener implements View.OnClickListener {
    public final int id;
    /**
     * Index into the presenter's recos, fixed when the listener is created.
     */
    public final int position;
    public final Object target;

    public VideoStoryClickListener(int id, int position, Object target) {
        this.id = id;
        this.position = position;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.id != 0) {
            if (this.id == 1) {
                // Opens the detail screen with the item's title and complete slug. Unlike id 0,
                // this path does not check whether recos is empty.
                MvpPresenter bigCardPresenter = ((BigCardAdapter) this.target).presenter;
                int i = this.position;
                VideoView videoView = (VideoView) bigCardPresenter.mvpView;
                if (videoView != null) {
                    videoView.openVideoDetail(((RecoListState) bigCardPresenter.getPresentationModel()).recos.get(i).getTitle(), ((RecoListState) bigCardPresenter.getPresentationModel()).recos.get(i).getCompleteSlug());
                    return;
                }
                return;
            }
            throw null;
        }
        MvpPresenter bigCardPresenter2 = ((BigCardAdapter) this.target).presenter;
        int i2 = this.position;
        // Selection is skipped when the list is empty. It also does nothing when the presenter has
        // no view attached.
        if (!((RecoListState) bigCardPresenter2.getPresentationModel()).recos.isEmpty()) {
            RecoSingleModel recoSingleModel = ((RecoListState) bigCardPresenter2.getPresentationModel()).recos.get(i2);
            VideoView videoView2 = (VideoView) bigCardPresenter2.mvpView;
            if (videoView2 != null) {
                StringBuilder sb = new StringBuilder();
                // The label joins "Video Story-" and the title; for example, "Monsoon" gives
                // "Video Story-Monsoon".
                sb.append("Video Story-");
                sb.append(((RecoListState) bigCardPresenter2.getPresentationModel()).recos.get(i2).getTitle());
                // Sends the item id, the fixed type "V", the label and the item's complete slug.
                videoView2.onVideoSelected(recoSingleModel.getId(), "V", sb.toString(),
                        ((RecoListState) bigCardPresenter2.getPresentationModel()).recos.get(i2).getCompleteSlug());
            }
        }
    }
}
