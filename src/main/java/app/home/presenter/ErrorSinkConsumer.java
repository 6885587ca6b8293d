/*
 * RxJava Consumer whose accept does nothing, shared through the single INSTANCE, so any value it
 * receives is dropped.
 */
package app.home.presenter;

import io.reactivex.functions.Consumer;

public final class ErrorSinkConsumer<T> implements Consumer {
    public static final ErrorSinkConsumer INSTANCE = new ErrorSinkConsumer<>();

    @Override
    public void accept(Object o) {
        // The error is ignored.
    }
}
