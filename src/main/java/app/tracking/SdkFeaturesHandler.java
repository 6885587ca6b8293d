package app.tracking;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import app.cydano.CydaNo;

import com.taboola.android.api.TaboolaApi;

/**
 * Applies the SDK feature configuration carried by incoming messages to {@link TaboolaApi}.
 */
public class SdkFeaturesHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        // message type carrying an updated feature set
        if (msg.what == 232) {
            // Any parsing failure is swallowed, and the previously set features stay in effect.
            try {
                final String cydanoSetJson =
                        bundle.getString("MONITOR_FEATURE_SET_LIST");
                // A null or empty payload leaves the current features unchanged.
                if (!TextUtils.isEmpty(cydanoSetJson)) {
                    SparseArray<CydaNo> features = CydaNo.parseSdkFeatures(cydanoSetJson);
                    TaboolaApi.getInstance().setSdkFeatures(features);
                }
            } catch (Exception e) {
                // A malformed feature set is ignored.
            }
        }
    }
}
