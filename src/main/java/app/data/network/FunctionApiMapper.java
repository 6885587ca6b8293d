/*
 * Bridges a Kotlin Function1 to an RxJava Function, so function references such as PollMapper can
 * be used in a map step.
 */
package app.data.network;

public final class FunctionApiMapper implements io.reactivex.functions.Function {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionApiMapper(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // The wrapped function's result or exception passes through unchanged.
        Object invoke = this.function.invoke(obj);
        return invoke;
    }
}
