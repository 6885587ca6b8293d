/*
 * Error callback for the second ad-related fetch. A non-null Throwable returns Unit at once, with
 * no change to subtitle or the view; a null one throws through checkNotNullParameter.
 */
package app.home.presenter;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
public final class OnAd2FetchFailure extends FunctionReference implements Function1 {
    public OnAd2FetchFailure(DebatePresenter debatePresenter) {
        super(1, debatePresenter);
    }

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
        if (obj != null) {
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "p1");
        throw null;
    }
}
