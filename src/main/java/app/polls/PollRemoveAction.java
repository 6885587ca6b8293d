/*
 * RxJava Action that, while a view is attached, removes a poll from the presenter's model. It then
 * tells the FeedbackView to remove row pollIndex, refresh the list and update its header, and
 * clears the presenter's scheduled flag. If the list is now empty, it starts a two-second
 * main-thread timer that shows the empty state through PollsRefreshAction. The timer's Disposable
 * is kept in retryDisposable so onDetach can cancel it.
 */
package app.polls;

import app.view.polls.FeedbackView;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import java.util.concurrent.TimeUnit;

public final class PollRemoveAction implements Action {
    public final int pollIndex;
    public final PollsPresenter presenter;

    @Override
    public final void run() {
        // With no view attached, run does nothing at all, not even clearing scheduled.
        if((FeedbackView)this.presenter.mvpView != null) {
            // The model element removed is chosen by the model's lastLoadedPage value; pollIndex
            // addresses only the view row.
            this.presenter.getModel().polls.remove(PollsPresenter.getPresentationModel(this.presenter).lastLoadedPage);
            FeedbackView view = (FeedbackView)this.presenter.mvpView;
            if(view != null) {
                view.removeItem(this.pollIndex);
            }

            view = (FeedbackView)this.presenter.mvpView;
            if(view != null) {
                view.refreshList();
            }

            view = (FeedbackView)this.presenter.mvpView;
            if(view != null) {
                view.updateHeader();
            }

            this.presenter.scheduled = false;
            // The emptiness check runs after the removal, so removing the last remaining poll is
            // what starts the timer.
            if(this.presenter.getModel().polls.isEmpty()) {
                PollsPresenter presenter = this.presenter;
                // Show the empty state after a short delay once the last poll is gone.
                presenter.retryDisposable = Completable.timer(2L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(new PollsRefreshAction(presenter), ErrorIgnorer.INSTANCE);
            }
        }

    }

    public PollRemoveAction(PollsPresenter presenter, int pollIndex) {
        this.presenter = presenter;
        this.pollIndex = pollIndex;
    }
}
