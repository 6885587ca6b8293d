/*
 * Listener for the session fetch started by SessionManager.getSession; it writes back into that
 * manager's sessionInfo, pendingCallbacks and fetchInProgress fields. A valid session is stored
 * and handed to every waiting callback, and then the callbacks are cleared. An error or an invalid
 * session leaves the callbacks queued. Clearing fetchInProgress lets the next getSession call
 * start a new fetch.
 */
package app.events.session;

import app.common2.Logger;
import network.http.HttpError;
import network.http.HttpManager;
import network.http.HttpResponse;

import com.taboola.android.global_components.eventsmanager.SessionInfo;

public class SessionListener implements HttpManager.HttpResponseListener {

    public final SessionManager manager;

    public SessionListener(SessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(HttpError error) {
        Logger.logError("c", "getSessionFromServer | Error retrieving sessionInfo, cannot currently send events. Error: " + error.toString());
        manager.fetchInProgress = false;
    }

    @Override
    public void onResponse(HttpResponse response) {
        Logger.debug("c", "getSessionFromServer | got session!");

        SessionInfo sessionInfo = new SessionInfo(response.body);
        if (sessionInfo.isValid()) {
            Logger.debug("c", "getSessionFromServer | New server session valid.");
            // Stored before notifying, so both the callbacks and later getSession calls see the
            // same session.
            manager.sessionInfo = sessionInfo;
            // Notify all pending callbacks
            for (SessionCallback callback : manager.pendingCallbacks) {
                callback.onSessionReady(manager.sessionInfo);
            }
            manager.pendingCallbacks.clear();
        } else {
            Logger.logError("c", "getSessionFromServer | Session invalid, not sending events.");
        }
        manager.fetchInProgress = false;
    }
}
