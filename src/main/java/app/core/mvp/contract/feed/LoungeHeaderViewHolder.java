package app.core.mvp.contract.feed;

/**
 * The lounge row of the news feed: a header over the channel's story bubbles.
 */
public interface LoungeHeaderViewHolder {
    void setHeader(String header);

    void setListingVisible(boolean isVisible);
}
