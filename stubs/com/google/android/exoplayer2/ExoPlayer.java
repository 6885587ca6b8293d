// Stand-in for ExoPlayer 2.10 (exoplayer-core), which Maven Central does not serve.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {
    void prepare(MediaSource mediaSource);
}
