// Stand-in for ExoPlayer 2.10 (exoplayer-core), which Maven Central does not serve. A source here only
// describes its media (duration and video tracks) for the stand-in player; no samples are read. The
// default reads the media through the data source to make sure it is there and knows no duration and
// one track of unknown size; HLS reads its playlists (see HlsMediaSource).
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class BaseMediaSource implements MediaSource {
    /** What preparing the source tells the player. */
    public static final class Description {
        /** C.TIME_UNSET for a live stream or an unknown length. */
        public final long durationMs;
        public final TrackGroupArray videoTracks;

        public Description(long durationMs, TrackGroupArray videoTracks) {
            this.durationMs = durationMs;
            this.videoTracks = videoTracks;
        }
    }

    protected final Uri uri;
    protected final DataSource.Factory dataSourceFactory;

    protected BaseMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** Called by the stand-in player on its loader thread. */
    public Description loadDescription() throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        try {
            dataSource.open(new DataSpec(uri));
        } finally {
            dataSource.close();
        }
        return new Description(C.TIME_UNSET,
                new TrackGroupArray(new TrackGroup(new Format("0", Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE))));
    }

    protected final String readText(Uri uri) throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            dataSource.open(new DataSpec(uri));
            byte[] buffer = new byte[4096];
            for (int n; (n = dataSource.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT; ) out.write(buffer, 0, n);
        } finally {
            dataSource.close();
        }
        return out.toString("UTF-8");
    }
}
