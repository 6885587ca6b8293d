package app.main.polls.view.contract;

/** The polls list as a poll card (PollViewHolder) sees it. */
public interface FeedbackView {
    void showLoginPrompt();

    void onSubmitStarted();

    void onItemSubmitting(int position);

    void onSubmitPending();
}
