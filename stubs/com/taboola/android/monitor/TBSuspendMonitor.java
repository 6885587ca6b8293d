// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served): a monitor
// feature the Taboola SDK Monitor app sends; app.cydano.CydaNo.CydaNoRegistry builds it by its KEY.
package com.taboola.android.monitor;

import org.json.JSONObject;

import app.cydano.CydaNo;

public class TBSuspendMonitor extends CydaNo {
    public static int KEY = 2;
    private boolean shouldSuspend;

    @Override
    public void initFromJSON(JSONObject jsonObject) {
        shouldSuspend = jsonObject.optBoolean("shouldSuspend");
    }

    public void setShouldSuspend(boolean shouldSuspend) {
        this.shouldSuspend = shouldSuspend;
    }

    public TBSuspendMonitor() {
        super(KEY);
    }
}
