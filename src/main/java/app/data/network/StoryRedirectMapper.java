/*
 * Singleton RxJava Function that takes a list of StoryRedirectResponse values and converts only
 * its first element by calling toStoryRedirect.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.StoryRedirectResponse;

import java.util.List;

public final class StoryRedirectMapper<T, R> implements io.reactivex.functions.Function {
    public static final StoryRedirectMapper INSTANCE;

    @Override
    public final Object apply(Object it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            List list = (List) it;
            // Elements after the first are ignored, and an empty list makes get(0) throw
            // IndexOutOfBoundsException.
            return ((StoryRedirectResponse) list.get(0)).toStoryRedirect();
        }
    }

    static {
        StoryRedirectMapper instance = new StoryRedirectMapper();
        INSTANCE = instance;
    }
}
