// Stand-in for ExoPlayer 2.10 (exoplayer-core), which Maven Central does not serve. The stand-in loads
// only playlists, so nothing is measured.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
    /** @deprecated Use a Builder. */
    @Deprecated
    public DefaultBandwidthMeter() {
    }
}
