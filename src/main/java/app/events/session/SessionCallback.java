/*
 * Called with a valid SessionInfo once SessionManager has one to hand out.
 */
package app.events.session;

import com.taboola.android.global_components.eventsmanager.SessionInfo;

public interface SessionCallback {
    void onSessionReady(SessionInfo sessionInfo);
}
