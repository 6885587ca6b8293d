// Stand-in for ExoPlayer 2.10 (exoplayer-core), which Maven Central does not serve: the structure of the
// media being played; the stand-in player describes none.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
