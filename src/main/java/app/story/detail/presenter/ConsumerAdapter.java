/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so the function references in this package can
 * be passed to Single.subscribe. accept calls the function and requires a non-null result, which
 * the Unit they return satisfies.
 */
package app.story.detail.presenter;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Consumer<Object> {
    public final Function1 function;

    public ConsumerAdapter(Function1 lVar) {
        this.function = lVar;
    }

    @Override
    public final void accept(Object obj) {
        Function1 lVar = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lVar.invoke(obj), "invoke(...)");
    }
}
