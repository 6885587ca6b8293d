// Stand-in for ExoPlayer 2.10 (exoplayer-core), which Maven Central does not serve. The stand-in player
// extracts nothing from media files.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
