// Stand-in/glue for the Taboola SDK (com.taboola:android-sdk 2.3.6 is not served): joins the SDK internals in the app tree
// to the Taboola endpoints of the local backend stand-in (stub.backend.TaboolaServices).
package com.taboola.android.global_components.network.handlers;

import network.http.HttpManager;
import report.body.GlobalExceptionReport;

/** Sends SDK crash reports (GlobalExceptionReport JSON) to the Kusto endpoint. */
public class KustoHandler {

    private final HttpManager httpManager;
    private final String baseUrl;

    public KustoHandler(HttpManager httpManager, String baseUrl) {
        this.httpManager = httpManager;
        this.baseUrl = baseUrl;
    }

    public void sendEventToKusto(GlobalExceptionReport report, HttpManager.HttpResponseListener listener) {
        httpManager.post(baseUrl + "kusto/events", report.toJson().toString(), listener);
    }
}
