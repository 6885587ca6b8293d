/*
 * Builds the plug-ins for one Spark player by asking each factory in SparkLoaderFactory's static
 * list for a callback bound to this player and controller.
 */
package com.spark.library;

import com.spark.player.ModuleFactory;
import com.spark.player.PlayerCallback;
import com.spark.player.SparkInstance;
import com.spark.player.SparkPlayer;
import com.spark.player.internal.PlaybackController;

import java.util.ArrayList;
import java.util.List;

/**
 * What SparkLoaderFactory gives the Spark player: every registered plug-in, built for one player.
 */
final class SparkInstanceImpl implements SparkInstance {

    @Override
    public List<PlayerCallback> create_modules(SparkPlayer player, PlaybackController controller) {
        List<PlayerCallback> modules = new ArrayList<>();
        for (ModuleFactory factory : SparkLoaderFactory.m_modules) {
            // Results keep the factories' order, and an empty registry gives an empty list.
            modules.add(factory.create(player, controller));
        }
        return modules;
    }
}
