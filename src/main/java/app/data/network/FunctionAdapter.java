/*
 * Adapts a Kotlin one-argument function to RxJava's Function interface by invoking it with each
 * input unchanged.
 */
package app.data.network;

public final class FunctionAdapter implements io.reactivex.functions.Function {

    public final kotlin.jvm.functions.Function1 function;

    public FunctionAdapter(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object func) {
        return function.invoke(func);
    }
}
