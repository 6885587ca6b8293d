/*
 * Bridges a Kotlin Function1 into an RxJava Function. apply forwards its argument and returns the
 * function's result.
 */
package app.data.network;

public final class LambdaAdapter implements io.reactivex.functions.Function {

    public final kotlin.jvm.functions.Function1 function;

    public LambdaAdapter(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object func) {
        return function.invoke(func);
    }
}
