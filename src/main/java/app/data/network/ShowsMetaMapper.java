/*
 * Stateless singleton function that maps a ShowsMetaWrapperResponse to the domain meta wrapper
 * using toShowMetaWrapper. The shared INSTANCE holds no state, and a null payload is rejected.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.ShowsMetaWrapperResponse;

public final class ShowsMetaMapper<T, R> implements io.reactivex.functions.Function {
    public static final ShowsMetaMapper INSTANCE = new ShowsMetaMapper();

    @Override
    public Object apply(Object func) {
        ShowsMetaWrapperResponse it = (ShowsMetaWrapperResponse) func;
        if (it != null) {
            return it.toShowMetaWrapper();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }

    public ShowsMetaMapper() {
        super();
    }
}
