/*
 * RxJava Action run when PollRemoveAction's two-second timer completes; it shows the
 * FeedbackView's empty state if a view is still attached.
 */
package app.polls;

import app.view.polls.FeedbackView;
import io.reactivex.functions.Action;

public final class PollsRefreshAction implements Action {
    public final PollsPresenter presenter;

    @Override
    public final void run() {
        FeedbackView view = (FeedbackView)this.presenter.mvpView;
        if(view != null) {
            view.showEmptyState();
        }

    }

    public PollsRefreshAction(PollsPresenter presenter) {
        this.presenter = presenter;
    }
}
