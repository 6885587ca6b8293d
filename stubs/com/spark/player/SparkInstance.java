// Stand-in for the Spark Player SDK (com.spark.player), a third-party video player that no registry here serves:
// the app's set of plug-in factories, as com.spark.library.SparkLoaderFactory.get_instance() gives it.
package com.spark.player;

import com.spark.player.internal.PlaybackController;

import java.util.List;

public interface SparkInstance {
    /** Builds every registered plug-in for this player. */
    List<PlayerCallback> create_modules(SparkPlayer player, PlaybackController controller);
}
