/*
 * Success callback for the story ad request made by StoryFetchSuccessFn. The emitted ad String is
 * passed to loadAd on the attached LoungeView. If no view is attached, the value is dropped and
 * Unit is still returned.
 */
package app.story.presenter;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import app.story.view.LoungeView;

public final class StoryAdSuccessFn extends FunctionReference implements Function1 {
    @Override // v.m.a.l
    public Object invoke(Object value) {
        String str = (String) value;
        if (str != null) {
            // The receiver is the StoryPresenter from the constructor. Its mvpView is read when
            // the ad arrives, not when the request is subscribed.
            LoungeView loungeView = (LoungeView) ((StoryPresenter) this.receiver).mvpView;
            if (loungeView != null) {
                loungeView.loadAd(str);
            }
            return kotlin.Unit.INSTANCE;
        }
        // Only a null argument gets here, and checkNotNullParameter throws a NullPointerException
        // for it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "p1");
        throw null;
    }

    public StoryAdSuccessFn(StoryPresenter storyPresenter) {
        super(1, storyPresenter);
    }

    @Override
    public final String getName() {
        return "onAd1FetchSuccess";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(StoryPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAd1FetchSuccess(Ljava/lang/String;)V";
    }
}
