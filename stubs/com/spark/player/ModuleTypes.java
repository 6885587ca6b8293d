// Stand-in for the Spark Player SDK (com.spark.player), a third-party video player that no registry here serves:
// the older name of PlayerConstants: ModuleTypes.FloatingMode and ModuleTypes.ActiveState are the same
// (inherited) types.
package com.spark.player;

public class ModuleTypes extends PlayerConstants {
}
