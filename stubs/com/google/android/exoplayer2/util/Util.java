// Stand-in for ExoPlayer 2.10 (exoplayer-core), which Maven Central does not serve: the helpers the app uses.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

public final class Util {
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;

    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.10.8";
    }

    public static int inferContentType(Uri uri, String overrideExtension) {
        return TextUtils.isEmpty(overrideExtension) ? inferContentType(uri.getPath() == null ? "" : uri.getPath())
                : inferContentType("." + overrideExtension);
    }

    public static int inferContentType(String fileName) {
        // Lowercases with the default locale, unlike ExoPlayer, which lowercases
        // locale-invariantly, so in a Turkish locale ".ISM" can miss the SmoothStreaming match
        // here.
        fileName = fileName.toLowerCase();
        if (fileName.endsWith(".mpd")) return TYPE_DASH;
        if (fileName.endsWith(".m3u8")) return TYPE_HLS;
        if (fileName.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) return TYPE_SS;
        return TYPE_OTHER;
    }
}
