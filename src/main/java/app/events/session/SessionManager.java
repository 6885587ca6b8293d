/*
 * Supplies a SessionInfo to callers. It prefers a session passed in by the caller, then one
 * fetched earlier, and otherwise fetches one from the server. Callers that arrive while a fetch
 * runs are queued in pendingCallbacks and share that single request; SessionListener resolves them
 * and clears fetchInProgress.
 */
package app.events.session;

import app.common2.Logger;

import com.taboola.android.PublisherInfo;
import com.taboola.android.global_components.eventsmanager.SessionInfo;
import com.taboola.android.global_components.network.NetworkManager;

import java.util.ArrayList;

public class SessionManager {
    public SessionInfo sessionInfo;
    public NetworkManager networkManager;
    public ArrayList<SessionCallback> pendingCallbacks;
    public boolean fetchInProgress;

    public SessionManager(NetworkManager networkManager) {
        this.networkManager = networkManager;
        this.pendingCallbacks = new ArrayList<>();
        this.fetchInProgress = false;
    }

    public synchronized void getSession(PublisherInfo publisherInfo, SessionInfo fullSessionInfo,
                                        SessionCallback callback) {
        // Session in the response object
        if (fullSessionInfo != null && fullSessionInfo.isValid()) {
            Logger.debug("c", "getSession | Using calling session info in memory.");
            callback.onSessionReady(fullSessionInfo);
        } else if (sessionInfo != null && sessionInfo.isValid()) {
            Logger.debug("c", "getSession | Using downloaded session info (existing session in memory).");
            callback.onSessionReady(sessionInfo);
        } else {
            pendingCallbacks.add(callback);
            // Only the first caller without a session starts a request. For example, three calls
            // before the response give one fetch and three queued callbacks.
            if (fetchInProgress) {
                Logger.debug("c", "getSessionFromServer | Currently downloading, adding listener.");
            } else {
                Logger.debug("c", "getSessionFromServer | Fetching session info from server...");
                fetchInProgress = true;
                networkManager.getEventsManagerHandler().getSessionInfo(publisherInfo, new SessionListener(this));
            }
        }

    }
}
