/*
 * Base for crash reports that holds the context and builds the JSON fields shared by every report.
 * These are the advertising id as device id, a fixed event type, a timestamp, package, app and
 * device details, and fixed SDK and OS values. Subclasses call toJson and add their own fields.
 */
package report.body;

import app.advertising.AdvertisingIdClient;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.taboola.android.Taboola;
import com.taboola.android.utils.SdkDetailsHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReportBase {

	public final Context context;

	/**
	 * Extract Json from object
	 */
	public JSONObject toJson() throws PackageManager.NameNotFoundException, JSONException {
		JSONObject report = new JSONObject();

		AdvertisingIdClient advertisingIdClient = Taboola.getTaboolaImpl().getAdvertisingIdInfo();
		// device_id becomes JSON null when either the client or its id is missing.
		Object advertisingId = advertisingIdClient != null ? advertisingIdClient.getAdvertisingId() : null;
		report.put("device_id", advertisingId != null ? advertisingId : JSONObject.NULL);
		report.put("event_type", "UncaughtException");
		// Get the time stamp
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
		// Formats the current time with milliseconds and a numeric zone offset such as +0200; the
		// US locale keeps the digits the same whatever the device language.
		report.put("time", format.format(new Date(System.currentTimeMillis())));

		PackageInfo packageInfo = SdkDetailsHelper.getPackageInfo(context);
		// Absent package values are reported as null
		report.put("app_version", packageInfo.versionName != null ? packageInfo.versionName : JSONObject.NULL);
		report.put("appid", packageInfo.packageName != null ? packageInfo.packageName : JSONObject.NULL);
		report.put("sdk_version", "2.3.6");

		// App name and model are HTML-escaped, so characters such as < or & are sent as entities.
		report.put("app", TextUtils.htmlEncode(SdkDetailsHelper.getApplicationName(context)));
		report.put("model", TextUtils.htmlEncode(SdkDetailsHelper.getDeviceName()));
		report.put("os_name", "Android");
		report.put("os_version", Build.VERSION.RELEASE);

		return report;
	}


	public ReportBase(Context context) {
		this.context = context;
	}
}
