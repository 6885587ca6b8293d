/*
 * Calls fall into loading state (loading, error, content), two ad slots, promo and personality,
 * the story's text, title, tag, author and date, then follow-ups: recommendations, category,
 * sharing and screen tracking.
 */
package app.core.ui.view.detail;

import java.util.List;

/**
 * The article / picture story screen as StoryPresenter drives it; PictureDetailFragment implements
 * it.
 */
public interface StoryView {

    void showLoading();

    void hideLoading();

    void showError();

    void showContent();

    /**
     * The one query the presenter asks back; every other method only shows.
     */
    boolean isEnglish();

    void showFirstAd(String adUnitId);

    void showAd2(String adUnitId);

    void showPromo(String imageUrl, String thumb, String colorCode);

    void showPersonality(String personalityName, String personalityImage, String title);

    void showUrl(String url);

    /**
     * Takes the url of the story text, not the text, with the story's type beside it.
     */
    void showStoryText(String storyTextUrl, String storyType);

    void showTitle(String title);

    void showTag(String tag);

    void showAuthor(String authorName);

    void showDate(String date);

    void showRecommendations(List<Long> storyIds);

    void showCategory(String categorySlug, String subCategorySlug);

    void shareStory(String title, String shareUrl);

    void trackScreen(String screenName);
}
