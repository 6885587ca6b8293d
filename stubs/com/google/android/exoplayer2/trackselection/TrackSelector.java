// Stand-in for ExoPlayer 2.10 (exoplayer-core), which Maven Central does not serve. The stand-in player
// hands the selector the track groups of each renderer once the media is described.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public abstract class TrackSelector {
    public interface InvalidationListener {
        void onTrackSelectionsInvalidated();
    }

    private InvalidationListener listener;

    public final void init(InvalidationListener listener, BandwidthMeter bandwidthMeter) {
        this.listener = listener;
    }

    public abstract void selectTracks(int[] rendererTypes, TrackGroupArray[] rendererTrackGroups);

    protected final void invalidate() {
        if (listener != null) listener.onTrackSelectionsInvalidated();
    }
}
