// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served): a monitor
// feature the Taboola SDK Monitor app sends; app.cydano.CydaNo.CydaNoRegistry builds it by its KEY.
package com.taboola.android.monitor;

import org.json.JSONObject;

import app.cydano.CydaNo;

public class TBOnlineTemplateChange extends CydaNo {
    public static int KEY = 6;
    private String onlineTemplateUrl;

    @Override
    public void initFromJSON(JSONObject jsonObject) {
        onlineTemplateUrl = jsonObject.optString("onlineTemplateUrl");
    }

    public String getOnlineTemplateUrl() {
        return onlineTemplateUrl;
    }

    public TBOnlineTemplateChange() {
        super(KEY);
    }
}
