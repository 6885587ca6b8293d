package app.shows.view;

/**
 * The story search as StoriesPresenter and its adapter drive it; SearchStoriesFragment implements
 * it.
 */
public interface StoriesView {
    void updateStories(boolean scrollToFirst);

    void showProgress();

    void hideProgress();

    void showNoRecords();

    void hideNoRecords();

    void onItemClicked(long id, String type, String headline, String url);

    void shareStory(String title, String shareUrl);
}
