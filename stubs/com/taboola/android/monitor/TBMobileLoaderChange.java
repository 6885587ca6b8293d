// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served): a monitor
// feature the Taboola SDK Monitor app sends; app.cydano.CydaNo.CydaNoRegistry builds it by its KEY.
package com.taboola.android.monitor;

import org.json.JSONObject;

import app.cydano.CydaNo;

public class TBMobileLoaderChange extends CydaNo {
    public static int KEY = 1;
    private String mobileLoaderUrl;

    @Override
    public void initFromJSON(JSONObject jsonObject) {
        mobileLoaderUrl = jsonObject.optString("mobileLoaderUrl");
    }

    public String getMobileLoaderUrl() {
        return mobileLoaderUrl;
    }

    public TBMobileLoaderChange() {
        super(KEY);
    }
}
