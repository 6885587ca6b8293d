/*
 * A vertical LinearLayoutManager whose vertical scrolling is switched off by setting the public
 * scrollEnabled flag to false, which makes canScrollVertically report false.
 */
package com.jalralio.helpers;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollEnableDisableLayoutManager
        extends LinearLayoutManager {
    public boolean scrollEnabled = true;

    @Override
    public boolean canScrollVertically() {
        return this.scrollEnabled && super.canScrollVertically();
    }

    public ScrollEnableDisableLayoutManager(Context context) {
        // 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal rather than reversed
        // order.
        super(context, 1, false);


        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
    }


}
