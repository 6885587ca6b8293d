package app.view.story;

/**
 * The breaking-news ticker as BreakingNewsPresenter drives it; BreakingNewsFragment implements it.
 */
public interface BreakingNewsView {
    void showNews(String news, String tag);

    void showWithAnimation();

    void hideWithAnimation();

    void openArticle(String url, String title);
}
