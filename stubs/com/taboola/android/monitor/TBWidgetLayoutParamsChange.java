// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served): a monitor
// feature the Taboola SDK Monitor app sends; app.cydano.CydaNo.CydaNoRegistry builds it by its KEY.
package com.taboola.android.monitor;

import app.cydano.CydaNo;

public class TBWidgetLayoutParamsChange extends CydaNo {
    public static int KEY = 7;

    public TBWidgetLayoutParamsChange() {
        super(KEY);
    }
}
