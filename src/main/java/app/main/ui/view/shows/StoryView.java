package app.main.ui.view.shows;

/**
 * The story list tab as StoryPresenter and its adapter see it (StoriesFragment implements it).
 */
public interface StoryView {

    /** A page was added or the list replaced: redraw the whole list. */
    void notifyDataChanged();

    void hideProgress();

    void showContent();

    /** Shown only when no story could be loaded. */
    void showError();

    void notifyItemChanged(int position);

    /** The session's language is English (ad targeting). */
    boolean isEnglish();

    /** The ad at this adapter position was closed: redraw its row. */
    void onAdClosed(int position);

    void openStory(long storyId, String type, String headline, String url);

    void shareStory(String title, String shareUrl);
}
