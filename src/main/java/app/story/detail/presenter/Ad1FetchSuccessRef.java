/*
 * Bound function reference that takes the first ad request's String result and passes it to the
 * attached view's showAd1; attach subscribes it through a FunctionConsumer.
 */
package app.story.detail.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import app.view.detail.GalleryDetailView;

public final class Ad1FetchSuccessRef extends FunctionReference implements Function1 {
    public Ad1FetchSuccessRef(StoryDetailPresenter storyDetailPresenter) {
        // Arity 1; the presenter is the receiver whose mvpView invoke reads.
        super(1, storyDetailPresenter);
    }

    /**
     * Reflection metadata only; nothing in invoke depends on these strings.
     */
    @Override
    public final String getName() {
        return "onAd1FetchSuccess";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(StoryDetailPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAd1FetchSuccess(Ljava/lang/String;)V";
    }

    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        // A null result is rejected with a NullPointerException naming p1.
        if (str == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "p1");
            throw null;
        }
        GalleryDetailView galleryDetailView = (GalleryDetailView) ((StoryDetailPresenter) this.receiver).mvpView;
        // With no view attached the ad string is dropped, not kept anywhere.
        if (galleryDetailView != null) {
            galleryDetailView.showAd1(str);
        }
        return Unit.INSTANCE;
    }
}
