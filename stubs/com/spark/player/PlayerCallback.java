// Stand-in for the Spark Player SDK (com.spark.player), a third-party video player that no registry here serves:
// what every plug-in (module) the player loads answers to.
package com.spark.player;

public interface PlayerCallback {
    void set_state(Object data);

    PlayerConstants.ActiveState get_state(String key);

    /** A command for the plug-in; the answer is its result. */
    String module_cb(String cmd, String args);
}
