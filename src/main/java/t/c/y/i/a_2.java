package t.c.y.i;

import java.util.concurrent.atomic.AtomicInteger;

import t.c.y.c.d;

/**
 * Base for counter-backed queue views that refuse {@link #offer}.
 */
public abstract class a_2<T> extends AtomicInteger implements d<T> {

    @Override
    public final boolean offer(T value) {
        // Always throws, so values never enter through this view; only the inherited counter and
        // the read side of d are usable.
        throw new UnsupportedOperationException("Should not be called!");
    }
}
