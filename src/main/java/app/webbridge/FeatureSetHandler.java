/*
 * For messages whose what is 232, parses the bundle's feature-list string with
 * CydaNo.parseSdkFeatures and installs the result in TaboolaJs; all other messages are ignored.
 */
package app.webbridge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.taboola.android.js.TaboolaJs;

import app.cydano.CydaNo;

public class FeatureSetHandler extends Handler {

    @Override public void handleMessage(Message msg) {
        Bundle data = msg.getData();
        if (msg.what == 232) {
            try {
                String featureSetListData = data.getString("MONITOR_FEATURE_SET_LIST");
                // A null or empty string leaves the installed features as they are, and any
                // exception while parsing is swallowed.
                if (!TextUtils.isEmpty(featureSetListData)) {
                    SparseArray<CydaNo> cydaNoSetList = CydaNo.parseSdkFeatures(featureSetListData);
                    TaboolaJs.getInstance().setSdkFeatures(cydaNoSetList);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
