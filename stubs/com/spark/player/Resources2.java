// Stand-in for the Spark Player SDK (com.spark.player), a third-party video player that no registry here serves:
// the SDK's resources the plug-ins use.
package com.spark.player;

public final class Resources2 {
    private Resources2() {
    }

    public static final class Colors {
        public static final int red = android.R.color.holo_red_light;

        private Colors() {
        }
    }
}
