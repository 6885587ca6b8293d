package app.view.channel;

/**
 * A titled channel page (StoryFragment) as ChannelViewBinder drives it.
 */
public interface ChannelView {
    void setTitle(String title);
}
