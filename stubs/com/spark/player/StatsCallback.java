// Stand-in for the Spark Player SDK (com.spark.player), a third-party video player that no registry here serves:
// receives the new value of a statistics counter.
package com.spark.player;

public interface StatsCallback {
    void onResult(String value);
}
