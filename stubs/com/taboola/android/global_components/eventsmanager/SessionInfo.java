// Stand-in/glue for the Taboola SDK (com.taboola:android-sdk 2.3.6 is not served): joins the SDK internals in the app tree
// to the Taboola endpoints of the local backend stand-in (stub.backend.TaboolaServices).
package com.taboola.android.global_components.eventsmanager;

import org.json.JSONObject;

/** A session of the events server, parsed from its answer: {"session": id, "responseId": id}. */
public class SessionInfo {

    private final String sessionId;
    private final String responseId;

    public SessionInfo(String json) {
        JSONObject object;
        try {
            object = new JSONObject(json);
        } catch (Exception e) {
            object = new JSONObject();
        }
        sessionId = object.optString("session", "");
        responseId = object.optString("responseId", "");
    }

    public boolean isValid() {
        return !sessionId.isEmpty() && !"init".equals(sessionId);
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getResponseId() {
        return responseId;
    }
}
