// Stand-in for ExoPlayer 2.10 (exoplayer-core), which Maven Central does not serve: content with ads
// inserted by the ads loader. The stand-in loader never has an ad, so the content is what plays.
package com.google.android.exoplayer2.source.ads;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

public final class AdsMediaSource extends BaseMediaSource {
    private final MediaSource contentMediaSource;

    public AdsMediaSource(MediaSource contentMediaSource, DataSource.Factory dataSourceFactory, AdsLoader adsLoader,
                          AdsLoader.AdViewProvider adViewProvider) {
        super(null, dataSourceFactory);
        this.contentMediaSource = contentMediaSource;
    }

    @Override
    public Description loadDescription() throws IOException {
        return ((BaseMediaSource) contentMediaSource).loadDescription();
    }
}
