/*
 * Shared RxJava error consumer, used for the empty-state timer in PollRemoveAction, that discards
 * every non-null Throwable.
 */
package app.polls;

import io.reactivex.functions.Consumer;
import org.jetbrains.annotations.Nullable;

public final class ErrorIgnorer<T> implements Consumer<Throwable> {
    @Override
    public void accept(@Nullable Throwable t) {
        if(t == null) throw new IllegalArgumentException("");
    }

    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer<>();
}
