// Stand-in for the Spark Player SDK (com.spark.player), a third-party video player that no registry here serves:
// what a SparkPlayer tells its listeners: playback was started or paused.
package com.spark.player;

public interface PlayerEvents {
    void onPlay();

    void onPause();

    /** Empty defaults, so a listener overrides only what it needs. */
    class PlayerEventsAdapter implements PlayerEvents {
        @Override
        public void onPlay() {
        }

        @Override
        public void onPause() {
        }
    }
}
