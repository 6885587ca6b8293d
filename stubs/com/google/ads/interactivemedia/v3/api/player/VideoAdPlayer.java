// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3), which Maven Central does not serve.
package com.google.ads.interactivemedia.v3.api.player;

public interface VideoAdPlayer {
    /** What the ad player reports about the ad it plays. */
    interface VideoAdPlayerCallback {
        void onPlay();

        void onVolumeChanged(int percentage);

        void onPause();

        void onLoaded();

        void onResume();

        void onEnded();

        void onError();

        void onBuffering();
    }

    void playAd();

    void addCallback(VideoAdPlayerCallback callback);
}
