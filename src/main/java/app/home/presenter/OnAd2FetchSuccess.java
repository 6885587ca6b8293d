/*
 * Success callback for the second ad-related fetch. It stores the String result as the state's
 * subtitle, which getAdUnitId returns for any non-zero index.
 */
package app.home.presenter;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import app.state.channel.DebateState;

public final class OnAd2FetchSuccess extends FunctionReference implements Function1 {
    public OnAd2FetchSuccess(DebatePresenter debatePresenter) {
        super(1, debatePresenter);
    }

    public final String getName() {
        return "onAd2FetchSuccess";
    }

    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(DebatePresenter.class);
    }

    public final String getSignature() {
        return "onAd2FetchSuccess(Ljava/lang/String;)V";
    }

    public final Object invoke(Object obj) {
        DebatePresenter receiver = (DebatePresenter) this.receiver;
        if (obj == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "p1");
            throw null;
        }
        ((DebateState) receiver.getPresentationModel()).subtitle = (String) obj;
        return kotlin.Unit.INSTANCE;
    }
}
