// Stand-in for ExoPlayer 2.10 (exoplayer-core), which Maven Central does not serve: the selected track
// of each renderer (the stand-in player reports none).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
