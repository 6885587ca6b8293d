/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so it can serve as a subscribe
 * error handler; the result is discarded.
 */
package app.presenter.config;

import lombok.RequiredArgsConstructor;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

@RequiredArgsConstructor
public final class ConsumerAdapter implements Consumer {

    public final Function1 function;

    @Override
    public void accept(Object o) {
        function.invoke(o);
    }
}
