/*
 * Joins the three contracts that the presenter, adapter and cards call into one interface. Each
 * inherited method gets a default body that forwards to one of the list's own calls, so an
 * implementer writes only the methods declared here. Some calls share a target: showPolls and
 * refreshList both reset the list, and showRetry and onAdUnavailable both call changePoll.
 */
package com.jalralio.mvp.view.interact;

/**
 * The polls list (PollListFragment). Its presenter, adapter and cards call it under their own names
 * (the interfaces it extends); each of those names is one of the list's own calls below.
 */
public interface FeedbackView extends app.view.polls.FeedbackView, app.feedback.view.FeedbackView,
        app.main.polls.view.contract.FeedbackView {
    void disableScroll();

    void resetList();

    void scrollToPosition(int position);

    void refreshPolls(int startIndex, int itemCount);

    void refreshPoll(int position);

    void updatePoll(int position);

    void showToast(String message);

    void changePoll(int position);

    void trackPollSubmitted(int position, String pollOption);

    void showLoader();

    void hideLoader();

    void showError();

    void hideError();

    void enableScroll();

    void disableSettings();

    boolean isLoggedIn();

    void showPagingLoader();

    void hidePagingLoader();

    @Override default void showEmptyState() { showError(); }

    @Override default void hideEmptyState() { hideError(); }

    @Override default void hideLoading() { hideLoader(); }

    @Override default void showPolls() { resetList(); }

    @Override default void refreshItem(int position) { refreshPoll(position); }

    @Override default void removeItem(int position) { updatePoll(position); }

    @Override default void refreshList() { resetList(); }

    /**
     * Does nothing; a removed row reaches the list only through removeItem.
     */
    @Override default void updateHeader() { }

    @Override default void showMessage(String message) { showToast(message); }

    /**
     * pollIndex is dropped, and only the list position reaches changePoll.
     */
    @Override default void showRetry(int position, int pollIndex) { changePoll(position); }

    @Override default void hideProgress() { hidePagingLoader(); }

    @Override default void enableSubmit() { enableScroll(); }

    /**
     * Redraws one row only: position 4 becomes refreshPolls(4, 1). pollIndex is not used.
     */
    @Override default void updatePollAt(int position, int pollIndex) { refreshPolls(position, 1); }

    /**
     * The poll index, not a list position, is passed as trackPollSubmitted's position.
     */
    @Override default void updateOptionText(int pollIndex, String pollOption) { trackPollSubmitted(pollIndex, pollOption); }

    /** isLoggedIn is the app language check (SessionStore.isLoggedIn: the language is English). */
    @Override default boolean isEnglish() { return isLoggedIn(); }

    @Override default void onAdUnavailable(int position) { changePoll(position); }

    @Override default void showLoginPrompt() { disableSettings(); }

    @Override default void onSubmitStarted() { disableScroll(); }

    @Override default void onItemSubmitting(int position) { scrollToPosition(position); }

    @Override default void onSubmitPending() { showPagingLoader(); }
}
