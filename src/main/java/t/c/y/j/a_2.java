package t.c.y.j;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An atomic reference holding a Throwable.
 */
public final class a_2 extends AtomicReference<Throwable> {
}
