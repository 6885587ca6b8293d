// Stand-in/glue for the Taboola SDK (com.taboola:android-sdk 2.3.6 is not served): joins the SDK internals in the app tree
// to the Taboola endpoints of the local backend stand-in (stub.backend.TaboolaServices).
package com.taboola.android.global_components.network.handlers;

import android.os.Bundle;

import network.http.HttpManager;
import org.json.JSONException;
import org.json.JSONObject;
import report.payload.CrashPayload;

/** Sends SDK crash reports and failed integration-verification reports to the Kibana endpoint. */
public class KibanaHandler {

    private final HttpManager httpManager;
    private final String baseUrl;

    public KibanaHandler(HttpManager httpManager, String baseUrl) {
        this.httpManager = httpManager;
        this.baseUrl = baseUrl;
    }

    public void sendGUEHExceptionToKibana(CrashPayload payload, HttpManager.HttpResponseListener listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("category", payload.category);
            json.put("deviceId", payload.deviceId);
            json.put("header", payload.header);
            json.put("body", payload.body);
            json.put("sessionId", payload.sessionId);
            json.put("extra", payload.extra);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        httpManager.post(baseUrl + "kibana/gueh", json.toString(), listener);
    }

    public void sendVerificationFailedKibanaReport(Bundle report, HttpManager.HttpResponseListener listener) {
        JSONObject json = new JSONObject();
        try {
            for (String key : report.keySet()) {
                json.put(key, JSONObject.wrap(report.get(key)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        httpManager.post(baseUrl + "kibana/verification", json.toString(), listener);
    }
}
