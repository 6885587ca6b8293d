/*
 * Success callback for the first ad-related fetch. It stores the String result as the state's
 * description, which getAdUnitId(0) returns, and then asks the view to refresh position 0. That
 * refresh happens only when debates are already loaded.
 */
package app.home.presenter;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import app.debate.view.DebateView;
import app.state.channel.DebateState;

public final class OnAd1FetchSuccess extends FunctionReference implements Function1 {
    public OnAd1FetchSuccess(DebatePresenter debatePresenter) {
        super(1, debatePresenter);
    }

    public final String getName() {
        return "onAd1FetchSuccess";
    }

    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(DebatePresenter.class);
    }

    public final String getSignature() {
        return "onAd1FetchSuccess(Ljava/lang/String;)V";
    }

    public final Object invoke(Object obj) {
        DebatePresenter receiver = (DebatePresenter) this.receiver;
        if (obj == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "p1");
            throw null;
        }
        DebateState debateState = (DebateState) receiver.getPresentationModel();
        // The value is stored whether or not a view is attached, so a later read through
        // getAdUnitId still sees it.
        debateState.description = (String) obj;
        // The Unit-or-null expression is only a test for a non-empty list: with no items loaded
        // the view is not notified, and the value waits in the state.
        if ((!((DebateState) receiver.getPresentationModel()).items.isEmpty() ? kotlin.Unit.INSTANCE : null) != null) {
            DebateView debateView = (DebateView) receiver.mvpView;
            if (debateView != null) {
                debateView.notifyDescriptionChanged(0);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
