// Stand-in/glue for the Taboola SDK (com.taboola:android-sdk 2.3.6 is not served): joins the SDK internals in the app tree
// to the Taboola endpoints of the local backend stand-in (stub.backend.TaboolaServices).
package com.taboola.android.global_components.network.handlers;

import android.net.Uri;

import com.taboola.android.PublisherInfo;
import com.taboola.android.global_components.eventsmanager.events.TaboolaEvent;

import network.http.HttpManager;

/** The events server: hands out sessions for a publisher and takes the queued events. */
public class EventsManagerHandler {

    private final HttpManager httpManager;
    private final String baseUrl;

    public EventsManagerHandler(HttpManager httpManager, String baseUrl) {
        this.httpManager = httpManager;
        this.baseUrl = baseUrl;
    }

    public void getSessionInfo(PublisherInfo publisherInfo, HttpManager.HttpResponseListener listener) {
        httpManager.get(baseUrl + "events/session?publisher=" + Uri.encode(publisherInfo.getPublisherId())
                + "&apiKey=" + Uri.encode(publisherInfo.getApiKey() == null ? "" : publisherInfo.getApiKey()), listener);
    }

    public void sendEvent(TaboolaEvent event, HttpManager.HttpResponseListener listener) {
        httpManager.post(baseUrl + "events", event.toString(), listener);
    }
}
