/*
 * Fills events with session, response, publisher and API-key values, buffers them in a persisted
 * EventsQueue and drains that queue to the network. reportEvents waits on SessionManager for a
 * session, sets the fields, then calls queueEvents, which adds the events and calls
 * sendQueuedEvents. Events whose send fails are put back on the queue and wait for the next drain.
 * The constructor reloads the queue saved in preferences. reportEvents, queueEvents and
 * sendQueuedEvents do nothing while enabled is false.
 */
package app.events;

import app.common2.AppPreferences;
import app.common2.Logger;
import app.events.session.SessionCallback;
import app.events.session.SessionManager;

import android.content.Context;
import android.text.TextUtils;

import com.taboola.android.PublisherInfo;
import com.taboola.android.global_components.eventsmanager.SessionInfo;
import com.taboola.android.global_components.eventsmanager.events.TaboolaEvent;
import com.taboola.android.global_components.eventsmanager.events.TaboolaMobileEvent;
import com.taboola.android.global_components.network.NetworkManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class controls all events sending to the backend, queueing events and re-queueing those that failed to send.
 */
public class EventsManager {

    public NetworkManager networkManager;
    public EventsQueue eventsQueue;
    public SessionManager sessionManager;
    public boolean enabled;

    /**
     * Instantiate events manager
     */
    public EventsManager(Context appContext, NetworkManager networkManager) {
        EventsQueue queue = new EventsQueue(appContext);

        this.enabled = true;
        this.networkManager = networkManager;
        this.eventsQueue = queue;
        this.sessionManager = new SessionManager(networkManager);

        // Load persisted events queue
        String jsonStr = AppPreferences.getPreference(eventsQueue.context, "com.taboola.android.event_queue_persistance", null);
        // A missing or empty saved string leaves the queue empty. Otherwise the value is expected
        // to be the JSON array written by EventsQueue.persist.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONArray array = new JSONArray(jsonStr);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject eventJson = array.getJSONObject(i);
                    String eventType = eventJson.getString("eventType");

                    // Only entries with eventType "mobile" are restored; any other type is logged
                    // and dropped. A JSON error stops loading at that entry but keeps the entries
                    // already added.
                    switch (eventType) {
                        case "mobile":
                            // Each restored event goes through addEvents, which may evict the
                            // oldest entries and rewrites the saved queue on every call.
                            eventsQueue.addEvents(new TaboolaMobileEvent(null).fromJson(eventJson));
                            break;

                        default:
                            Logger.logError(EventsQueue.TAG, "Issue loading queue, event type unrecognizable (" + eventType + ").");
                    }
                }
            } catch (JSONException e) {
                Logger.logError(EventsQueue.TAG, "Failed loading queue, exception: " + e.getLocalizedMessage());
            }
        }
    }

    public synchronized int getMaxQueueSize() {
        return EventsQueue.maxSize;
    }

    /**
     * maxSize is static, so the limit is shared by every EventsQueue; the value is ignored only
     * when no queue exists.
     */
    public synchronized void setMaxQueueSize(int maxQueueSize) {
        if (this.eventsQueue != null) {
            EventsQueue.maxSize = maxQueueSize;
        }
    }

    public synchronized void reportEvents(final PublisherInfo publisherInfo, SessionInfo fullSessionInfo,
                                          final TaboolaMobileEvent... events) {
        if (!enabled) {
            return;
        }

        if (publisherInfo != null) {
            // The callback may run at once inside getSession when a valid session is at hand, or
            // later from the fetch response. Events are stamped and queued only after a valid
            // session exists; if the fetch fails, they stay with the pending callback.
            this.sessionManager.getSession(publisherInfo, fullSessionInfo, new SessionCallback() {
                @Override
                public void onSessionReady(SessionInfo sessionInfo) {
                    for (TaboolaMobileEvent event : events) {
                        if (event != null) {
                            event.setSessionId(sessionInfo.getSessionId());
                            event.setResponseId(sessionInfo.getResponseId());
                            event.setPublisherId(publisherInfo.getPublisherId());
                            event.setApiKey(publisherInfo.getApiKey());
                        }
                    }

                    queueEvents(events);
                }
            });
        } else {
            Logger.logError("b", "Cannot report events, publisherInfo is null. Did you call Taboola.init()?");
        }
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized void queueEvents(TaboolaEvent... events) {
        if (!enabled) {
            return;
        }

        eventsQueue.addEvents(events);

        sendQueuedEvents();
    }

    public synchronized void sendQueuedEvents() {
        if (!enabled) {
            return;
        }
        // Dequeue all remaining events in queue and send to server
        int size = eventsQueue.size();
        for (int i = 0; i < size; i++) {
            // popEvent returns null instead of throwing when the queue runs out early, and it
            // rewrites the saved queue on each pop.
            final TaboolaEvent event = eventsQueue.popEvent();
            if (event != null) {
                event.sendEvent(this.networkManager, new TaboolaEvent.OnSendFailedListener() {
                    @Override
                    public void onSendFailed() {
                        Logger.debug("b", "Failed sending event, adding back to queue.");
                        // A re-added event goes to the tail and may evict the oldest entries if
                        // the queue is at maxSize.
                        eventsQueue.addEvents(event);
                    }
                });
            }
        }
    }
}
