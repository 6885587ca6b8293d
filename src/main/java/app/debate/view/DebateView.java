package app.debate.view;

import kotlin.Unit;

/**
 * The debate tab as DebatePresenter and its adapters see it (DebateFragment implements it).
 */
public interface DebateView {

    /** First attach: set the list up. */
    void showLoadingIndicator();

    /** A page of debates was added. */
    void notifyDebatesInserted();

    void hideLoadingIndicator();

    /** Shown only when no debate could be loaded. */
    void showEmptyState();

    /** The ad unit for this position arrived: redraw its row. */
    void notifyDescriptionChanged(int position);

    Unit openDebateScreen(String debateId, String headline, String url);

    /** The session's language is English (ad targeting). */
    boolean isEnglish();

    /** The ad at this position was closed: redraw its row. */
    void onAdClosed(int position);
}
