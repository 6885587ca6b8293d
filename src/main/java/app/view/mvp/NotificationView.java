package app.view.mvp;

import app.news.ui.view.notification.MvpView;

/**
 * The notification list screen, also where a tapped row goes (NotificationClickListener).
 */
public interface NotificationView extends MvpView {
    /** A story notification ("S"): [type] is the story's section type. */
    void openStory(long id, String type, String title, String url);

    /** A live TV notification ("L") still within its hour. */
    void openLounges();

    /** A breaking-news notification ("BR") with a link. */
    void openUrl(String title, String url);
}
