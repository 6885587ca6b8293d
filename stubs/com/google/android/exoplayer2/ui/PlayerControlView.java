// Stand-in for ExoPlayer 2.10 (exoplayer-ui), which Maven Central does not serve.
package com.google.android.exoplayer2.ui;

public final class PlayerControlView {
    private PlayerControlView() {
    }

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
