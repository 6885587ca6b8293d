// Stand-in for ExoPlayer 2.10 (exoplayer-core), which Maven Central does not serve: a track's format,
// with the fields the app reads.
package com.google.android.exoplayer2;

public final class Format {
    public static final int NO_VALUE = -1;

    public final String id;
    /** Average bandwidth in bits per second, or NO_VALUE. */
    public final int bitrate;
    public final int width;
    public final int height;

    public Format(String id, int bitrate, int width, int height) {
        this.id = id;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
    }
}
