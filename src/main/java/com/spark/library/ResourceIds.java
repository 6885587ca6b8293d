package com.spark.library;

import com.jalralio.R;

/**
 * The app resources the plug-ins use: the floating player's frame.
 */
final class ResourceIds {

    static final class LayoutResources {
        static final int spark_player_floating = R.layout.spark_player_floating;
    }

    static final class IdResources {
        static final int floating_frame = R.id.floating_frame;
    }
}
