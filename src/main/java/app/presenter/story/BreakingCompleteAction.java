/*
 * Completion action for the breaking-news presenter: it hides an attached view with its animation,
 * and it clears the model's breaking news even when no view is attached.
 */
package app.presenter.story;

import app.view.story.BreakingNewsView;

public final class BreakingCompleteAction implements io.reactivex.functions.Action {
    public final BreakingNewsPresenter presenter;

    @Override
    public final void run() {
        BreakingNewsView breakingNewsView = (BreakingNewsView) this.presenter.mvpView;
        if (breakingNewsView != null) {
            breakingNewsView.hideWithAnimation();
        }
        this.presenter.getPresentationModel().breakingNews = null;
    }

    public BreakingCompleteAction(BreakingNewsPresenter breakingNewsPresenter) {
        this.presenter = breakingNewsPresenter;
    }
}
