package app.core.mvp.contract.feed;

/**
 * A titled home section with its cards.
 */
public interface SectionViewHolder {
    void bindSection(String title, int position);

    void setListingVisible(boolean isVisible);

    void setViewMoreVisible(boolean isVisible);
}
