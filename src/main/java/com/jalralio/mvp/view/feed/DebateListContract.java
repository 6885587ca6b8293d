package com.jalralio.mvp.view.feed;

/**
 * The horizontal list of earlier debates, as the debate feed binds it.
 */
public interface DebateListContract {

    /** The debates changed: redraw the list and allow the next page to load. */
    void resetList();
}
