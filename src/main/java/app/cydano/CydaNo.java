/*
 * Parses a JSON string of SDK features into a SparseArray keyed by each feature's integer KEY. For
 * each registered feature class, it reads the public static KEY field by reflection, looks up that
 * key as a string in the JSON, creates the class with its no-argument constructor and lets the
 * instance fill itself from the nested object. The result is kept only if the feature under key 0,
 * read as TBAuthentication, has a password whose lower-cased ViewUtils.sha256 value equals
 * FEATURE_PASSWORD; otherwise the array holds a single TBSuspendMonitor set to suspend.
 */
package app.cydano;

import app.util.ViewUtils;
import app.common2.Logger;

import android.text.TextUtils;
import android.util.SparseArray;

import com.taboola.android.monitor.TBAuthentication;
import com.taboola.android.monitor.TBMobileLoaderChange;
import com.taboola.android.monitor.TBNetworkMonitoring;
import com.taboola.android.monitor.TBOnlineTemplateChange;
import com.taboola.android.monitor.TBSimCodeChange;
import com.taboola.android.monitor.TBSuspendMonitor;
import com.taboola.android.monitor.TBUrlParamsChange;
import com.taboola.android.monitor.TBWidgetLayoutParamsChange;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CydaNo implements Serializable {

    public static final String TAG = "TBCydaNo";
    /**
     * Compared against the lower-cased hash of the authentication password, so the plain password
     * never appears in the code.
     */
    public static final String FEATURE_PASSWORD = "376a188105caaa4c302aab507a5f21478ceb1b1758bad13551975121084e6742";

    /**
     * Integer key under which this feature is stored in the parsed SparseArray.
     */
    public final int cydaNoType;

    public CydaNo(int cydaNoType) {
        this.cydaNoType = cydaNoType;
    }

    public static SparseArray<CydaNo> parseSdkFeatures(String featuresStr) {
        return CydaNoRegistry.parseFeatures(featuresStr);
    }

    //region Accessors
    public Integer getKey() {
        // Boxes cydaNoType into an Integer.
        return cydaNoType;
    }
    //endregion Accessors

    //region Parsing
    public void initFromJSON(JSONObject jsonObject) {
    }
    //endregion Parsing

    public static class CydaNoRegistry {
        /**
         * Each class is stored under its own KEY, so a later class with the same KEY replaces an
         * earlier one through SparseArray.put.
         */
        public static List<Class<? extends CydaNo>> featureClasses = new ArrayList<>();
        static {
            featureClasses.add(TBAuthentication.class);
            featureClasses.add(TBMobileLoaderChange.class);
            featureClasses.add(TBSuspendMonitor.class);
            featureClasses.add(TBUrlParamsChange.class);
            featureClasses.add(TBNetworkMonitoring.class);
            featureClasses.add(TBSimCodeChange.class);
            featureClasses.add(TBOnlineTemplateChange.class);
            featureClasses.add(TBWidgetLayoutParamsChange.class);
        }

        public static SparseArray<CydaNo> parseFeatures(String featuresStr) {
            SparseArray<CydaNo> sdkFeatures = new SparseArray<>();
            boolean passwordValid = false;
            try {
                JSONObject jsonObject = new JSONObject(featuresStr);
                for (Class<? extends CydaNo> c : featureClasses) {
                    try {
                        // Each class needs a public static int KEY and a public no-argument
                        // constructor; a class lacking either, or whose initFromJSON throws, is
                        // logged and skipped without affecting the others.
                        int keyId = c.getField("KEY").getInt(null);
                        // JSON keys are the decimal string of KEY, so KEY 3 reads the object under
                        // "3"; a missing or non-object entry leaves that feature out.
                        JSONObject featureJSON = jsonObject.optJSONObject(String.valueOf(keyId));
                        if (featureJSON != null) {
                            CydaNo cydaNo = c.newInstance();
                            cydaNo.initFromJSON(featureJSON);
                            sdkFeatures.put(keyId, cydaNo);
                        }
                    } catch (Exception e) {
                        Logger.logException(TAG, e.toString(), e);
                    }
                }

                // A feature under key 0 that is not a TBAuthentication throws ClassCastException,
                // which the outer catch handles, leaving passwordValid false.
                TBAuthentication authentication = (TBAuthentication)sdkFeatures.get(0);
                String cydaNoPwd = authentication != null ? authentication.getPassword() : "";
                passwordValid = TextUtils.equals(FEATURE_PASSWORD, ViewUtils.sha256(cydaNoPwd).toLowerCase());
            } catch (Exception e) {
                // Invalid JSON, or any failure during the password check, lands here with
                // passwordValid still false.
                Logger.logException(TAG, e.toString(), e);
            }

            if (!passwordValid) {
                // Without a valid feature password all parsed features are dropped and the SDK is suspended
                sdkFeatures.clear();
                // On failure the forced suspend configuration is the only entry, stored under key
                // 2.
                TBSuspendMonitor suspendConfig = new TBSuspendMonitor();
                suspendConfig.setShouldSuspend(true);
                sdkFeatures.put(2, suspendConfig);
            }

            return sdkFeatures;
        }
    }
}
