/*
 * Builds a display label for one track of an ExoPlayer track group. The constructor resolves the
 * track's Format from the group array by group index and then by track index within that group.
 * toString labels the track by its height, such as "720p", or by its bitrate when the height is
 * -1.
 */
package app.player.quality;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

public final class TrackLabel {

    public TrackGroupArray groups;

    public int rendererIndex;

    public int groupIndex;

    public int trackIndex;

    public Format format;

    public TrackLabel(TrackGroupArray trackGroups, int rendererIndex, int trackGroupIndex, int trackIndex) {
        super();
        if (trackGroups == null) {
            Intrinsics.checkNotNullParameter(trackGroups, "groups");
            throw null;
        }
        groups = trackGroups;
        this.rendererIndex = rendererIndex;
        groupIndex = trackGroupIndex;
        this.trackIndex = trackIndex;
        TrackGroupArray groupArray = groups;
        // After the null check above, groupArray is not null here, so the format comes from group
        // groupIndex, track trackIndex.
        this.format = (groupArray != null ? groupArray.get(groupIndex) : null) != null ? groupArray.get(groupIndex).getFormat(trackIndex) : null;
    }

    @Override
    public String toString() {
        String bitrateText;
        Format trackFormat = format;
        // Tracks without a height are labelled by their bitrate
        if (trackFormat != null && trackFormat.height == -1) {
            if (trackFormat != null) {
                double d = (double) trackFormat.bitrate;
                String[] strArr = {"", "K", "M", "G", "T", "P"};
                // The 1024-based log picks the unit: 1,500,000 gives log 2 and 1,500,000/1,048,576
                // ≈ 1.43, giving "1.43Mbps"; 800,000 gives log 1 and 781.25, which prints as
                // "781Kbps".
                int log = (int) (Math.log(d) / Math.log((double) 1024));
                double d2 = d / Math.pow((double) 1024, (double) log);
                String str = "0";
                // Values under 0.001 print as "0"; a negative bitrate makes the log NaN, which
                // casts to 0, so d2 stays negative and the label becomes "0bps".
                if (d2 < 0.001d) {
                    bitrateText = str;
                } else {
                    if (d2 >= ((double) 1023)) {
                        d2 = Math.floor(d2);
                    }
                    // Fewer decimals as the value grows: up to three decimals below 1, two below
                    // 10, one below 100, and none from 100 up.
                    String str2 = d2 < ((double) 1) ? "0.###" : d2 < ((double) 10) ? "0.##" : d2 < ((double) 100) ? "0.#" : str;
                    bitrateText = new DecimalFormat(str2).format(d2) + strArr[log];
                }
            } else {
                bitrateText = null;
            }
            return bitrateText + "bps";
        }
        StringBuilder sb2 = new StringBuilder();
        Format heightFormat = format;
        // A track with height 1080 gives "1080p"; a null format makes throwNpe raise a
        // NullPointerException here.
        if (heightFormat == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        sb2.append(String.valueOf(heightFormat.height));
        sb2.append("p");
        return sb2.toString();
    }
}
