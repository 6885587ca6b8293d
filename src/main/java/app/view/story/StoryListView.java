package app.view.story;

/**
 * The story listing page (StoryListingFragment), filled page by page by StoryListPresenter2.
 */
public interface StoryListView {

    /** Back/share buttons, the list and its paging. */
    void setupViews();

    void setTitle(String title);

    /** A page was added to the model: redraws the list. */
    void resetStories();

    void hideLoader();

    void showError();

    void showContent();

    void openStory(long id, String type, String headline, String url);

    void shareStory(String title, String shareUrl);
}
