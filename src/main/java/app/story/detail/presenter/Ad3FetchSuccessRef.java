/*
 * Handles the third ad request's String result: it stores the string in the presenter's PollState
 * and then asks the view to show the third ad.
 */
package app.story.detail.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import app.model.stories.PollState;
import app.view.detail.GalleryDetailView;

public final class Ad3FetchSuccessRef extends FunctionReference implements Function1 {
    public Ad3FetchSuccessRef(StoryDetailPresenter storyDetailPresenter) {
        // Arity 1, bound to the presenter whose model and view invoke uses.
        super(1, storyDetailPresenter);
    }

    @Override
    public final String getName() {
        return "onAd3FetchSuccess";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(StoryDetailPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAd3FetchSuccess(Ljava/lang/String;)V";
    }

    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        // A null result is rejected with a NullPointerException naming p1.
        if (str == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "p1");
            throw null;
        }
        StoryDetailPresenter presenter = (StoryDetailPresenter) this.receiver;
        ((PollState) presenter.getPresentationModel()).selectedAnswer = str;
        // showAd3 takes no argument, so the string is kept only in the model's selectedAnswer,
        // which is written above even when no view is attached.
        GalleryDetailView galleryDetailView = (GalleryDetailView) presenter.mvpView;
        if (galleryDetailView != null) {
            galleryDetailView.showAd3();
        }
        return Unit.INSTANCE;
    }
}
