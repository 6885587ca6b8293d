// Stand-in for the Spark Player SDK (com.spark.player), a third-party video player that no registry here serves:
// the states a plug-in (module) reports. ModuleTypes names the same types.
package com.spark.player;

public class PlayerConstants {
    /** Whether a plug-in's feature is switched on. */
    public enum FloatingMode { ENABLED, DISABLED }

    /** Whether a plug-in's feature is doing its job right now. */
    public enum ActiveState { ACTIVE, INACTIVE }
}
