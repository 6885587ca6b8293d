/*
 * Accepts Throwables through the shared INSTANCE and drops any non-null error without action; a
 * null argument fails the Kotlin parameter check.
 */
package app.home;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateErrorConsumer<T> implements Consumer<Throwable> {
    public static final UpdateErrorConsumer INSTANCE = new UpdateErrorConsumer<>();

    public UpdateErrorConsumer() {
    }

    @Override
    public void accept(Throwable o) {
        Throwable th = (Throwable) o;
        if (th == null) {
            Intrinsics.checkNotNullParameter(th, "it");
            throw null;
        }
    }
}
