// Stand-in/glue for the Taboola SDK (com.taboola:android-sdk 2.3.6 is not served): joins the SDK internals in the app tree
// to the Taboola endpoints of the local backend stand-in (stub.backend.TaboolaServices).
package com.taboola.android.global_components.eventsmanager.events;

import org.json.JSONException;
import org.json.JSONObject;

/** An event of the mobile SDK ("eventType": "mobile") with its data and the session it was reported in. */
public class TaboolaMobileEvent extends TaboolaEvent {

    private Object data;
    private long timestamp;
    private String sessionId;
    private String responseId;
    private String publisherId;
    private String apiKey;

    public TaboolaMobileEvent(Object data) {
        this.data = data;
        this.timestamp = System.currentTimeMillis();
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /** Fills this event from its persisted JSON (toJson's output) and returns it. */
    public TaboolaEvent fromJson(JSONObject json) {
        data = json.opt("data");
        timestamp = json.optLong("timestamp", timestamp);
        sessionId = json.optString("sessionId", null);
        responseId = json.optString("responseId", null);
        publisherId = json.optString("publisherId", null);
        apiKey = json.optString("apiKey", null);
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("eventType", "mobile");
            json.put("data", JSONObject.wrap(data));
            json.put("timestamp", timestamp);
            json.put("sessionId", sessionId);
            json.put("responseId", responseId);
            json.put("publisherId", publisherId);
            json.put("apiKey", apiKey);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
