// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served): a monitor
// feature the Taboola SDK Monitor app sends; app.cydano.CydaNo.CydaNoRegistry builds it by its KEY.
package com.taboola.android.monitor;

import org.json.JSONObject;

import app.cydano.CydaNo;

public class TBAuthentication extends CydaNo {
    public static int KEY = 0;
    private String password;

    @Override
    public void initFromJSON(JSONObject jsonObject) {
        password = jsonObject.optString("password");
    }

    public String getPassword() {
        return password;
    }

    public TBAuthentication() {
        super(KEY);
    }
}
