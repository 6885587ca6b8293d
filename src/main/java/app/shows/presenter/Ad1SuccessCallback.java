/*
 * Function reference on StoryPresenter that handles a successful first ad request. The received
 * string is written to the shared StoryListState.title, which is the value getAdUnitId(0) later
 * returns.
 */
package app.shows.presenter;

import app.state.channel.StoryListState;
import app.main.ui.view.shows.StoryView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class Ad1SuccessCallback extends FunctionReference implements Function1 {
    public Ad1SuccessCallback(StoryPresenter storyPresenter) {
        super(1, storyPresenter);
    }

    @Override
    public final String getName() {
        return "onAd1FetchSuccess";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(StoryPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAd1FetchSuccess(Ljava/lang/String;)V";
    }

    @Override
    public Unit invoke(Object o) {
        String str = (String) o;
        if (str != null) {
            // receiver is the presenter that was passed to the constructor through super(1,
            // storyPresenter).
            StoryPresenter storyPresenter = (StoryPresenter) this.receiver;
            ((StoryListState) storyPresenter.getPresentationModel()).title = str;
            // Row 0 is refreshed only when the list already has items. With an empty list only the
            // state changes, and a null mvpView skips the notification.
            if (!((StoryListState) storyPresenter.getPresentationModel()).items.isEmpty()) {
                StoryView storyView = (StoryView) storyPresenter.mvpView;
                if (storyView != null) {
                    storyView.notifyItemChanged(0);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // A null string makes checkNotNullParameter throw.
        Intrinsics.checkNotNullParameter(str, "p1");
        throw null;
    }
}
