/*
 * Registers one object on a view's ViewTreeObserver for scroll changes and forwards each callback
 * to its added listeners, in the order they were added. The view is held weakly so the hub does
 * not keep it alive. detach undoes the registration and empties the list.
 */
package app.taboola.core;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Hub is used for having one entry for the scroll listener over a view's viewtreeobserver.
 *
 *  The hub registers as a listener, and outputs the scroll change events to all listener it hold.
 */

public class ScrollListenerHub implements ViewTreeObserver.OnScrollChangedListener {

    public WeakReference<View> viewRef;
    public List<ViewTreeObserver.OnScrollChangedListener> listeners = new ArrayList<>();

    public ScrollListenerHub(View view) {


        if ((viewRef == null) || (viewRef.get() == null)) {
            viewRef = new WeakReference<>(view);

            ViewTreeObserver vto = view.getViewTreeObserver();

            if (vto != null) {
                vto.addOnScrollChangedListener(this);
            }
        }
    }

    public void detach() {

        // If the view has already been collected, its observer cannot be reached, so only the
        // reference and the list are cleared.
        if ((viewRef != null) && (viewRef.get() != null)) {
            ViewTreeObserver vto = viewRef.get().getViewTreeObserver();
            if (vto != null) {
                vto.removeOnScrollChangedListener(this);
            }
            viewRef.clear();
            viewRef = null;
        }
        listeners.clear();
    }

    public void addListener(ViewTreeObserver.OnScrollChangedListener listener) {
        // Duplicates by equals are skipped, so a listener added twice is still called once per
        // scroll.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ViewTreeObserver.OnScrollChangedListener removedListener) {
        if (removedListener != null) {
            listeners.remove(removedListener);
        }
    }

    @Override
    public void onScrollChanged() {
        // Listeners must not add or remove themselves from inside this callback, since changing
        // the ArrayList during the loop makes its iterator throw ConcurrentModificationException.
        for (ViewTreeObserver.OnScrollChangedListener l : listeners) {
            l.onScrollChanged();
        }
    }
}
