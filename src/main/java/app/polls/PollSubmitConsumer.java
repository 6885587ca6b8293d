/*
 * Error callback for a poll submission. It passes the failed poll and option to the view's retry
 * prompt, resets presenter state and restores the submit controls so the user can try again.
 */
package app.polls;

import app.view.polls.FeedbackView;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PollSubmitConsumer<T> implements Consumer {
    public final int optionId;
    public final int pollId;
    public final PollsPresenter presenter;

    /**
     * i is the poll id and i2 the chosen option id. Both are handed back unchanged to showRetry.
     */
    public PollSubmitConsumer(PollsPresenter pollsPresenter, int i, int i2) {
        this.presenter = pollsPresenter;
        this.pollId = i;
        this.optionId = i2;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // A null error throws a NullPointerException naming "it" before any state changes.
        Throwable th = (Throwable) obj;
        if (th == null) {
            Intrinsics.checkNotNullParameter(th, "it");
            throw null;
        }
        // lastLoadedPage is set to -1 before the view is touched. Each of the view calls below is
        // skipped when no view is attached.
        PollsPresenter.getPresentationModel(this.presenter).lastLoadedPage = -1;
        FeedbackView feedbackView = (FeedbackView) this.presenter.mvpView;
        if (feedbackView != null) {
            feedbackView.showMessage("Unable to submit poll. Please try again later..");
        }
        FeedbackView feedbackView2 = (FeedbackView) this.presenter.mvpView;
        if (feedbackView2 != null) {
            feedbackView2.showRetry(this.pollId, this.optionId);
        }
        FeedbackView feedbackView3 = (FeedbackView) this.presenter.mvpView;
        if (feedbackView3 != null) {
            feedbackView3.hideProgress();
        }
        FeedbackView feedbackView4 = (FeedbackView) this.presenter.mvpView;
        if (feedbackView4 != null) {
            feedbackView4.enableSubmit();
        }
        // scheduled is cleared after the view has been restored.
        this.presenter.scheduled = false;
    }
}
