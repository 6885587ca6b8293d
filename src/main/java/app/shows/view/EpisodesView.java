package app.shows.view;

/**
 * The channel page's row of further episodes (EpisodesViewHolder).
 */
public interface EpisodesView {
    /** Shows the episodes now held by the presenter and allows the next page to load. */
    void bindEpisodes();
}
