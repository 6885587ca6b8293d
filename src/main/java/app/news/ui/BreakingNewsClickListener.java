/*
 * Opens the breaking-news article when the view is clicked. The URL and title come from the
 * presenter's BreakingNewsState and are passed to the presenter's attached view. If no view is
 * attached, the click does nothing. A missing news item, URL or title becomes an empty string, so
 * openArticle always receives non-null arguments.
 */
package app.news.ui;

import android.view.View;

import app.mvp.base.MvpPresenter;
import app.model.news.BreakingNewsState;
import app.presenter.story.BreakingNewsPresenter;
import app.view.story.BreakingNewsView;

import com.jalralio.domain.entities.BreakingNews;

public final class BreakingNewsClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    // The presenter is fetched at click time rather than at construction, so the listener uses the
    // fragment's current presenter.
    MvpPresenter presenter = (BreakingNewsPresenter) news.getPresenter();
    BreakingNewsView breakingNewsView = (BreakingNewsView) presenter.mvpView;
    if (breakingNewsView != null) {
      BreakingNews breakingNews = ((BreakingNewsState) presenter.getPresentationModel()).breakingNews;
      String title = "";
      String url;
      if (breakingNews == null || (url = breakingNews.getUrl()) == null) {
        url = "";
      }
      BreakingNews breakingNews1 = ((BreakingNewsState) presenter.getPresentationModel()).breakingNews;
      if (breakingNews1 != null) {
        String newsTitle = breakingNews1.getTitle();
        if (newsTitle != null) {
          title = newsTitle;
        }
      }
      breakingNewsView.openArticle(url, title);
    }
  }
  public BreakingNewsClickListener(final BreakingNewsFragment news) {
    this.news = news;
  }

  public final BreakingNewsFragment news;
}
