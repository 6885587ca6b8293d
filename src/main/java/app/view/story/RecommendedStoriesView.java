package app.view.story;

/**
 * The recommended-stories grid (RecommendedStoriesFragment), filled by StoryListPresenter.
 */
public interface RecommendedStoriesView {

    /** The model's stories were replaced: redraws the grid and shows its title. */
    void reloadStories();

    void openStory(long id, String type, String headline, String url);
}
