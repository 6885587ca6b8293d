package app.view.detail;

import java.util.List;

/**
 * The gallery story screen as its presenter, adapter and listeners drive it; GalleryDetailFragment
 * implements it.
 */
public interface GalleryDetailView {

    void showProgress();

    void hideProgress();

    /** The poll row at this adapter position shows the returned counts. */
    void showPollResult(int position);

    void showMessage(String message);

    boolean isEnglish();

    /** The reader must sign in first; type names the screen that asks ("Gallery"). */
    void showLogin(String type);

    void showAd1(String adUnitId);

    void showAd2(String adUnitId);

    /** The ad rows of the gallery can load now: their ad unit id is in the model. */
    void showAd3();

    void refreshView();

    void showError();

    void showHeaderImage(String imageUrl, String thumb, String colorCode);

    void showTitle(String title);

    void showPrimaryTag(String tag);

    void showPublishDate(String publishDate);

    void showShortDescription(String description);

    void showAuthor(String authorName);

    void showGallery();

    void showPoll();

    void onContentShown();

    void setShareUrl(String url);

    void showRecommendedStories(List<Long> storyIds);

    void showCategory(String categorySlug, String subCategorySlug);

    void openLink(String url);

    void showUrl(String url);

    /** The ad row at this position was closed. */
    void showAd(int position);

    void popBackStack();

    void shareStory(String title, String url);

    void hideError();

    void trackScreen(String screenName);
}
