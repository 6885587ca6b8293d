// Stand-in for the Spark Player SDK (com.spark.player), a third-party video player that no registry here serves:
// what to play: a title and the URL of the media (an HLS playlist ending in .m3u8, or a single media file).
package com.spark.player;

public class MediaSource {
    public final String title;
    public final String url;

    public MediaSource(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
