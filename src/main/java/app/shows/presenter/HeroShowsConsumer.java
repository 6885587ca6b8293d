/*
 * Adapts a one-argument function to an RxJava Consumer, so the same class carries both the success
 * and the error callbacks of HeroShowsPresenter's requests.
 */
package app.shows.presenter;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each emitted value or error to the wrapped function.
 */
public final class HeroShowsConsumer implements Consumer {
    public final Function1 callback;

    public HeroShowsConsumer(final Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(final Object result) {
        // The function's return value must be non-null; every callback wrapped in this file's
        // package for HeroShowsPresenter returns Unit.INSTANCE.
        Intrinsics.checkExpressionValueIsNotNull(callback.invoke(result), "invoke(...)");
    }
}
