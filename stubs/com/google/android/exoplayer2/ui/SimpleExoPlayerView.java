// Stand-in for ExoPlayer 2.10 (exoplayer-ui), which Maven Central does not serve.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

/** @deprecated Use PlayerView. */
@Deprecated
public final class SimpleExoPlayerView extends PlayerView {
    public SimpleExoPlayerView(Context context) {
        super(context);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
