package com.spark.library;

import android.content.Context;
import android.content.SharedPreferences;

import com.spark.player.StatsCallback;
import com.spark.player.internal.PlaybackController;

/**
 * Counts a plug-in's events, per tracker name and key, in prefs "spark.stats" ("persistent_video.start_n"),
 * and hands each new count to the callback.
 */
final class StatsTracker {

    private final String m_name;
    private final SharedPreferences m_storage;

    StatsTracker(String name, PlaybackController controller) {
        m_name = name;
        m_storage = controller.player.getContext().getSharedPreferences("spark.stats", Context.MODE_PRIVATE);
    }

    void increment(String[] keys, StatsCallback callback) {
        for (String key : keys) {
            int count = m_storage.getInt(m_name + "." + key, 0) + 1;
            m_storage.edit().putInt(m_name + "." + key, count).apply();
            if (callback != null) {
                callback.onResult(String.valueOf(count));
            }
        }
    }
}
