package app.events;

import app.common2.AppPreferences;
import app.common2.Logger;

import android.content.Context;

import com.taboola.android.global_components.eventsmanager.events.TaboolaEvent;

import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * Queue with fixed-size and persistence for saving events.
 */
public class EventsQueue extends LinkedList<TaboolaEvent> {
    public Context context;

    public EventsQueue(Context context) {
        this.context = context;
    }

    public static final String TAG = EventsQueue.class.getSimpleName();
    /**
     * Static, so every queue instance shares one limit; EventsManager.setMaxQueueSize changes it
     * for all of them.
     */
    public static int maxSize = 100;

    /**
     * Returns null instead of throwing when the queue is empty, and the stored copy is rewritten
     * only after a successful pop.
     */
    public synchronized TaboolaEvent popEvent() {
        TaboolaEvent ret = null;
        try {
            ret = this.pop();
            persist();
        } catch (NoSuchElementException e) {
            // Do nothing, ret is already null
        }
        return ret;
    }

    /**
     * Attempts adding events to queue, deleting oldest element if queue is full.
     *
     * @param events Events to queue.
     */
    public synchronized void addEvents(TaboolaEvent... events) {
        // Eviction runs before appending, so the queue stays within maxSize whenever a full batch
        // has to be made room for.
        evictOldest(events);

        for (TaboolaEvent event : events) {
            this.addLast(event);
        }

        persist();
    }

    /**
     * If the new events would push the size past maxSize, it pops one oldest event per new event,
     * not just the overflow. For example, with maxSize 100, a size of 99 and 3 new events, it pops
     * 3 and ends at 99.
     */
    public final void evictOldest(TaboolaEvent[] events) {
        int numOfEventsToAdd = events.length;

        // Drop oldest event(s) to make place for new ones
        if (this.size() > maxSize - numOfEventsToAdd) {
            for (int i = 0; i < numOfEventsToAdd; i++) {
                try {
                    this.pop();
                } catch (NoSuchElementException nse) {
                    Logger.logError(TAG, "EventsQueue reached max size (" + maxSize + ") but can't remove oldest event.");
                }
            }
        }
    }

    @Override
    public synchronized String toString() {
        try {
            // If list is empty, return empty string
            // Otherwise, return a valid JSON array as a String
            if (this.isEmpty()) {
                // An empty queue persists as an empty string, which the loader in EventsManager
                // skips.
                return "";
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append('[');
                for (TaboolaEvent event : this) {
                    // Only the opening bracket is present before the first event, so the separator
                    // goes between elements only. Two events give "[a, b]".
                    if (sb.length() > 1) {
                        sb.append(", ");
                    }
                    sb.append(event.toString());
                }
                sb.append(']');
                return sb.toString();
            }
        } // Return empty string
        catch (OutOfMemoryError | StringIndexOutOfBoundsException e) {
            // On failure this returns an empty string, so persist then overwrites the stored queue
            // with nothing.
            return "";
        }
    }

    public final void persist() {
        String queueStr = this.toString();
        if (queueStr.length() < Integer.MAX_VALUE) {
            AppPreferences.putPreference(this.context, "com.taboola.android.event_queue_persistance", queueStr);
        } else {
            Logger.warn(TAG, "Warning: Taboola events queue is fully, not persisting new events (they still exist in memory).");
        }
    }
}
