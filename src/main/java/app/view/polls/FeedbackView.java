package app.view.polls;

/** The polls list as its presenter (PollsPresenter) and the presenter's callbacks see it. */
public interface FeedbackView {
    void showEmptyState();

    void hideEmptyState();

    void hideLoading();

    /** A page of polls arrived. */
    void showPolls();

    void refreshItem(int position);

    void removeItem(int position);

    void refreshList();

    /** The list's rows moved (a poll was removed). */
    void updateHeader();

    void showMessage(String message);

    /** A vote failed: the card at [position] is offered again. */
    void showRetry(int position, int pollIndex);

    void hideProgress();

    void enableSubmit();

    void updatePollAt(int position, int pollIndex);

    void updateOptionText(int pollIndex, String pollOption);
}
