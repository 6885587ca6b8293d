/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so that VideoPresenter's function-reference
 * callbacks can be passed to Single.subscribe.
 */
package app.shows.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class VideoConsumer implements Consumer {
    public final Function1 callback;

    public VideoConsumer(Function1 function) {
        this.callback = function;
    }

    @Override
    public final void accept(Object obj) {
        // checkExpressionValueIsNotNull throws if invoke returns null.
        Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(obj), "invoke(...)");
    }
}
