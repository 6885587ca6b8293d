/*
 * Does the same delegation as WidgetMapper. The held RepublicRepository unwraps the response: a
 * true status gives the data, and anything else gives an AppException built from the API's error
 * text.
 */
package app.data.network;

public final class WidgetMapper2<T, R> implements io.reactivex.functions.Function {

    public final RepublicRepository repository;

    @Override
    public Object apply(Object func) {
        retrofit2.Response it = (retrofit2.Response) func;
        if (it != null) {
            return repository.handleResponse(it);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }

    public WidgetMapper2(RepublicRepository republicRepository) {
        this.repository = republicRepository;
    }
}
