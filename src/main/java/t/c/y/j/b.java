package t.c.y.j;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Concurrent-friendly exception bundling helper methods.
 */
public final class b {

    /** Common exception indicating termination. */
    public static final Throwable a = new a_2();

    /**
     * Atomically adds a Throwable to the target reference, combining it with
     * an already present Throwable.
     *
     * <p>Note that the target can't be cleared via this method to allow
     * lock-free protocols with other AtomicReference.set operations.
     * @param <T> the reference value type (the type of the actual content, not {@link Throwable})
     * @param target the target reference to manipulate
     * @param error the Throwable to add
     * @return true if the Throwable was added, false if the target is already terminated
     */
    public static <T> boolean a(AtomicReference<Throwable> target, Throwable error) {
        // On a lost compareAndSet race the reference is reread and the combined value rebuilt from
        // the fresh state.
        for (;;) {
            Throwable current = target.get();

            // Once the terminal instance is stored, nothing is ever added again, so errors
            // arriving after termination are refused.
            if (current == a) {
                return false;
            }
            // A first error is stored as is; a later one is stored as a t.c.w.a_2 built from the
            // current value and the new error.
            Throwable next = current == null ? error : new t.c.w.a_2(current, error);
            if (target.compareAndSet(current, next)) {
                return true;
            }
        }
    }

    /**
     * Atomically swaps in the terminal instance and returns the
     * previous Throwable or null.
     * @param target the target to swap the instance, not null
     * @return the previous Throwable or null
     */
    public static <T> Throwable a(AtomicReference<Throwable> target) {
        // Skips the write when already terminated; otherwise getAndSet hands back whatever was
        // stored, and every later add returns false.
        Throwable current = target.get();
        if (current != a) {
            return target.getAndSet(a);
        }
        return current;
    }

    /**
     * Turns a non-null Throwable into a RuntimeException instance.
     * @param ex the throwable instance, non-null (not verified)
     * @return if the input is {@link java.lang.Error}, it is rethrown
     * as is,
     * if the input is {@link java.lang.RuntimeException}, it is returned
     * as is,
     * otherwise the input is wrapped into {@link RuntimeException}
     * and that is returned.
     */
    public static RuntimeException b(Throwable ex) {
        // An Error is thrown rather than returned, so "throw b(ex)" at a call site still
        // propagates it unchanged.
        if (ex instanceof Error) {
            throw (Error)ex;
        }
        if (ex instanceof RuntimeException) {
            return (RuntimeException)ex;
        }
        return new RuntimeException(ex);
    }

    /**
     * A singleton Throwable instance to signal the
     * terminal state of the associated atomic reference.
     *
     * @see b#a
     */
    public static final class a_2 extends Throwable {

        public a_2() {
            super("No further exceptions");
        }

        @Override
        public Throwable fillInStackTrace() {
            return this;
        }
    }

    /**
     * Returns the Throwable as an Exception; any other Throwable is rethrown unchanged.
     */
    public static <E extends Throwable> Exception a(Throwable e) {
        // The cast to the type parameter lets a non-Exception throwable leave without a checked
        // declaration; the catch rethrows it unchanged.
        try {
            if (!(e instanceof Exception)) {
                throw (E) e;
            }
            return (Exception) e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows the given Throwable without declaring it as checked. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
