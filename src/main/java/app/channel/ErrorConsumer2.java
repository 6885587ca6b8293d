package app.channel;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so one shared instance serves every subscription.
 */
public final class ErrorConsumer2<T> implements Consumer {
    public static final ErrorConsumer2 INSTANCE = new ErrorConsumer2<>();

    @Override
    public void accept(Object obj) {
        // Errors from the event stream are ignored.
    }
}
