// Stand-in/glue for the Taboola SDK (com.taboola:android-sdk 2.3.6 is not served): joins the SDK internals in the app tree
// to the Taboola endpoints of the local backend stand-in (stub.backend.TaboolaServices).
package com.taboola.android.global_components.network.handlers;

import android.content.Context;
import android.net.Uri;

import network.http.HttpError;
import network.http.HttpManager;
import network.http.HttpResponse;

/**
 * Reports a click before it is handled (pre-click) to the widget servers: the system property taboola.url (default:
 * the backend stand-in on this machine), where the widget pages come from.
 */
public class TrackingHandler {

    private final HttpManager httpManager;

    public TrackingHandler(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    public void reportPreClick(Context context, String publisherId, String pageUrl, String sdkName) {
        String url = System.getProperty("taboola.url", "http://127.0.0.1:8089/taboola/") + "preclick?publisher="
                + Uri.encode(publisherId) + "&page_url=" + Uri.encode(pageUrl) + "&sdk=" + Uri.encode(sdkName)
                + "&app=" + Uri.encode(context.getPackageName());
        httpManager.get(url, new HttpManager.HttpResponseListener() {
            @Override
            public void onResponse(HttpResponse response) {
            }

            @Override
            public void onError(HttpError error) {
            }
        });
    }
}
