/*
 * Stateless singleton function that turns a ShowDetailWrapperResponse payload into the domain show
 * detail using toShowDetail. The input must already be unwrapped data, and null fails the named
 * null check.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.ShowDetailWrapperResponse;

public final class ShowDetailMapper<T, R> implements io.reactivex.functions.Function {
    public static final ShowDetailMapper INSTANCE = new ShowDetailMapper();

    @Override
    public Object apply(Object func) {
        ShowDetailWrapperResponse it = (ShowDetailWrapperResponse) func;
        if (it != null) {
            return it.toShowDetail();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }

    public ShowDetailMapper() {
        super();
    }
}
