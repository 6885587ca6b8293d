// Stand-in for the Spark Player SDK (com.spark.player), a third-party video player that no registry here serves:
// dp to pixels with the display density.
package com.spark.player.internal;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
