package app.player.quality;

import a.f.b.b.c0;
import a.f.b.b.f1.h0;

import java.text.DecimalFormat;

import app.util.jvm.g;

public final class TrackLabel {

    public h0 groups;

    public int rendererIndex;

    public int groupIndex;

    public int trackIndex;

    public c0 format;

    /**
     * Indices are used unchecked, so an out-of-range group or track index throws here, where the
     * format is looked up once.
     */
    public TrackLabel(h0 trackGroups, int rendererIndex, int trackGroupIndex, int trackIndex) {
        super();
        if (trackGroups == null) {
            g.a("groups");
            throw null;
        }
        groups = trackGroups;
        this.rendererIndex = rendererIndex;
        groupIndex = trackGroupIndex;
        this.trackIndex = trackIndex;
        h0 groupArray = groups;
        this.format = (groupArray != null ? groupArray.b[groupIndex] : null) != null ? groupArray.b[groupIndex].b[trackIndex] : null;
    }

    @Override
    public String toString() {
        String bitrateText;
        c0 trackFormat = format;
        // Tracks without a height are labelled by their bitrate
        if (trackFormat != null && trackFormat.o_2 == -1) {
            if (trackFormat != null) {
                double d = (double) trackFormat.e_3;
                String[] strArr = {"", "K", "M", "G", "T", "P"};
                // Units step by 1024. Example: 1,500,000 gives log 2, scaled value 1.4305, pattern
                // "0.##" and text "1.43M".
                int log = (int) (Math.log(d) / Math.log((double) 1024));
                double d2 = d / Math.pow((double) 1024, (double) log);
                String str = "0";
                // Scaled values under 0.001, including negative ones, print as "0".
                if (d2 < 0.001d) {
                    bitrateText = str;
                } else {
                    // Flooring keeps the "0" pattern from rounding 1023.6 up to 1024.
                    if (d2 >= ((double) 1023)) {
                        d2 = Math.floor(d2);
                    }
                    String str2 = d2 < ((double) 1) ? "0.###" : d2 < ((double) 10) ? "0.##" : d2 < ((double) 100) ? "0.#" : str;
                    bitrateText = new DecimalFormat(str2).format(d2) + strArr[log];
                }
            } else {
                bitrateText = null;
            }
            return g.a(bitrateText, (Object) "bps");
        }
        StringBuilder sb2 = new StringBuilder();
        c0 heightFormat = format;
        // A null format skips the bitrate branch and is rejected here. A height of 720 gives
        // "720p".
        if (heightFormat == null) {
            g.a();
            throw null;
        }
        sb2.append(String.valueOf(heightFormat.o_2));
        sb2.append("p");
        return sb2.toString();
    }
}
