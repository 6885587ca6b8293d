package app.feed.view;

import com.jalralio.domain.entities.Lounge;
import com.jalralio.domain.entities.StoryRedirect;

import java.util.List;

/**
 * The news feed screen as HomeFeedPresenter, its callbacks, HomeListAdapter and the card click
 * listeners drive it. NewsFragment implements it.
 */
public interface FeedView {
    void showLoading();

    void hideLoading();

    void stopRefreshing();

    void showError();

    /** Hero and top stories arrived. */
    void showTopStories();

    /** A page of latest sections arrived. */
    void showLatestStories();

    void refreshItem(int position);

    void updateLounge();

    void updateCorona();

    /** The banner at this position closed. */
    void onAdLoaded(int position);

    void showLounges(List<Lounge> lounges, int position);

    void openStory(long storyId, String type, String headline, String url);

    void shareStory(String headline, String url);

    /** "View more" of a home section: its mapper id and type, title and url. */
    void openSection(long mapperId, String mapperType, String title, String url);

    void openRedirect(StoryRedirect redirect);

    void openLiveBlog(String slug);

    boolean isEnglish();
}
