// Stand-in/glue for the Taboola SDK (com.taboola:android-sdk 2.3.6 is not served): joins the SDK internals in the app tree
// to the Taboola endpoints of the local backend stand-in (stub.backend.TaboolaServices).
package com.taboola.android.global_components.network.handlers;

import network.http.HttpManager;

/** Asks the version endpoint for the latest published SDK version (JSON with a "name" field). */
public class BintrayHandler {

    private final HttpManager httpManager;
    private final String baseUrl;

    public BintrayHandler(HttpManager httpManager, String baseUrl) {
        this.httpManager = httpManager;
        this.baseUrl = baseUrl;
    }

    public void getLatestSdkVersion(HttpManager.HttpResponseListener listener) {
        httpManager.get(baseUrl + "bintray/versions/_latest", listener);
    }
}
