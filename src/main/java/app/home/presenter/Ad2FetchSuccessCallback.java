/*
 * Binds a HomeFeedPresenter as a one-argument Kotlin function reference, described to reflection
 * as onAd2FetchSuccess taking a String. Each non-null String it receives is stored as the
 * sectionSubtitle of the presenter's HomeState, and Unit is returned.
 */
package app.home.presenter;

import app.model.menu.HomeState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import org.jetbrains.annotations.NotNull;

public final class Ad2FetchSuccessCallback extends FunctionReference implements Function1 {
    public Ad2FetchSuccessCallback(HomeFeedPresenter receiver) {
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "onAd2FetchSuccess";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(HomeFeedPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAd2FetchSuccess(Ljava/lang/String;)V";
    }

    @Override
    public Object invoke(@NotNull Object p1) {
        if(p1 == null) throw new IllegalArgumentException("");
        else {
            HomeFeedPresenter presenter = (HomeFeedPresenter)this.receiver;
            HomeState state = (HomeState)presenter.getPresentationModel();
            // Unlike the title callback, no view redraw is requested here, so only the model holds
            // the new subtitle.
            state.sectionSubtitle = (String)p1;
        }
        return Unit.INSTANCE;
    }
}
