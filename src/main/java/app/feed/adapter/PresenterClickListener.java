/*
 * Passes a tap to HomeFeedPresenter.showStories with the position captured at construction; the
 * holder argument is not stored.
 */
package app.feed.adapter;

import app.feed.holder.LoungeImageHolder;
import app.home.presenter.HomeFeedPresenter;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {
    public final HomeFeedPresenter presenter;
    public final int position;

    @Override
    public final void onClick(View v) {
        presenter.showStories(position);
    }

    public PresenterClickListener(HomeFeedPresenter presenter, int position, LoungeImageHolder holder) {
        this.presenter = presenter;
        this.position = position;
    }
}
