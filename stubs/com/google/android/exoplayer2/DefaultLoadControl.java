// Stand-in for ExoPlayer 2.10 (exoplayer-core), which Maven Central does not serve. The stand-in player
// loads only the media's description, so there are no buffer sizes to control.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
    public DefaultLoadControl() {
    }
}
