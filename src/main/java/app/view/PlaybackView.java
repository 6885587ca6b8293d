package app.view;

/**
 * The story id is a primitive long, so it is never null.
 */
public interface PlaybackView {

    /**
     * @param id ID of the story
     */
    void onStoryId(long id);
}
