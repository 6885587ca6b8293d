// Stand-in for ExoPlayer 2.10 (exoplayer-hls), which Maven Central does not serve. Reads the playlist:
// a master playlist gives one track per variant (BANDWIDTH, RESOLUTION) and the duration of its first
// variant; a media playlist gives one track of unknown size. The duration is the sum of the #EXTINF
// segment durations, or unknown (live) without #EXT-X-ENDLIST.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HlsMediaSource extends BaseMediaSource {
    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri, dataSourceFactory);
        }
    }

    private static final Pattern BANDWIDTH = Pattern.compile("[:,]BANDWIDTH=(\\d+)");
    private static final Pattern RESOLUTION = Pattern.compile("[:,]RESOLUTION=(\\d+)x(\\d+)");
    private static final Pattern EXTINF = Pattern.compile("#EXTINF:([\\d.]+)");

    private HlsMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        super(uri, dataSourceFactory);
    }

    /**
     * Reads the playlist synchronously on the calling thread; ExoPlayer's HlsMediaSource has no
     * such method and loads playlists in the background through its playlist tracker.
     */
    @Override
    public Description loadDescription() throws IOException {
        String playlist = read(uri);
        List<Format> variants = new ArrayList<>();
        String firstVariant = null;
        String[] lines = playlist.split("\\r?\\n");
        for (int i = 0; i < lines.length; i++) {
            if (!lines[i].startsWith("#EXT-X-STREAM-INF:")) continue;
            // Only BANDWIDTH and RESOLUTION are taken from each variant tag, whereas ExoPlayer's
            // playlist parser also reads attributes such as CODECS and FRAME-RATE.
            Matcher bandwidth = BANDWIDTH.matcher(lines[i]), resolution = RESOLUTION.matcher(lines[i]);
            boolean sized = resolution.find();
            variants.add(new Format(String.valueOf(variants.size()), bandwidth.find() ? Integer.parseInt(bandwidth.group(1)) : Format.NO_VALUE,
                    sized ? Integer.parseInt(resolution.group(1)) : Format.NO_VALUE, sized ? Integer.parseInt(resolution.group(2)) : Format.NO_VALUE));
            if (firstVariant == null && i + 1 < lines.length) firstVariant = lines[i + 1].trim();
        }
        if (variants.isEmpty()) {
            variants.add(new Format("0", Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE));
        } else {
            playlist = read(Uri.parse(java.net.URI.create(uri.toString()).resolve(firstVariant).toString()));
        }
        return new Description(duration(playlist), new TrackGroupArray(new TrackGroup(variants.toArray(new Format[0]))));
    }

    private String read(Uri uri) throws IOException {
        String text = readText(uri);
        if (!text.startsWith("#EXTM3U")) throw new IOException("Input does not start with the #EXTM3U header: " + uri);
        return text;
    }

    private static long duration(String mediaPlaylist) {
        if (!mediaPlaylist.contains("#EXT-X-ENDLIST")) return C.TIME_UNSET;
        double seconds = 0;
        for (Matcher m = EXTINF.matcher(mediaPlaylist); m.find(); ) seconds += Double.parseDouble(m.group(1));
        return (long) (seconds * 1000);
    }
}
