package app.presenter.story;

import app.view.story.AdView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Bound reference to onAd2FetchSuccess with arity 1. Kotlin reflection reports the name, owner and
 * signature given below.
 */
public final class Ad2FetchSuccessFunction extends FunctionReference implements Function1<String, Unit> {
    public Ad2FetchSuccessFunction(VideoDetailPresenter receiver) {
        super(1, receiver);
    }

    @Override
    public Unit invoke(String p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        // If the view is gone, the fetched ad string is dropped without error.
        AdView adView = (AdView) ((VideoDetailPresenter) this.receiver).view;
        if (adView != null) {
            adView.showAd2(p1);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "onAd2FetchSuccess";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(VideoDetailPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAd2FetchSuccess(Ljava/lang/String;)V";
    }
}
