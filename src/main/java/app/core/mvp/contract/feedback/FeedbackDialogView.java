package app.core.mvp.contract.feedback;

/** The feedback form (FeedbackFragment); its presenter's calls are its own calls below. */
public interface FeedbackDialogView extends app.view.polls.FeedbackDialogView {
    void hideLoader();

    /** The text is cleared and the "submitted" panel shows. */
    void resetForm();

    void showSubmitError();

    @Override default void hideProgress() { hideLoader(); }

    @Override default void showFeedbackSuccess() { resetForm(); }

    @Override default void showFeedbackError() { showSubmitError(); }
}
