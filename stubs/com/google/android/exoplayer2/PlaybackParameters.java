// Stand-in for ExoPlayer 2.10 (exoplayer-core), which Maven Central does not serve: playback speed and
// pitch (the stand-in player always plays at normal speed, so it reports none).
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
