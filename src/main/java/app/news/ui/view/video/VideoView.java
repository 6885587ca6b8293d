package app.news.ui.view.video;

/**
 * The video lounge page as app.story.presenter.VideoDetailPresenter drives it: the story's
 * details, then the media file to play. VideoLoungeFragment implements it.
 */
public interface VideoView {
    void setContentWebUrl(String contentWebUrl);

    void setTitle(String title);

    void setHeadline(String headline);

    void setTag(String tag);

    void setAuthor(String author);

    void setPublishDate(String publishDate);

    void setVideoSource(String url);

    void showError();

    void showAd(String ad);
}
