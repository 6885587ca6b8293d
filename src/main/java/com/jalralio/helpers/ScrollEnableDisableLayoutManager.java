package com.jalralio.helpers;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.jvm.g;

public final class ScrollEnableDisableLayoutManager
        extends LinearLayoutManager {
    public boolean scrollEnabled = true;

    /**
     * With scrollEnabled false this returns false whatever super.b() gives; when true it defers to
     * super.b().
     */
    @Override
    public boolean b() {
        return this.scrollEnabled && super.b();
    }

    public ScrollEnableDisableLayoutManager(Context context) {
        super(1, false);


        if (context == null) {
            g.a("context");
            throw null;
        }
    }


}
