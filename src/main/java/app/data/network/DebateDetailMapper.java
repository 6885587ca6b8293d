/*
 * Stateless singleton function that converts a DebateDetailWrapperResponse into the domain debate
 * detail using toDebateDetail. It takes an unwrapped payload, not a Retrofit response, and a null
 * payload fails the null check.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.DebateDetailWrapperResponse;

public final class DebateDetailMapper<T, R> implements io.reactivex.functions.Function {

    public static final DebateDetailMapper INSTANCE = new DebateDetailMapper();

    @Override
    public Object apply(Object func) {
        DebateDetailWrapperResponse it = (DebateDetailWrapperResponse) func;
        if (it != null) {
            return it.toDebateDetail();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }
}
