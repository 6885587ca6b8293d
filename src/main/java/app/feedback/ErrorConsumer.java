/*
 * Rx error consumer shared through a single INSTANCE; it checks that the error is non-null and
 * otherwise ignores it, so stream errors are swallowed.
 */
package app.feedback;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable)o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
    }
}
