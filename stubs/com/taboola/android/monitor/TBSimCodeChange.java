// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served): a monitor
// feature the Taboola SDK Monitor app sends; app.cydano.CydaNo.CydaNoRegistry builds it by its KEY.
package com.taboola.android.monitor;

import app.cydano.CydaNo;

public class TBSimCodeChange extends CydaNo {
    public static int KEY = 5;

    public TBSimCodeChange() {
        super(KEY);
    }
}
