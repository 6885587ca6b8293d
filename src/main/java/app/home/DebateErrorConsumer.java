/*
 * Accepts errors through the shared INSTANCE and does nothing with a non-null Throwable, so errors
 * passed to it are dropped; a null argument fails the Kotlin parameter check.
 */
package app.home;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class DebateErrorConsumer<T> implements Consumer {
    public static final DebateErrorConsumer INSTANCE = new DebateErrorConsumer<>();

    public DebateErrorConsumer() {
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        if (th == null) {
            Intrinsics.checkNotNullParameter(th, "it");
            throw null;
        }
    }
}
