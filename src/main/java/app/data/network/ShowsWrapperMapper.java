/*
 * Singleton RxJava Function that converts a ShowsWrapperResponse by calling toShowsWrapper. It has
 * no instance state, so the one INSTANCE can serve every stream.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.ShowsWrapperResponse;

public final class ShowsWrapperMapper<T, R> implements io.reactivex.functions.Function {
    public static final ShowsWrapperMapper INSTANCE;

    @Override
    public final Object apply(Object it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            return ((ShowsWrapperResponse)it).toShowsWrapper();
        }
    }

    static {
        ShowsWrapperMapper instance = new ShowsWrapperMapper();
        INSTANCE = instance;
    }
}
