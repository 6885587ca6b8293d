/*
 * RxJava error callback that discards every non-null Throwable. Only a null argument fails, with a
 * NullPointerException naming "it". INSTANCE is a single shared instance.
 */
package app.polls;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return;
        }
        Intrinsics.checkNotNullParameter(th, "it");
        throw null;
    }
}
