/*
 * Binds the card's title, date, tag and image; loadBackground takes no arguments.
 */
package app.feed.view;

/**
 * A debate header card (ArticleHolder).
 */
public interface ArticleView {
    void setTitle(String title);

    void loadBackground();

    void setDate(String date);

    void setTag(String tagName);

    void bindImage(String url, String thumb, String colorCode);
}
