/*
 * Wraps a HomeFeedPresenter as a one-argument Kotlin function reference. When it is invoked, the
 * fetched String becomes the section title in the presenter's HomeState. If the heroes list is not
 * empty, the attached FeedView is asked to redraw position 0. The name, owner and signature
 * overrides describe the reference to Kotlin reflection as onAd1FetchSuccess, which takes a String
 * and returns nothing.
 */
package app.home.presenter;

import app.model.menu.HomeState;
import app.feed.view.FeedView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import org.jetbrains.annotations.NotNull;

public final class Ad1FetchSuccessCallback extends FunctionReference implements Function1 {
    public Ad1FetchSuccessCallback(HomeFeedPresenter receiver) {
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "onAd1FetchSuccess";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(HomeFeedPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAd1FetchSuccess(Ljava/lang/String;)V";
    }

    @Override
    public Object invoke(@NotNull Object p1) {
        // A null argument throws IllegalArgumentException with an empty message before the model
        // is touched.
        if(p1 == null) throw new IllegalArgumentException("");
        else {
            HomeFeedPresenter presenter = (HomeFeedPresenter)this.receiver;
            HomeState state = (HomeState)presenter.getPresentationModel();
            state.sectionTitle = (String)p1;
            // With an empty heroes list, or with no view attached, only the model changes and no
            // redraw is requested.
            if(!((HomeState)presenter.getPresentationModel()).heroes.isEmpty()) {
                FeedView view = (FeedView)presenter.mvpView;
                if(view != null) {
                    view.refreshItem(0);
                }
            }

        }
        // Unit.INSTANCE is the non-null value a Function1 has to return for a target that returns
        // nothing.
        return Unit.INSTANCE;
    }
}
