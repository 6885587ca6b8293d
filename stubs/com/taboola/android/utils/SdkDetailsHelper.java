// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served); only the members
// the SDK internals in app/* call.
package com.taboola.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkDetailsHelper {
    public static final String SDK_VERSION = "2.3.6";

    /** The nearest ancestor that scrolls vertically, or null. */
    public static View getParentScrollView(View view) {
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof RecyclerView || p instanceof AbsListView) {
                return (View) p;
            }
        }
        return null;
    }

    /** A web view inside a scrolling parent gives up focus, so that focusing it doesn't make the parent jump to it. */
    public static boolean shouldRemoveFocus(View view) {
        return getParentScrollView(view) != null;
    }

    /** The app and device details a page's getDeviceData call carries under "additional_data". */
    public static JSONObject createSdkDetailsJSON(Context context, String publisherName, String sdkName) {
        JSONObject details = new JSONObject();
        try {
            PackageInfo info = getPackageInfo(context);
            details.put("publisher", publisherName);
            details.put("sdkName", sdkName);
            details.put("sdkVersion", SDK_VERSION);
            details.put("appName", getApplicationName(context));
            details.put("appPackage", context.getPackageName());
            details.put("appVersion", info == null ? null : info.versionName);
            details.put("device", getDeviceName());
            details.put("osVersion", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return details;
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getApplicationName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getDeviceName() {
        return Build.MODEL.startsWith(Build.MANUFACTURER) ? Build.MODEL : Build.MANUFACTURER + " " + Build.MODEL;
    }
}
