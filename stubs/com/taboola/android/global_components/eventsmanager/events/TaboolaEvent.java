// Stand-in/glue for the Taboola SDK (com.taboola:android-sdk 2.3.6 is not served): joins the SDK internals in the app tree
// to the Taboola endpoints of the local backend stand-in (stub.backend.TaboolaServices).
package com.taboola.android.global_components.eventsmanager.events;

import com.taboola.android.global_components.network.NetworkManager;

import network.http.HttpError;
import network.http.HttpManager;
import network.http.HttpResponse;

import org.json.JSONObject;

/** An event for the events server; toString is its JSON, which is also how the queue persists it. */
public abstract class TaboolaEvent {

    public interface OnSendFailedListener {
        void onSendFailed();
    }

    public abstract JSONObject toJson();

    /** Posts the event; a failed send (no answer or an error answer) calls the listener. */
    public void sendEvent(NetworkManager networkManager, final OnSendFailedListener listener) {
        networkManager.getEventsManagerHandler().sendEvent(this, new HttpManager.HttpResponseListener() {
            @Override
            public void onResponse(HttpResponse response) {
            }

            @Override
            public void onError(HttpError error) {
                listener.onSendFailed();
            }
        });
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
