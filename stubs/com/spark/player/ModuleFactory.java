// Stand-in for the Spark Player SDK (com.spark.player), a third-party video player that no registry here serves:
// builds one plug-in (module) for a player. The app names its factories in
// com.spark.library.SparkLoaderFactory, which the player loads (see SparkPlayer).
package com.spark.player;

import com.spark.player.internal.PlaybackController;

public interface ModuleFactory {
    PlayerCallback create(SparkPlayer player, PlaybackController controller);
}
