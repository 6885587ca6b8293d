package app.core.mvp.view.story;

/**
 * A small story row (StoryViewHolder): image, headline and video mark.
 */
public interface StoryItemView {
    void setHeadline(String headline);

    void loadImage(String image);

    void setPlayIconVisible(boolean isVisible);
}
