package app.feedback.view;

/** The polls list as its adapter (PollAdapter) sees it. */
public interface FeedbackView {
    boolean isEnglish();

    void onAdUnavailable(int position);
}
