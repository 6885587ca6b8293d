package app.view.story;

/**
 * The related-stories grid (RelatedStoriesFragment), filled by CategoryStoriesPresenter.
 */
public interface CategoryStoriesView {

    /** The model's cards were replaced: redraws the grid and shows its title. */
    void resetStories();

    void openStory(long id, String type, String headline, String url);
}
