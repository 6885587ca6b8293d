/*
 * Accepts errors through the shared INSTANCE and drops any non-null Throwable without action; a
 * null argument fails the Kotlin parameter check.
 */
package app.home;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class StoryErrorConsumer<T> implements Consumer {
    public static final StoryErrorConsumer INSTANCE = new StoryErrorConsumer<>();

    public StoryErrorConsumer() {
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
