/*
 * Stateless singleton function that maps a DebateMetaWrapperResponse payload to the domain debates
 * meta using toDebatesMeta. INSTANCE is the shared copy, and a null payload fails the null check
 * that names it.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.DebateMetaWrapperResponse;

public final class DebateMetaMapper<T, R> implements io.reactivex.functions.Function {

    public static final DebateMetaMapper INSTANCE = new DebateMetaMapper();

    @Override
    public Object apply(Object func) {
        DebateMetaWrapperResponse it = (DebateMetaWrapperResponse) func;
        if (it != null) {
            return it.toDebatesMeta();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }

    public DebateMetaMapper() {
        super();
    }
}
