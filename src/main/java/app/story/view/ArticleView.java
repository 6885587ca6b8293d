package app.story.view;

/**
 * A lounge article page (LoungeFragment2), filled by ArticlePresenter from the fetched story.
 */
public interface ArticleView {

    void showImage(String image);

    void loadStoryUrl(String storyUrl);

    void setTitle(String title);

    void setHeadline(String headline);

    void setTag(String tag);

    void setAuthorName(String authorName);

    void setCreatedOn(String createdOn);

    void loadAd(String adUnitId);

    /** The story could not be fetched: the details sheet is hidden. */
    void hideStoryDetails();

    /** Picks the ad request's domain: true gives "English", false "Hindi". */
    boolean isAppInfoAvailable();
}
