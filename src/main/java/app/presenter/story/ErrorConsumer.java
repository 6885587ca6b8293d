/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so a function reference can be a
 * subscribe callback; results are discarded.
 */
package app.presenter.story;

import lombok.RequiredArgsConstructor;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

@RequiredArgsConstructor
public final class ErrorConsumer implements Consumer {

    public final Function1 function;

    @Override
    public void accept(Object o) {
        function.invoke(o);
    }

}
