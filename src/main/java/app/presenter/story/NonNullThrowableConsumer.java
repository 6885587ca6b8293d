/*
 * Consumer that only checks that each Throwable is non-null, throwing otherwise; it ignores the
 * error in every other respect.
 */
package app.presenter.story;

public final class NonNullThrowableConsumer<T> implements io.reactivex.functions.Consumer {
    public static final NonNullThrowableConsumer INSTANCE = new NonNullThrowableConsumer();

    @Override
    public void accept(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) obj, "it");
    }
}
