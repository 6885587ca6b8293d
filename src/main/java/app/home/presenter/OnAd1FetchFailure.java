/*
 * Error callback bound to a DebatePresenter for the first ad-related fetch. It only requires a
 * non-null Throwable and returns Unit, so description stays unchanged and the view is not
 * notified.
 */
package app.home.presenter;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
public final class OnAd1FetchFailure extends FunctionReference implements Function1 {
    public OnAd1FetchFailure(DebatePresenter debatePresenter) {
        super(1, debatePresenter);
    }

    /**
     * getName, getOwner and getSignature describe the referenced presenter method to Kotlin
     * reflection.
     */
    public final String getName() {
        return "onAdFetchFailure";
    }

    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(DebatePresenter.class);
    }

    public final String getSignature() {
        return "onAdFetchFailure(Ljava/lang/Throwable;)V";
    }

    public final Object invoke(Object obj) {
        if (obj == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "p1");
            throw null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
