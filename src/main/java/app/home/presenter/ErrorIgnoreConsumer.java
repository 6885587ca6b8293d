/*
 * RxJava Consumer whose accept does nothing, shared through the single INSTANCE, so any value it
 * receives is dropped.
 */
package app.home.presenter;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoreConsumer<T> implements Consumer {
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer<>();

    @Override
    public void accept(Object o) {
        // The error is ignored.
    }
}
