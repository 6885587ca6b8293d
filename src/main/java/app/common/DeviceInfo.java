/*
 * Reports device identity and platform details for the support layer's device info interface,
 * reading the secure Android ID, the JVM os.arch property and Build fields. Each getter replaces a
 * null source with a fallback, a fixed placeholder id for the identifier and an empty string
 * elsewhere, so callers never receive null.
 */
package app.common;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class DeviceInfo implements app.support.DeviceInfo {
    public final Context appContext;

    public DeviceInfo(Context context) {
        this.appContext = context;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getIdentifier() {
        // Looks up "android_id" through the held context's content resolver; a null result becomes
        // the fixed placeholder id below.
        String androidId = Settings.Secure.getString(this.appContext.getContentResolver(), "android_id");
        return androidId != null ? androidId : "DEFAULT_DEVICE_ID";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDeviceType() {
        // The device type is the JVM architecture string, not a phone or tablet form factor.
        String arch = System.getProperty("os.arch");
        return arch != null ? arch : "";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getOsVersion() {
        String release = Build.VERSION.RELEASE;
        return release != null ? release : "";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMake() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer != null ? manufacturer : "";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getModel() {
        String model = Build.MODEL;
        return model != null ? model : "";
    }
}
