// Stand-in for the Spark Player SDK (com.spark.player), a third-party video player that no registry here serves:
// takes a player out of its place in the layout (leaving a placeholder of its size there, so the layout
// and its scrolling stay the same) and puts it back.
package com.spark.player.internal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.spark.player.SparkPlayer;

public class ViewManager {
    public final FrameLayout placeholder;

    public ViewManager(Context context) {
        placeholder = new FrameLayout(context);
    }

    public void detach(SparkPlayer player) {
        ViewGroup parent = (ViewGroup) player.getParent();
        int index = parent.indexOfChild(player);
        placeholder.setMinimumWidth(player.getWidth());
        placeholder.setMinimumHeight(player.getHeight());
        parent.removeViewAt(index);
        parent.addView(placeholder, index, player.getLayoutParams());
    }

    /** Takes the player from wherever it is now and puts it where the placeholder is. */
    public void reattach(SparkPlayer player) {
        ViewGroup parent = (ViewGroup) placeholder.getParent();
        int index = parent.indexOfChild(placeholder);
        ((ViewGroup) player.getParent()).removeView(player);
        parent.removeViewAt(index);
        parent.addView(player, index, placeholder.getLayoutParams());
    }
}
