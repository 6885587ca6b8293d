/*
 * Shared RxJava error consumer that prints the stack trace of each non-null Throwable; a null
 * argument throws IllegalArgumentException instead.
 */
package app.polls;

import io.reactivex.functions.Consumer;
import org.jetbrains.annotations.Nullable;

public final class StackTraceLogger<T> implements Consumer<Throwable> {
    @Override
    public void accept(@Nullable Throwable t) {
        if(t == null) throw new IllegalArgumentException("");
        else {
            t.printStackTrace();
        }
    }

    public static final StackTraceLogger INSTANCE = new StackTraceLogger<>();
}
