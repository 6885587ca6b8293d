// Stand-in/glue for the Taboola SDK (com.taboola:android-sdk 2.3.6 is not served): joins the SDK internals in the app tree
// to the Taboola endpoints of the local backend stand-in (stub.backend.TaboolaServices).
package com.taboola.android.global_components.network;

import android.content.Context;

import com.taboola.android.global_components.network.handlers.BintrayHandler;
import com.taboola.android.global_components.network.handlers.EventsManagerHandler;
import com.taboola.android.global_components.network.handlers.KibanaHandler;
import com.taboola.android.global_components.network.handlers.KustoHandler;
import com.taboola.android.global_components.network.handlers.TrackingHandler;

import network.http.HttpManager;

/**
 * Holds the SDK's HTTP client and one handler per Taboola service. The services' address is the system property
 * taboola.sdk.url (default: the backend stand-in on this machine), read when the manager is built.
 */
public class NetworkManager {

    public static String servicesUrl() {
        return System.getProperty("taboola.sdk.url", "http://127.0.0.1:8089/taboola-sdk/");
    }

    private final HttpManager httpManager = new HttpManager();
    private final KustoHandler kustoHandler;
    private final KibanaHandler kibanaHandler;
    private final BintrayHandler bintrayHandler;
    private final EventsManagerHandler eventsManagerHandler;
    private final TrackingHandler trackingHandler;

    public NetworkManager(Context context) {
        String baseUrl = servicesUrl();
        kustoHandler = new KustoHandler(httpManager, baseUrl);
        kibanaHandler = new KibanaHandler(httpManager, baseUrl);
        bintrayHandler = new BintrayHandler(httpManager, baseUrl);
        eventsManagerHandler = new EventsManagerHandler(httpManager, baseUrl);
        trackingHandler = new TrackingHandler(httpManager);
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public KustoHandler getKustoHandler() {
        return kustoHandler;
    }

    public KibanaHandler getKibanaHandler() {
        return kibanaHandler;
    }

    public BintrayHandler getBintrayHandler() {
        return bintrayHandler;
    }

    public EventsManagerHandler getEventsManagerHandler() {
        return eventsManagerHandler;
    }

    public TrackingHandler getTrackingHandler() {
        return trackingHandler;
    }
}
