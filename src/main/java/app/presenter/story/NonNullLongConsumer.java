/*
 * Consumer that only checks that each Long is non-null, throwing otherwise, and does nothing else
 * with it.
 */
package app.presenter.story;

public final class NonNullLongConsumer<T> implements io.reactivex.functions.Consumer {
    public static final NonNullLongConsumer INSTANCE = new NonNullLongConsumer();

    @Override
    public void accept(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Long) obj, "it");
    }
}
