// Stand-in for ExoPlayer 2.10 (exoplayer-core), which Maven Central does not serve.
package com.google.android.exoplayer2.source.ads;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.Player;

public interface AdsLoader {
    /** Where ads are shown. */
    interface AdViewProvider {
        ViewGroup getAdViewGroup();

        View[] getAdOverlayViews();
    }

    void setPlayer(Player player);

    void release();
}
