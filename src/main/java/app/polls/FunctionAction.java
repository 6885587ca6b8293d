/*
 * Adapts a no-argument Kotlin function to an RxJava Action. run calls it and throws if it returns
 * null; FeedbackPresenter uses this for its success callback.
 */
package app.polls;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionAction implements Action {
    public final Function0 function;

    public FunctionAction(Function0 function0) {
        this.function = function0;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(), "invoke(...)");
    }
}
