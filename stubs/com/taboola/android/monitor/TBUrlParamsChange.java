// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served): a monitor
// feature the Taboola SDK Monitor app sends; app.cydano.CydaNo.CydaNoRegistry builds it by its KEY.
package com.taboola.android.monitor;

import org.json.JSONObject;

import app.cydano.CydaNo;

public class TBUrlParamsChange extends CydaNo {
    public static int KEY = 3;
    private String params;

    @Override
    public void initFromJSON(JSONObject jsonObject) {
        params = jsonObject.optString("params");
    }

    public String getParams() {
        return params;
    }

    public TBUrlParamsChange() {
        super(KEY);
    }
}
