package app.core.presentation.view.news;

import java.util.List;
import java.util.Map;

/**
 * The video story details (title, tag, author, date, body page, ads, related and recommended lists)
 * as VideoDetailPresenter drives them; VideoDetailInfoFragment implements it.
 */
public interface AdView {
    void showLoader();

    void hideLoader();

    void showError(String message);

    void onRetry();

    void trackScreen(String screenName);

    void showTitle(String titleText);

    void showTag(String tagText);

    void showAuthor(String authorName);

    void showDate(String createdOn);

    void setShareVisible(boolean visible);

    void loadStoryUrl(String storyText);

    void loadTopAd(String ad1);

    void loadBottomAd(String ad2);

    void showRecommendedStories(List<Long> relatedStoryIds);

    void showRelatedStories(String categorySlug, String slug);

    /** The play map for the player: url, headline, type, videoId, videoName, program, isVerticalVideo. */
    void showFilterContent(Map<String, String> data);

    boolean hasAppInfo();

    void share(String title, String shareUrl);
}
