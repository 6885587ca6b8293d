package app.shows.adapter;

import android.view.View;

/**
 * Keeps the adapter position from bind time, so position 0 plays show 1.
 */
public final class DebateClickListener implements View.OnClickListener {
    public final DebateAdapter adapter;
    public final int position;

    public DebateClickListener(DebateAdapter debateAdapter, int i) {
        this.adapter = debateAdapter;
        this.position = i;
    }

    // The debate list skips the first show, so the adapter position is shifted by one.
    @Override
    public final void onClick(View view) {
        this.adapter.presenter.playEpisode(this.position + 1);
    }
}
