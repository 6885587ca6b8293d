package app.feed.view;

/**
 * A story card row (BigCardHolder) as the feed adapters bind it.
 */
public interface HeroItemViewHolder {
    void setHeadline(String headline);

    void setPlayIconVisible(boolean isVisible);

    void bindPromo(String imageUrl, String thumbUrl);

    void setHeadlineColor(int color);

    void setCreatedOn(String createdOn);

    /** A date the data already formats. */
    default void setPublishDate(String publishDate) {
        setCreatedOn(publishDate);
    }

    void setColor(String color);
}
