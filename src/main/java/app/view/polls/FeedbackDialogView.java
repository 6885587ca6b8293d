package app.view.polls;

/** The feedback form as its presenter (FeedbackPresenter) sees it. */
public interface FeedbackDialogView {
    void hideProgress();

    void showFeedbackSuccess();

    void showFeedbackError();
}
