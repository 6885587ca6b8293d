/*
 * Function reference on StoryPresenter that handles a successful second ad request by storing the
 * string in StoryListState.subtitle. getAdUnitId returns that value for any position other than 0.
 */
package app.shows.presenter;

import app.state.channel.StoryListState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class Ad2SuccessCallback extends FunctionReference implements Function1 {
    public Ad2SuccessCallback(StoryPresenter storyPresenter) {
        super(1, storyPresenter);
    }

    @Override
    public final String getName() {
        return "onAd2FetchSuccess";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(StoryPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAd2FetchSuccess(Ljava/lang/String;)V";
    }

    @Override
    public Unit invoke(Object o) {
        String str = (String) o;
        // Unlike the first ad callback, this one does not notify the view; only the state changes.
        if (str != null) {
            ((StoryListState) ((StoryPresenter) this.receiver).getPresentationModel()).subtitle = str;
            return Unit.INSTANCE;
        } else {
            // A null string makes checkNotNullParameter throw.
            Intrinsics.checkNotNullParameter(str, "p1");
            throw null;
        }
    }
}
